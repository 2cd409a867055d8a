/*
 * Carries one song's strings and note phrases across a Parcel, so a Music can be passed between
 * components, for example in an Intent or Bundle. writeToParcel and the Parcel constructor must
 * keep the same field order: three strings, then the phrase count, then each phrase.
 */
package com.gs.pianokeyboardlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bundled song read from an asset JSON file: title, a short description line, the key letter
 * (changming) and its note phrases.
 */
public class Music implements Parcelable {
    private String name;
    private String lyrics;
    private String changming;
    private String[][] tracks;

    public Music() {
    }

    protected Music(Parcel in) {
        name = in.readString();
        lyrics = in.readString();
        changming = in.readString();
        // The phrase count is read first and sizes the outer array, then each phrase comes back as
        // its own string array, mirroring the loop in writeToParcel.
        tracks = new String[in.readInt()][];
        for (int i = 0; i < tracks.length; i++) {
            tracks[i] = in.createStringArray();
        }
    }

    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(lyrics);
        dest.writeString(changming);
        // tracks must be non-null here or reading its length throws; a song with no phrases writes
        // 0 and is read back as an empty outer array.
        dest.writeInt(tracks.length);
        for (String[] track : tracks) {
            dest.writeStringArray(track);
        }
    }

    public String getName() {
        return name;
    }

    public String getLyrics() {
        return lyrics;
    }

    public String getChangming() {
        return changming;
    }

    public String[][] getTracks() {
        return tracks;
    }
}
