package com.gs.pianokeyboardlibrary.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.ArrayList;

/**
 * Plays synthesised piano notes and game effects. Index 1..88 is a piano key (49 is A4, 440 Hz),
 * 89 the start effect, 90 the finish effect and 91 the fail effect. Each sound gets its own
 * AudioTrack, so several can sound at once.
 */
public class SoundPlayManager {
    private static final int SAMPLE_RATE = 22050;
    private static final int MAX_TRACKS = 12;
    private final byte[][] sounds = new byte[92][];
    private final ArrayList<AudioTrack> tracks = new ArrayList<>();

    public SoundPlayManager(Context context) {
    }

    public void playSound(int index) {
        if (sounds[index] == null) {
            sounds[index] = synthesize(index);
        }
        byte[] data = sounds[index];
        AudioTrack track = new AudioTrack(
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build(),
                new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build(),
                data.length, AudioTrack.MODE_STATIC, AudioManager.AUDIO_SESSION_ID_GENERATE);
        track.write(data, 0, data.length);
        if (track.getState() != AudioTrack.STATE_INITIALIZED) {
            track.release();
            return;
        }
        track.play();
        tracks.add(track);
        // The oldest sound has long faded by now; free its track.
        if (tracks.size() > MAX_TRACKS) {
            release(tracks.remove(0));
        }
    }

    /**
     * Stops every sound still playing.
     */
    public void stop() {
        for (AudioTrack track : tracks) {
            release(track);
        }
        tracks.clear();
    }

    private void release(AudioTrack track) {
        track.stop();
        track.release();
    }

    private byte[] synthesize(int index) {
        switch (index) {
            case 89:
                return tones(0.15, 40, 47);
            case 90:
                return tones(0.2, 52, 56, 59, 64);
            case 91:
                return tones(0.3, 47, 40);
            default:
                return tones(1.0, index);
        }
    }

    /**
     * Decaying tones for the given key indexes, one after another, as 16-bit little-endian PCM.
     */
    private byte[] tones(double seconds, int... keys) {
        int length = (int) (SAMPLE_RATE * seconds);
        byte[] data = new byte[keys.length * length * 2];
        for (int k = 0; k < keys.length; k++) {
            double w = 2 * Math.PI * 440 * Math.pow(2, (keys[k] - 49) / 12.0) / SAMPLE_RATE;
            for (int i = 0; i < length; i++) {
                double attack = Math.min(1, i / (SAMPLE_RATE * 0.005));
                double envelope = attack * Math.exp(-4.0 * i / length);
                double wave = Math.sin(w * i) + 0.4 * Math.sin(2 * w * i) + 0.15 * Math.sin(3 * w * i);
                short s = (short) (wave / 1.55 * envelope * 0.35 * Short.MAX_VALUE);
                int at = (k * length + i) * 2;
                data[at] = (byte) s;
                data[at + 1] = (byte) (s >> 8);
            }
        }
        return data;
    }
}
