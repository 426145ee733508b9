/*
 * Abstract strategy for dragging a side sheet horizontally: it maps a view's left edge to a slide
 * offset, updates margins, picks a settle state, settles the view and reports edge offsets.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class DragCallback {


  public abstract <V extends View> int getViewLeft(@NonNull V view);


  public abstract float getSlideOffset(int left);


  public abstract void updateRightMargin(@NonNull ViewGroup.MarginLayoutParams mlp, int left, int rightMargin);


  public abstract int getTargetState(@NonNull View view, float xVelocity, float yVelocity);


  public abstract boolean settleView(View child, int state, boolean pauseDragCallback);

  public abstract int getExpandedOffset();

  public abstract int getHiddenOffset();

  public abstract int getDefaultOffset();
}
