/*
 * LinearLayout that paints a rounded, semi-transparent black panel behind its children. It draws a
 * fill with 5-pixel corners, then a one-pixel outline, both sized to the measured bounds.
 */
package com.ixrelor.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TransparentPanel extends LinearLayout {

  private Paint innerPaint, borderPaint ;

  public TransparentPanel(Context context, AttributeSet attrs) {
    super(context, attrs);

    init();
  }
  

  
  private void init() {
    innerPaint = new Paint();
    // An alpha of 175 out of 255 makes the fill about 69% opaque.
    innerPaint.setARGB(175,0,0,0); //inner
    innerPaint.setAntiAlias(true);

    borderPaint = new Paint();
    borderPaint.setARGB(150,0,0,0); //border
    borderPaint.setAntiAlias(true);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(1);
  }
  
  @Override
  protected void dispatchDraw(Canvas canvas) {
    RectF rec = new RectF();
    rec.set(0, 0, getMeasuredWidth(),getMeasuredHeight());

    canvas.drawRoundRect(rec, 5, 5, innerPaint);
    canvas.drawRoundRect(rec, 5, 5, borderPaint);
    
    // Children draw after the panel, so they appear on top of it.
    super.dispatchDraw(canvas);
  }

  /**
   * A replacement paint is used from the next draw; no redraw is requested here.
   */
  public void setBorderPaint(Paint borderPaint) {
    this.borderPaint = borderPaint;
  }

  public void setInnerPaint(Paint innerPaint) {
    this.innerPaint = innerPaint;
  }
}
