/*
 * Persistent, parcelable record of a saved ring clip with its catalogue metadata and a local file
 * path. Extending LitePal's DataSupport lets callers load all rows with findAll and remove one
 * with delete, as RingCutListFragment does. Parcelable lets an instance travel in an Intent or
 * Bundle: writeToParcel writes the 25 fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR is the entry point Android uses to rebuild instances. Each
 * field otherwise has a plain getter and setter with no validation.
 */
package com.fenridex.ring;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * DataSupport是LitePal提供的一个操作数据库的基类
 * Parcelable: 内存序列化
 */

public class RingCutEntity extends DataSupport implements Parcelable {
    /**
     * 剪刀保存数据收藏和下载
     */
    private String identification; // 歌曲标识码，作为唯一ID时使用
    /**
     * Held as a long and written with writeLong; this class does not fix its unit.
     */
    private long createTime; //创建时间
    private String audioTitle; //音频标题
    private String audioSource; //音频来源
    private String downloadUrl; //下载链接
    private String audioDesc; //音频描述
    private String audioAuthor; //音频作者
    private String audioAlbum; //音频专辑
    private String thumbnail; //缩略图
    private String categoryId; //所属的类别ID
    /**
     * Int written with writeInt and copied unchanged into RingEntity when a clip is opened.
     */
    private int sorter; //排序
    private String language; //音频语言
    private String categoryName; //所属的类别名
    /**
     * Kept as an int rather than a boolean, so any int value is stored and parcelled unchanged;
     * the same holds for thai.
     */
    private int english; //是否推荐英文
    private int thai;//是否推荐泰文
    /**
     * The three counters clicks, downloads and praises are independent ints with no range check.
     */
    private int clicks; //点击量
    private int downloads;//下载量
    private int praises;  //点赞量
    /**
     * Written with writeFloat; this class does not fix its unit.
     */
    private float duration; //音频时长
    /**
     * Parcelled with the rest but not among the fields RingCutListFragment copies into RingEntity.
     */
    private int score; //推荐星级
    private String leadPageUrl; //推广页Url
    private String leadPageName; //推广页名称
    /**
     * Int flag with no range check, persisted and parcelled as written.
     */
    private int isCollect;//是否收藏
    private String fileUrl; //本地文件链接
    /**
     * Separate from downloads; it is the last value written to and read from the Parcel.
     */
    private int downloadcount;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getDownloadcount() {
        return downloadcount;
    }

    public void setDownloadcount(int downloadcount) {
        this.downloadcount = downloadcount;
    }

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

    public String getAudioAuthor() {
        return audioAuthor;
    }

    public void setAudioAuthor(String audioAuthor) {
        this.audioAuthor = audioAuthor;
    }

    public String getAudioAlbum() {
        return audioAlbum;
    }

    public void setAudioAlbum(String audioAlbum) {
        this.audioAlbum = audioAlbum;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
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

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getLeadPageUrl() {
        return leadPageUrl;
    }

    public void setLeadPageUrl(String leadPageUrl) {
        this.leadPageUrl = leadPageUrl;
    }

    public String getLeadPageName() {
        return leadPageName;
    }

    public void setLeadPageName(String leadPageName) {
        this.leadPageName = leadPageName;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identification);
        dest.writeLong(this.createTime);
        dest.writeString(this.audioTitle);
        dest.writeString(this.audioSource);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.audioDesc);
        dest.writeString(this.audioAuthor);
        dest.writeString(this.audioAlbum);
        dest.writeString(this.thumbnail);
        dest.writeString(this.categoryId);
        dest.writeInt(this.sorter);
        dest.writeString(this.language);
        dest.writeString(this.categoryName);
        dest.writeInt(this.english);
        dest.writeInt(this.thai);
        dest.writeInt(this.clicks);
        dest.writeInt(this.downloads);
        dest.writeInt(this.praises);
        dest.writeFloat(this.duration);
        dest.writeInt(this.score);
        dest.writeString(this.leadPageUrl);
        dest.writeString(this.leadPageName);
        dest.writeInt(this.isCollect);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.downloadcount);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit default constructor.
     */
    public RingCutEntity() {
    }

    /**
     * Reads values in the exact order writeToParcel wrote them. For example, the 11th value is the
     * int sorter and the 12th is the String language, so swapping two reads would assign the wrong
     * data or misalign the stream.
     */
    protected RingCutEntity(Parcel in) {
        this.identification = in.readString();
        this.createTime = in.readLong();
        this.audioTitle = in.readString();
        this.audioSource = in.readString();
        this.downloadUrl = in.readString();
        this.audioDesc = in.readString();
        this.audioAuthor = in.readString();
        this.audioAlbum = in.readString();
        this.thumbnail = in.readString();
        this.categoryId = in.readString();
        this.sorter = in.readInt();
        this.language = in.readString();
        this.categoryName = in.readString();
        this.english = in.readInt();
        this.thai = in.readInt();
        this.clicks = in.readInt();
        this.downloads = in.readInt();
        this.praises = in.readInt();
        this.duration = in.readFloat();
        this.score = in.readInt();
        this.leadPageUrl = in.readString();
        this.leadPageName = in.readString();
        this.isCollect = in.readInt();
        this.fileUrl = in.readString();
        this.downloadcount = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild a single instance and newArray when unparcelling
     * arrays of this type.
     */
    public static final Parcelable.Creator<RingCutEntity> CREATOR = new Parcelable.Creator<RingCutEntity>() {
        @Override
        public RingCutEntity createFromParcel(Parcel source) {
            return new RingCutEntity(source);
        }

        @Override
        public RingCutEntity[] newArray(int size) {
            return new RingCutEntity[size];
        }
    };

    /**
     * Lists every field name and value with strings in single quotes; RingCutListFragment logs
     * this text when a row is opened.
     */
    @Override
    public String toString() {
        return "RingEntity{" +
                "identification='" + identification + '\'' +
                ", createTime=" + createTime +
                ", audioTitle='" + audioTitle + '\'' +
                ", audioSource='" + audioSource + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", audioDesc='" + audioDesc + '\'' +
                ", audioAuthor='" + audioAuthor + '\'' +
                ", audioAlbum='" + audioAlbum + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", sorter=" + sorter +
                ", language='" + language + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", english=" + english +
                ", thai=" + thai +
                ", clicks=" + clicks +
                ", downloads=" + downloads +
                ", praises=" + praises +
                ", duration=" + duration +
                ", score=" + score +
                ", leadPageUrl='" + leadPageUrl + '\'' +
                ", leadPageName='" + leadPageName + '\'' +
                ", isCollect=" + isCollect +
                ", fileUrl='" + fileUrl + '\'' +
                ", downloadcount=" + downloadcount +
                '}';
    }
}
