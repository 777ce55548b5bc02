package com.calladex.motherbook.ui.personal.bean;

/**
 * The newest app version.
 */
public class VersionBean {
    private String version_number;
    private String version_content;
    private String is_update;
    private String downloads;

    public String getVersion_number() {
        return version_number;
    }

    public String getVersion_content() {
        return version_content;
    }

    public String getIs_update() {
        return is_update;
    }

    public String getDownloads() {
        return downloads;
    }
}
