/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): the one WAV helper the stand-ins share.
 * Reads and writes 16-bit PCM WAV only and converts sample rate and channels by linear
 * interpolation. It encodes no MP3/FLAC and decodes no other format.
 */
package com.huawei.hms.audioeditor.sdk.util;

import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class WavIO {
    private static final int RIFF = 0x46464952, WAVE = 0x45564157, FMT = 0x20746d66, DATA = 0x61746164;

    public final int rate;
    public final int channels;
    /** Interleaved 16-bit samples. */
    public final short[] samples;

    public WavIO(int rate, int channels, short[] samples) {
        this.rate = rate;
        this.channels = channels;
        this.samples = samples;
    }

    public int frames() {
        return samples.length / channels;
    }

    public long durationMs() {
        return frames() * 1000L / rate;
    }

    public static WavIO read(String path) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(Paths.get(path))).order(ByteOrder.LITTLE_ENDIAN);
        if (b.limit() < 12 || b.getInt(0) != RIFF || b.getInt(8) != WAVE) {
            throw new IOException("not a WAV file: " + path);
        }
        int format = 0, channels = 0, rate = 0, bits = 0;
        b.position(12);
        while (b.remaining() >= 8) {
            int id = b.getInt();
            long size = b.getInt() & 0xffffffffL;
            int body = b.position();
            if (id == FMT && size >= 16) {
                format = b.getShort(body) & 0xffff;
                channels = b.getShort(body + 2);
                rate = b.getInt(body + 4);
                bits = b.getShort(body + 14);
            } else if (id == DATA) {
                if ((format != 1 && format != 0xfffe) || bits != 16 || channels < 1 || rate < 1) {
                    throw new IOException("not 16-bit PCM: " + path);
                }
                short[] s = new short[(int) Math.min(size, b.remaining()) / 2 / channels * channels];
                b.asShortBuffer().get(s);
                return new WavIO(rate, channels, s);
            }
            b.position((int) Math.min(b.limit(), body + size + (size & 1)));
        }
        throw new IOException("no PCM data: " + path);
    }

    public void write(String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        ByteBuffer b = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(RIFF).putInt(36 + samples.length * 2).putInt(WAVE)
            .putInt(FMT).putInt(16).putShort((short) 1).putShort((short) channels).putInt(rate)
            .putInt(rate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
            .putInt(DATA).putInt(samples.length * 2);
        b.asShortBuffer().put(samples);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
    }

    /**
     * Interleaved samples at newRate with newChannels, reading the input speed times as fast
     * (speed 1 is a plain conversion; same rate and channels gives the samples unchanged).
     * Going to mono averages the channels; otherwise channel c takes input channel min(c, last).
     */
    public float[] convert(int newRate, int newChannels, double speed) {
        double step = rate * speed / newRate;
        int inFrames = frames(), outFrames = (int) (inFrames / step);
        float[] out = new float[outFrames * newChannels];
        for (int i = 0; i < outFrames; i++) {
            double pos = i * step, t = pos - (int) pos;
            int p = (int) pos, q = Math.min(p + 1, inFrames - 1);
            for (int c = 0; c < newChannels; c++) {
                int from = newChannels == 1 ? 0 : Math.min(c, channels - 1), to = newChannels == 1 ? channels : from + 1;
                double v = 0;
                for (int k = from; k < to; k++) {
                    v += samples[p * channels + k] * (1 - t) + samples[q * channels + k] * t;
                }
                out[i * newChannels + c] = (float) (v / (to - from));
            }
        }
        return out;
    }

    public static short[] clamp(float[] values) {
        short[] s = new short[values.length];
        for (int i = 0; i < values.length; i++) {
            s[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(values[i])));
        }
        return s;
    }

    /** The file effects: writes outDir + name + ".wav" from the input read speed times as fast. */
    public static void apply(String inPath, String outDir, String name, double speed, ChangeSoundCallback callback) {
        String outPath = outDir + name + ".wav";
        try {
            WavIO in = read(inPath);
            new WavIO(in.rate, in.channels, clamp(in.convert(in.rate, in.channels, speed))).write(outPath);
        } catch (IOException | RuntimeException e) {
            callback.onFail(-1);
            return;
        }
        callback.onProgress(100);
        callback.onSuccess(outPath);
    }
}
