/*
 * Holds one home feed item as plain fields with getters and setters and no logic.
 * HomeRecommendAdapter reads titleName, cover and the two read counts. HomeVideoAdapter reads
 * frontCover, title, audioTypeName, the two play counts and isDelete.
 */
package com.calladex.motherbook.ui.home.bean;

public class HomeForumBean {


    /**
     * Timestamps stay as strings, and nothing here parses them.
     */
    private String gmt_create;
    private String gmt_modified;
    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int id;
    private String connectid;
    private int connect_type;
    private String typecode;
    private String audioTypeName;
    private String title;
    private String cover;
    private int orders;
    /**
     * play_count and real_play_count are long, and the video adapter adds them together for
     * display.
     */
    private long play_count;
    private long real_play_count;
    /**
     * is_delete and isDelete are separate fields with separate accessors, and the video adapter
     * checks only isDelete.
     */
    private String is_delete;
    private String frontCover;
    private String isDelete;
    private String graphicPublicityId;
    /**
     * readCount and realReadCount are int, and the recommend adapter adds them in int arithmetic
     * before formatting.
     */
    private int readCount;
    private int realReadCount;
    private String imageurl;
    private String knowledgePropagandaVideoId;
    /**
     * The recommend adapter shows titleName, while the video adapter shows title instead.
     */
    private String titleName;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getKnowledgePropagandaVideoId() {
        return knowledgePropagandaVideoId;
    }

    public void setKnowledgePropagandaVideoId(String knowledgePropagandaVideoId) {
        this.knowledgePropagandaVideoId = knowledgePropagandaVideoId;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    /**
     * The video adapter calls equals on this value, so it must be non-null for items shown there.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getGraphicPublicityId() {
        return graphicPublicityId;
    }

    public void setGraphicPublicityId(String graphicPublicityId) {
        this.graphicPublicityId = graphicPublicityId;
    }

    public int getRealReadCount() {
        return realReadCount;
    }

    public void setRealReadCount(int realReadCount) {
        this.realReadCount = realReadCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getAudioTypeName() {
        return audioTypeName;
    }

    public void setAudioTypeName(String audioTypeName) {
        this.audioTypeName = audioTypeName;
    }

    public long getPlay_count() {
        return play_count;
    }

    public void setPlay_count(long play_count) {
        this.play_count = play_count;
    }

    public long getReal_play_count() {
        return real_play_count;
    }

    public void setReal_play_count(long real_play_count) {
        this.real_play_count = real_play_count;
    }
    public String getGmt_create() {
        return gmt_create;
    }

    /**
     * Setters here only assign, with no validation or trimming.
     */
    public void setGmt_create(String gmt_create) {
        this.gmt_create = gmt_create;
    }

    public String getTypecode() {
        return typecode;
    }

    public void setTypecode(String typecode) {
        this.typecode = typecode;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public int getConnect_type() {
        return connect_type;
    }

    public void setConnect_type(int connect_type) {
        this.connect_type = connect_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGmt_modified() {
        return gmt_modified;
    }

    public void setGmt_modified(String gmt_modified) {
        this.gmt_modified = gmt_modified;
    }

    public String getConnectid() {
        return connectid;
    }

    public void setConnectid(String connectid) {
        this.connectid = connectid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }
}
