/*
 * Wraps raw PCM audio in a WAV container by writing a 44-byte header and then copying the PCM
 * bytes unchanged. The constructor fixes the sample rate, channel mask and encoding, and pcmToWav
 * turns these into the header's channel count, byte rate and bits per sample. getInstance hands
 * out one shared instance with the default 44100 Hz stereo 16-bit settings.
 */
package com.solravan.ai.feature.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PcmToWavUtil {
  private static final String TAG = "PcmToWavUtil";
  private int mBufferSize;
  private int mChannel;
  private int mEncoding;
  private int mSampleRate;

  private static class SingleHolder {
    /**
     * Created once, when getInstance first loads this holder class.
     */
    static PcmToWavUtil mInstance = new PcmToWavUtil();
  }

  public PcmToWavUtil() {
    this.mSampleRate = 44100;
    this.mChannel = AudioFormat.CHANNEL_IN_STEREO;
    this.mEncoding = AudioFormat.ENCODING_PCM_16BIT;
    // Sets the chunk size that pcmToWav uses when it copies the file.
    this.mBufferSize = AudioRecord.getMinBufferSize(this.mSampleRate, this.mChannel, this.mEncoding);
  }

  /**
   * channel and encoding are expected to be AudioFormat input constants; any channel mask other
   * than CHANNEL_IN_MONO is written as two channels.
   */
  public PcmToWavUtil(int sampleRate, int channel, int encoding) {
    this.mSampleRate = sampleRate;
    this.mChannel = channel;
    this.mEncoding = encoding;
    this.mBufferSize = AudioRecord.getMinBufferSize(this.mSampleRate, this.mChannel, this.mEncoding);
  }

  public static PcmToWavUtil getInstance() {
    return SingleHolder.mInstance;
  }

  public void pcmToWav(String inFilename, String outFilename, boolean deleteOrg) {
    Log.d(TAG, "pcmToWav: " + inFilename + " " + outFilename);
    long longSampleRate = this.mSampleRate;
    // Computed from the constructor's channel mask and encoding. For example, 44100 stereo 16-bit
    // gives 44100*16*2/8 = 176400 bytes per second.
    int channels = this.mChannel == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
    long byteRate = this.mSampleRate * bitsPerSample() * channels / 8;
    byte[] data = new byte[this.mBufferSize];
    try {
      FileInputStream in = new FileInputStream(inFilename);
      FileOutputStream out = new FileOutputStream(outFilename);
      long totalAudioLen = in.getChannel().size();
      // The RIFF size counts everything after its own first 8 bytes, which is 36 more header bytes
      // plus the data, so 1000 PCM bytes give 1036.
      long totalDataLen = totalAudioLen + 36;
      writeWaveFileHeader(out, totalAudioLen, totalDataLen, longSampleRate, channels, byteRate);
      Log.d(TAG, "read: " + in.available());
      // Copies raw PCM right after the header in chunks of mBufferSize bytes until read returns
      // -1. The streams are closed, and the input is deleted if deleteOrg is set, only when the
      // end of the file is reached.
      while (true) {
        int read = in.read(data);
        if (read == -1) {
          in.close();
          out.close();
          if (deleteOrg) {
            new File(inFilename).delete();
            return;
          }
          return;
        }
        Log.d(TAG, "read: " + read);
        out.write(data, 0, read);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Keeps the PCM source file.
   */
  public void pcmToWav(String inFilename, String outFilename) {
    pcmToWav(inFilename, outFilename, false);
  }

  /**
   * Only ENCODING_PCM_8BIT counts as 8 bits; every other encoding is written as 16.
   */
  private int bitsPerSample() {
    return this.mEncoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
  }

  private void writeWaveFileHeader(FileOutputStream out, long totalAudioLen, long totalDataLen, long longSampleRate, int channels, long byteRate) throws IOException {
    byte[] header = new byte[44];
    header[0] = 82;
    header[1] = 73;
    header[2] = 70;
    header[3] = 70;
    // Multi-byte fields are stored little-endian and keep only the low 32 bits, so 1036 is written
    // as 12, 4, 0, 0.
    header[4] = (byte) (totalDataLen & 255);
    header[5] = (byte) ((totalDataLen >> 8) & 255);
    header[6] = (byte) ((totalDataLen >> 16) & 255);
    header[7] = (byte) ((totalDataLen >> 24) & 255);
    header[8] = 87;
    header[9] = 65;
    header[10] = 86;
    header[11] = 69;
    header[12] = 102;
    header[13] = 109;
    header[14] = 116;
    header[15] = 32;
    header[16] = 16;
    header[17] = 0;
    header[18] = 0;
    header[19] = 0;
    header[20] = 1;
    header[21] = 0;
    header[22] = (byte) channels;
    header[23] = 0;
    header[24] = (byte) (longSampleRate & 255);
    header[25] = (byte) ((longSampleRate >> 8) & 255);
    header[26] = (byte) ((longSampleRate >> 16) & 255);
    header[27] = (byte) ((longSampleRate >> 24) & 255);
    header[28] = (byte) (byteRate & 255);
    header[29] = (byte) ((byteRate >> 8) & 255);
    header[30] = (byte) ((byteRate >> 16) & 255);
    header[31] = (byte) ((byteRate >> 24) & 255);
    // Bytes per sample frame, for example 2 channels * 16 bits / 8 = 4.
    header[32] = (byte) (channels * bitsPerSample() / 8);
    header[33] = 0;
    header[34] = (byte) bitsPerSample();
    header[35] = 0;
    header[36] = 100;
    header[37] = 97;
    header[38] = 116;
    header[39] = 97;
    header[40] = (byte) (totalAudioLen & 255);
    header[41] = (byte) ((totalAudioLen >> 8) & 255);
    header[42] = (byte) ((totalAudioLen >> 16) & 255);
    header[43] = (byte) ((totalAudioLen >> 24) & 255);
    out.write(header, 0, 44);
  }
}
