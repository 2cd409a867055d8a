package com.lorlenor.show.utils.metronome;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * Finds the metronome's sound sets: each folder assets/metronome/&lt;key&gt;/ holds a
 * downbeat.wav and an upbeat.wav click.
 */
public class AudioManager {
    private static final String DIR = "metronome";

    private final AssetManager assets;
    /** The sound set keys, i.e. the folder names under assets/metronome. */
    final String[] keys;

    public AudioManager(Context context) {
        assets = context.getAssets();
        String[] list;
        try {
            list = assets.list(DIR);
        } catch (IOException e) {
            list = null;
        }
        // A device lists the folder names; Robolectric lists the files under them ("default/upbeat.wav").
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (String name : list != null ? list : new String[0]) {
            names.add(name.split("/")[0]);
        }
        keys = names.toArray(new String[0]);
    }

    /**
     * Index of key among the sound sets, or -1 if there is no such set.
     */
    public int getPosition(String key) {
        return Arrays.asList(keys).indexOf(key);
    }

    public AudioData getAudio(String key) throws AudioDataNotFound, IOException {
        if (getPosition(key) < 0) {
            throw new AudioDataNotFound(key);
        }
        return new AudioData(read(key + "/downbeat.wav"), read(key + "/upbeat.wav"));
    }

    private short[] read(String name) throws IOException {
        try (InputStream in = assets.open(DIR + "/" + name)) {
            return AudioData.readWav(in);
        }
    }

    /** Thrown when no sound set has the asked key. */
    public static class AudioDataNotFound extends Exception {
        public AudioDataNotFound(String key) {
            super("Metronome sound not found: " + key);
        }
    }
}
