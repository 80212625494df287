/*
 * Stand-in for the blur view net.center.blurview.ShapeBlurView, which no registry serves. The
 * library's view blurs what lies behind it; this plain view covers its area with a translucent
 * overlay instead, which still hides a chat reply's text while the reply is blurred.
 */
package net.center.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {

  private final Paint overlay = new Paint();

  public ShapeBlurView(Context context) {
    this(context, null);
  }

  public ShapeBlurView(Context context, AttributeSet attrs) {
    super(context, attrs);
    overlay.setColor(0xE6E8E8EE);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawRect(0, 0, getWidth(), getHeight(), overlay);
  }
}
