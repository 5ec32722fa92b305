/*
 * Holds the fields of one ring with only getters and setters; nothing here parses, checks or
 * stores data. Compared with RingEntity, it has no fileUrl, downloadcount or score and adds
 * leadPageId. Author, thumbnail, category name, duration and the lead-page fields are typed
 * Object, so callers must check the runtime type before casting.
 */
package com.fenridex.ring;

/**
 * 创建收藏返回的类
 */
public class StarResponse {
    private String identification;
    private long createTime;
    private String audioTitle;
    private String audioSource;
    private String downloadUrl;
    private String audioDesc;
    /**
     * Typed Object, so any value is accepted, including null. Reading it as text needs a cast or
     * String.valueOf, which turns null into "null".
     */
    private Object audioAuthor;
    private String audioAlbum;
    private Object thumbnail;
    private String categoryId;
    private int sorter;
    private String language;
    private Object categoryName;
    private int english;
    private int thai;
    private int clicks;
    private int downloads;
    private int praises;
    /**
     * Has no counterpart in RingEntity, so copying a response into one drops this value.
     */
    private Object leadPageId;
    /**
     * RingEntity stores duration as a float, so copying this value across needs a conversion. For
     * example, a stored Number would go through floatValue(), and a null has to be handled first.
     */
    private Object duration;
    private Object leadPageUrl;
    private Object leadPageName;
    /**
     * An int, so it defaults to 0 when no value is set.
     */
    private int isCollect;

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getAudioSource() {
        return audioSource;
    }

    public void setAudioSource(String audioSource) {
        this.audioSource = audioSource;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getAudioDesc() {
        return audioDesc;
    }

    public void setAudioDesc(String audioDesc) {
        this.audioDesc = audioDesc;
    }

    public Object getAudioAuthor() {
        return audioAuthor;
    }

    public void setAudioAuthor(Object audioAuthor) {
        this.audioAuthor = audioAuthor;
    }

    public String getAudioAlbum() {
        return audioAlbum;
    }

    public void setAudioAlbum(String audioAlbum) {
        this.audioAlbum = audioAlbum;
    }

    public Object getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Object thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getSorter() {
        return sorter;
    }

    public void setSorter(int sorter) {
        this.sorter = sorter;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Object getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(Object categoryName) {
        this.categoryName = categoryName;
    }

    public int getEnglish() {
        return english;
    }

    public void setEnglish(int english) {
        this.english = english;
    }

    public int getThai() {
        return thai;
    }

    public void setThai(int thai) {
        this.thai = thai;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public int getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public int getPraises() {
        return praises;
    }

    public void setPraises(int praises) {
        this.praises = praises;
    }

    public Object getLeadPageId() {
        return leadPageId;
    }

    public void setLeadPageId(Object leadPageId) {
        this.leadPageId = leadPageId;
    }

    /**
     * Returns whatever object was stored, with no conversion, so a caller expecting a number must
     * test its type first.
     */
    public Object getDuration() {
        return duration;
    }

    public void setDuration(Object duration) {
        this.duration = duration;
    }

    public Object getLeadPageUrl() {
        return leadPageUrl;
    }

    public void setLeadPageUrl(Object leadPageUrl) {
        this.leadPageUrl = leadPageUrl;
    }

    public Object getLeadPageName() {
        return leadPageName;
    }

    public void setLeadPageName(Object leadPageName) {
        this.leadPageName = leadPageName;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
