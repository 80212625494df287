// Stand-in for the app's backend speech audio, for local runs and tests only: no real speech is made or heard.
// textToAudio gets a short tone WAV whose length follows the text; the text rides along in the WAV's
// LIST/INFO/ICMT chunk, so that the stub's "recognition" of its own audio gives the text back.
package stub.api;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

final class Wav {
    static final int RATE = 8000;
    /** Seconds of tone per letter at normal speed; each word is followed by one such unit of silence. */
    static final double UNIT = 0.06;

    private Wav() {
    }

    /** A mono 16-bit WAV: one tone per word, pitch from the voice (role id) and the word. */
    static byte[] speak(String text, String speed, int voice) {
        double unit = UNIT * ("slow".equals(speed) ? 1.33 : "fast".equals(speed) ? 0.87 : 1.0);
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (String word : text.trim().split("\\s+")) {
            int samples = (int) (RATE * unit * word.length());
            double frequency = 150 + Math.floorMod(voice, 5) * 30 + Math.floorMod(word.hashCode(), 80);
            for (int i = 0; i < samples; i++) {
                double envelope = Math.min(1.0, Math.min(i, samples - i) / (RATE * 0.01));
                sample(pcm, 6000 * envelope * Math.sin(2 * Math.PI * frequency * i / RATE));
            }
            for (int i = 0; i < RATE * unit && samples > 0; i++) {
                sample(pcm, 0);
            }
        }
        while (pcm.size() < RATE * 2 * 3 / 10) {
            sample(pcm, 0);
        }
        return wrap(pcm.toByteArray(), text);
    }

    private static void sample(ByteArrayOutputStream out, double value) {
        int s = (int) value;
        out.write(s & 0xff);
        out.write((s >> 8) & 0xff);
    }

    private static byte[] wrap(byte[] pcm, String text) {
        byte[] note = (text + "\0").getBytes(StandardCharsets.UTF_8);
        int listSize = 4 + 8 + note.length + (note.length & 1);
        ByteBuffer b = ByteBuffer.allocate(12 + 24 + 8 + pcm.length + (pcm.length & 1) + 8 + listSize).order(ByteOrder.LITTLE_ENDIAN);
        b.put(ascii("RIFF")).putInt(b.capacity() - 8).put(ascii("WAVE"));
        b.put(ascii("fmt ")).putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
            .putShort((short) 2).putShort((short) 16);
        b.put(ascii("data")).putInt(pcm.length).put(pcm).put(new byte[pcm.length & 1]);
        b.put(ascii("LIST")).putInt(listSize).put(ascii("INFO")).put(ascii("ICMT")).putInt(note.length).put(note)
            .put(new byte[note.length & 1]);
        return b.array();
    }

    /** Length in seconds: exact for a PCM WAV, else an estimate at 160 kbit/s, the rate of the app's MP3 (LAME at 22050 Hz). */
    static double seconds(byte[] file) {
        int[] format = new int[2];
        read(file, format);
        return format[0] > 0 ? (double) format[1] / format[0] : file.length / 20000.0;
    }

    /** The text that speak() stored in the file, or null for audio that the stub did not make. */
    static String text(byte[] file) {
        return read(file, new int[2]);
    }

    /** Walks the RIFF chunks: fills format with {byte rate, data length} and returns the ICMT text. */
    private static String read(byte[] f, int[] format) {
        if (f.length < 12 || !"RIFF".equals(ascii(f, 0)) || !"WAVE".equals(ascii(f, 8))) {
            return null;
        }
        ByteBuffer b = ByteBuffer.wrap(f).order(ByteOrder.LITTLE_ENDIAN);
        String text = null;
        for (int pos = 12; pos + 8 <= f.length; ) {
            String id = ascii(f, pos);
            int body = pos + 8;
            int size = Math.min(b.getInt(pos + 4) & 0x7fffffff, f.length - body);
            if (id.equals("fmt ") && size >= 16) {
                format[0] = b.getInt(body + 8);
            } else if (id.equals("data")) {
                format[1] = size;
            } else if (id.equals("LIST") && size >= 4 && "INFO".equals(ascii(f, body))) {
                for (int p = body + 4; p + 8 <= body + size; ) {
                    int length = b.getInt(p + 4);
                    if (length < 0 || p + 8 + length > body + size) {
                        break;
                    }
                    if ("ICMT".equals(ascii(f, p))) {
                        text = new String(f, p + 8, length, StandardCharsets.UTF_8).replace("\0", "");
                    }
                    p += 8 + length + (length & 1);
                }
            }
            pos = body + size + (size & 1);
        }
        return text;
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static String ascii(byte[] f, int at) {
        return at + 4 <= f.length ? new String(f, at, 4, StandardCharsets.US_ASCII) : "";
    }
}
