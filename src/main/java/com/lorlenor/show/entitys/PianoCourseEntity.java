/*
 * Room row for a course. Room fills and reads the private fields through the getters and setters,
 * and generates _id on insert when it is left null. The content list goes into one column through
 * the ContentConver type converter, which sets its stored format.
 */
package com.lorlenor.show.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.lorlenor.show.utils.ContentConver;

import java.io.Serializable;
import java.util.List;

/**
 * A piano course, cached in the PianoCourseEntity table; watch is the like count, kept as text.
 */
@Entity
public class PianoCourseEntity implements Serializable {
    /**
     * A boxed Long, so a new row can carry null and let Room assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private String title;
    private String img;
    private String titleUrl;
    /**
     * Needs ContentConver because Room cannot store a List directly.
     */
    @TypeConverters(ContentConver.class)
    private List<ContentBean> content;
    private String watch;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public String getWatch() {
        return watch;
    }

    public void setWatch(String watch) {
        this.watch = watch;
    }
}
