/*
 * Room row for a score with a name and a content list. Room uses the getters and setters for the
 * private fields, and a null _id lets it assign the key on insert.
 */
package com.lorlenor.show.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.lorlenor.show.utils.ContentConver;

import java.io.Serializable;
import java.util.List;

/**
 * A piano score, cached in the PianoInfoEntity table; watch is the like count, kept as text.
 */
@Entity
public class PianoInfoEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private String name;
    /**
     * Stored through ContentConver, since Room has no built-in column type for a List of
     * ContentBean.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
