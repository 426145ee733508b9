package app.sidesheet;

import android.view.View;

import androidx.annotation.NonNull;

/** A listener that provides a default implementation for {@link #onViewDragStart}. */
public abstract class ViewStateAdapter implements DragListener {
  /**
   * Does nothing by default.
   *
   * @param view The sheet view.
   */
  public void onViewDragStart(@NonNull View view) {}
}
