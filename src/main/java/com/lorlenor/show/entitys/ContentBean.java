package com.lorlenor.show.entitys;

import java.io.Serializable;

/**
 * One content row of a course or score: type "0" holds text in ct, type "1" an image URL.
 */
public class ContentBean implements Serializable {
    private String type;
    private String ct;

    public String getType() {
        return type;
    }

    public String getCt() {
        return ct;
    }
}
