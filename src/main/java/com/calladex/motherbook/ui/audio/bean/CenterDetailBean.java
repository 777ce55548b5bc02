/*
 * Holds one center activity as the detail endpoint describes it: id, title, name, foundprofession,
 * image, summury and characteristic, all strings. No field has a setter, so only code that writes
 * the fields directly can fill them. The nested TeamlistBean describes one team member the same
 * way.
 */
package com.calladex.motherbook.ui.audio.bean;

/**
 * One activity of the center with its team.
 */
public class CenterDetailBean {
    private String id;
    private String title;
    private String name;
    private String foundprofession;
    private String imageurl;
    private String summury;
    private String characteristic;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getFoundprofession() {
        return foundprofession;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getSummury() {
        return summury;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    /**
     * One team member: avatar, name and profession, each a plain string with a getter only.
     */
    public static class TeamlistBean {
        private String avatar;
        private String name;
        private String profession;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getProfession() {
            return profession;
        }
    }
}
