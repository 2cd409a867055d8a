package com.lorlenor.show.utils.metronome.presenter;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;

import com.lorlenor.show.utils.metronome.Messages;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Plays the metronome clicks through a streaming AudioTrack: each beat writes the click, then
 * silence up to the beat's length, so the blocking writes keep time. The first note of a bar gets
 * the down beat, the others the up beat. Posts {@link Messages#TickTime} (beat, notes) per beat.
 */
public class MetronomeThread extends Thread {
    private static final int RATE = 44100;
    /** Silence is written in pieces of this many frames (20 ms), so a pause is noticed quickly. */
    private static final int CHUNK = RATE / 50;

    private final Handler handler;
    private final AudioTrack track;
    private final byte[] silence = new byte[CHUNK * 2];
    private final long bufferMs;

    private volatile int bpm = 120;
    private volatile int notes = 4;
    private volatile boolean booster;
    private volatile short[] upbeat = new short[0];
    private volatile short[] downbeat = new short[0];

    // Guarded by this.
    private boolean playing;
    private boolean restart;
    private boolean idle = true;
    private boolean closed;

    public MetronomeThread(Handler handler) {
        this.handler = handler;
        int size = Math.max(AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), CHUNK * 2);
        bufferMs = size * 1000L / (RATE * 2);
        track = new AudioTrack(
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build(),
                new AudioFormat.Builder()
                        .setSampleRate(RATE)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .build(),
                size, AudioTrack.MODE_STREAM, android.media.AudioManager.AUDIO_SESSION_ID_GENERATE);
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public int getNotes() {
        return notes;
    }

    public void setNotes(int notes) {
        this.notes = notes;
    }

    public void setBooster(boolean booster) {
        this.booster = booster;
    }

    public void setUpbeat(short[] upbeat) {
        this.upbeat = upbeat;
    }

    public void setDownbeat(short[] downbeat) {
        this.downbeat = downbeat;
    }

    /** Starts playing, from the first note of a bar. */
    public synchronized void play() {
        playing = true;
        restart = true;
        notifyAll();
    }

    /** Stops the sound at once and waits until the thread has stopped writing. */
    public synchronized void pause() {
        playing = false;
        notifyAll();
        while (!idle && isAlive()) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Ends the thread; the track is released as it finishes. */
    public void close() {
        synchronized (this) {
            closed = true;
            playing = false;
            notifyAll();
        }
        try {
            join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        try {
            int beat = 0;
            while (true) {
                synchronized (this) {
                    while (!playing && !closed) {
                        if (!idle) {
                            track.pause();
                            track.flush();
                            idle = true;
                            notifyAll();
                        }
                        wait();
                    }
                    if (closed) {
                        return;
                    }
                    if (idle) {
                        idle = false;
                        track.play();
                    }
                    if (restart) {
                        restart = false;
                        beat = 0;
                    }
                }
                int n = notes;
                if (beat >= n) {
                    beat = 0;
                }
                handler.sendMessage(Messages.TickTime(beat, n));
                long beatEnd = System.currentTimeMillis() + 60000L / bpm;
                writeBeat(beat == 0 ? downbeat : upbeat);
                beat++;
                // Where a write returns before its sound is due (a large track buffer), wait out
                // the rest of the beat, less what the buffer holds.
                synchronized (this) {
                    long rest = beatEnd - System.currentTimeMillis() - bufferMs;
                    if (playing && rest > 0) {
                        wait(rest);
                    }
                }
            }
        } catch (InterruptedException ignored) {
            // Ends the thread.
        } finally {
            track.release();
        }
    }

    /** Writes the click, then silence up to one beat (60000 / bpm ms), while still playing. */
    private void writeBeat(short[] click) {
        int frames = RATE * 60 / bpm;
        int clickFrames = Math.min(click.length, frames);
        ByteBuffer bytes = ByteBuffer.allocate(clickFrames * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < clickFrames; i++) {
            int s = booster ? click[i] * 2 : click[i];
            bytes.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s)));
        }
        track.write(bytes.array(), 0, clickFrames * 2);
        for (int left = frames - clickFrames; left > 0 && isPlaying(); left -= CHUNK) {
            track.write(silence, 0, Math.min(left, CHUNK) * 2);
        }
    }

    private synchronized boolean isPlaying() {
        return playing;
    }
}
