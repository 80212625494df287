/*
 * Declares three native methods that are implemented in native code, not in Java.
 */
package com.solravan.ai.feature.audio;

public class Mp3Encoder {

  public native int init(String pcmPath, int sampleRate, int channel, int bitRate, String mp3Path);

  public native void encode();

  public native void destroy();
}
