/*
 * Holds one ring's data as a LitePal record that can also be passed between Android components as
 * a Parcelable. Values are filled through the setters. writeToParcel writes them in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. toString prints every field, which is useful when logging an entity that was received
 * or rebuilt.
 */
package com.fenridex.ring;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * Because it extends DataSupport, LitePal can save and delete instances. Because it implements
 * Parcelable, StarFragment can put an instance into an Intent extra under the key "ring".
 */
public class RingEntity extends DataSupport implements Parcelable {
    private String identification;
    private long createTime;
    private String audioTitle;
    private String audioSource;
    private String downloadUrl;
    private String audioDesc;
    private String audioAuthor;
    private String audioAlbum;
    private String thumbnail;
    private String categoryId;
    private int sorter;
    private String language;
    private String categoryName;
    private int english;
    private int thai;
    private int clicks;
    private int downloads;
    private int praises;
    private float duration;
    private String leadPageUrl;
    private String leadPageName;
    private int isCollect;
    private String fileUrl;
    private int downloadcount;
    private int score;

    @Override
    public String toString() {
        // Fields print mostly in declaration order, but score is placed after duration, the same
        // position it takes in the parcel.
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
     * Returns 0 because every field is a String or a primitive; none is a file descriptor that
     * would need the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so the read order in the Parcel constructor must match
        // this write order exactly. Suppose a writeString were added between audioTitle and
        // audioSource with no matching read. The audioSource read would then get the new value,
        // and every later field would shift by one.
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
        // score is written right after duration, not in declaration order, and the constructor
        // reads it at the same point.
        dest.writeInt(this.score);
        dest.writeString(this.leadPageUrl);
        dest.writeString(this.leadPageName);
        dest.writeInt(this.isCollect);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.downloadcount);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one must be written out. StarFragment uses it to create an empty entity and then fills it
     * through the setters.
     */
    public RingEntity() {
    }

    /**
     * Rebuilds an entity by reading values in the order writeToParcel wrote them. Any field added
     * to one method must be added at the same position in the other.
     */
    protected RingEntity(Parcel in) {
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
        // fileUrl and downloadcount come last here, matching the last two writes in writeToParcel.
        this.fileUrl = in.readString();
        this.downloadcount = in.readInt();
    }

    /**
     * Android finds this public static field by its exact name CREATOR when it unmarshals a
     * RingEntity, for example when the detail screen reads the "ring" extra.
     */
    public static final Parcelable.Creator<RingEntity> CREATOR = new Parcelable.Creator<RingEntity>() {
        @Override
        public RingEntity createFromParcel(Parcel source) {
            return new RingEntity(source);
        }

        @Override
        public RingEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Android fills the slots
            // when it unmarshals arrays of entities.
            return new RingEntity[size];
        }
    };
}
