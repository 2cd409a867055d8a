/*
 * One Gson, built when the class loads and returned to every caller of getInstance().getGson().
 */
package com.lorlenor.show.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for the app.
 */
public class GsonInstance {
    private static final GsonInstance INSTANCE = new GsonInstance();
    private final Gson gson = new Gson();

    public static GsonInstance getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }
}
