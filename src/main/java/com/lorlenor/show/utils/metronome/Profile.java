package com.lorlenor.show.utils.metronome;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The metronome's saved settings (tempo, sound set, booster, keep-screen), kept in
 * SharedPreferences so they survive a restart.
 */
public class Profile {
    private static final String BPM = "bpm";
    private static final String KEEP_SCREEN = "keep_screen";
    private static final String SOUND_BOOSTER = "sound_booster";
    private static final String AUDIO_KEY = "audio_key";

    private final Context context;
    private final SharedPreferences prefs;

    public Profile(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("metronome", Context.MODE_PRIVATE);
    }

    public int getBPM() {
        return prefs.getInt(BPM, 120);
    }

    public void setBpm(int bpm) {
        prefs.edit().putInt(BPM, bpm).apply();
    }

    public boolean getKeepScreen() {
        return prefs.getBoolean(KEEP_SCREEN, false);
    }

    public boolean getSoundBooster() {
        return prefs.getBoolean(SOUND_BOOSTER, false);
    }

    public void setSoundBooster(boolean soundBooster) {
        prefs.edit().putBoolean(SOUND_BOOSTER, soundBooster).apply();
    }

    /**
     * The chosen sound set; until one is saved, the first set found in the assets.
     */
    public String getAudioKey() {
        String key = prefs.getString(AUDIO_KEY, null);
        return key != null ? key : new AudioManager(context).keys[0];
    }

    public void setAudioKey(String key) {
        prefs.edit().putString(AUDIO_KEY, key).apply();
    }
}
