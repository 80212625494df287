/*
 * Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize), which no registry serves.
 * The library rescales the display density so that layouts match the design's screen width; this
 * stand-in leaves the resources as they are, so screens keep the device's own density.
 */
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {

  private AutoSizeCompat() {}

  public static void autoConvertDensityOfGlobal(Resources resources) {}
}
