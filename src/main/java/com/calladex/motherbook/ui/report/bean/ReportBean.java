package com.calladex.motherbook.ui.report.bean;

/**
 * One report category; its name is the tab title.
 */
public class ReportBean {
    private String reportTypeName;

    public String getReportTypeName() {
        return reportTypeName;
    }
}
