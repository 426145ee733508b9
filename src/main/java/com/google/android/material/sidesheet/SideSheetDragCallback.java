/*
 * Drag strategy for a side sheet tracked by its left edge: the expanded offset sits at the parent
 * width and the hidden offset one child width inside it, clamped at 0. Sizes, thresholds and the
 * drag helper come from the shared SideSheetBehavior. getTargetState picks the state that
 * settleView animates to.
 */
package com.google.android.material.sidesheet;

import static com.google.android.material.sidesheet.Sheet.STATE_EXPANDED;
import static com.google.android.material.sidesheet.Sheet.STATE_HIDDEN;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import app.sidesheet.DragCallback;
import app.sidesheet.MathUtils;

public final class SideSheetDragCallback extends DragCallback {

  @NonNull public final SideSheetBehavior<? extends View> sheetBehavior;

  public SideSheetDragCallback(@NonNull SideSheetBehavior<? extends View> sheetBehavior) {
    this.sheetBehavior = sheetBehavior;
  }

  @Override
  public <V extends View> int getViewLeft(@NonNull V view) {
    return view.getLeft();
  }

  @Override
  public float getSlideOffset(int left) {
    float expandedOffset = getExpandedOffset();
    // With a parent of 1000 and a child of 300, left 700 gives 1.0 and left 1000 gives 0; a zero
    // child width makes the divisor zero.
    return (expandedOffset - left) / (expandedOffset - getHiddenOffset());
  }

  @Override
  public void updateRightMargin(@NonNull ViewGroup.MarginLayoutParams mlp, int left, int rightMargin) {
    int parentWidth = sheetBehavior.getParentWidth();
    // A left edge beyond the parent width leaves the margin untouched, so it never turns negative.
    if (left <= parentWidth) {
      mlp.rightMargin = parentWidth - left;
    }
  }

  @Override
  public int getTargetState(@NonNull View view, float xVelocity, float yVelocity) {
    int targetState;
    if (xVelocity < 0) {
      targetState = STATE_EXPANDED;
    } else {
      if (isOverHideThreshold(view, xVelocity)) {
        // Past the hide threshold, the sheet hides when the x velocity dominates and the y
        // velocity exceeds the significant threshold, or when it is past the midpoint; otherwise
        // it expands.
        if (isFlingingDown(xVelocity, yVelocity) || isPastMidpoint(view)) {
          targetState = STATE_HIDDEN;
        } else {
          targetState = STATE_EXPANDED;
        }
      } else {
        if (xVelocity != 0.f && MathUtils.isXVelocityDominant(xVelocity, yVelocity)) {
          targetState = STATE_HIDDEN;
        } else {
          int currentLeft = view.getLeft();
          // Otherwise the nearest offset wins and ties hide: with hidden 700 and expanded 1000,
          // left 850 hides.
          if (Math.abs(currentLeft - getHiddenOffset())
              >= Math.abs(currentLeft - getExpandedOffset())) {
            targetState = STATE_HIDDEN;
          } else {
            targetState = STATE_EXPANDED;
          }
        }
      }
    }
    return targetState;
  }

  @Override
  public boolean settleView(View child, int state, boolean pauseDragCallback) {
    int left = sheetBehavior.getOuterEdgeOffsetForState(state);
    ViewDragHelper viewDragHelper = sheetBehavior.getViewDragHelper();
    // Returns false without a drag helper. settleCapturedViewAt serves a view released from a drag
    // and smoothSlideViewTo serves the other cases; both keep the current top.
    return viewDragHelper != null
        && (pauseDragCallback
            ? viewDragHelper.settleCapturedViewAt(left, child.getTop())
            : viewDragHelper.smoothSlideViewTo(child, left, child.getTop()));
  }

  @Override
  public int getExpandedOffset() {
    return sheetBehavior.getParentWidth();
  }

  @Override
  public int getHiddenOffset() {
    return Math.max(0, getExpandedOffset() - sheetBehavior.getChildWidth());
  }

  @Override
  public int getDefaultOffset() {
    return 0;
  }

  public boolean isOverHideThreshold(@NonNull View view, float xVelocity) {
    return Math.abs(view.getRight() + xVelocity * sheetBehavior.getHideFriction()) > sheetBehavior.getHideThreshold();
  }

  public final boolean isPastMidpoint(@NonNull View view) {
    // Integer half of the travel span, for example (1000 - 700) / 2 = 150, compared with the
    // absolute left edge.
    return view.getLeft() > (getExpandedOffset() - getHiddenOffset()) / 2;
  }

  public final boolean isFlingingDown(float xVelocity, float yVelocity) {
    return MathUtils.isXVelocityDominant(xVelocity, yVelocity) && yVelocity > sheetBehavior.getSignificantVelocityThreshold();
  }
}
