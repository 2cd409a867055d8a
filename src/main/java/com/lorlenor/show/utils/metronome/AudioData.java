package com.lorlenor.show.utils.metronome;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A sound set's two clicks as 16-bit PCM samples (mono, 44.1 kHz, as shipped in the assets).
 */
public class AudioData {
    private final short[] downbeat;
    private final short[] upbeat;

    public AudioData(short[] downbeat, short[] upbeat) {
        this.downbeat = downbeat;
        this.upbeat = upbeat;
    }

    public short[] getDownbeat() {
        return downbeat;
    }

    public short[] getUpbeat() {
        return upbeat;
    }

    /**
     * Reads the samples of the "data" chunk of a 16-bit PCM WAV stream.
     */
    static short[] readWav(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        ByteBuffer wav = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        wav.position(12); // after "RIFF", the size and "WAVE"
        while (wav.remaining() >= 8) {
            byte[] id = new byte[4];
            wav.get(id);
            int size = wav.getInt();
            if (new String(id, "US-ASCII").equals("data")) {
                short[] samples = new short[Math.min(size, wav.remaining()) / 2];
                wav.asShortBuffer().get(samples);
                return samples;
            }
            wav.position(wav.position() + size + (size & 1));
        }
        throw new IOException("No data chunk in WAV");
    }
}
