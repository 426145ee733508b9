/*
 * Builds a CoordinatorLayout with a sheet at a fixed 1000 px width, then tests the Material side
 * sheet's drag callback: the slide offset at two edge positions, the state a release settles to,
 * and whether settling starts.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetDragCallback;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A right side sheet, 300 px wide in a 1000 px parent: its slide offset and where a drag settles. */
public class SideSheetTest extends AppTest {
    @Test
    public void offsetsAndTargetStates() {
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        View sheet = new View(parent.getContext());
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(300, 800);
        lp.setBehavior(behavior);
        parent.addView(sheet, lp);
        // Exact measure and layout place the sheet on the parent's right edge, so it spans x 700
        // to 1000.
        parent.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 800);
        SideSheetDragCallback callback = new SideSheetDragCallback(behavior);

        // At left 700 the whole 300 px is on screen (1000 − 300), so the offset is 1; at left 1000
        // none of it is, so the offset is 0.
        assertEquals(1f, callback.getSlideOffset(700), 0);   // fully out
        assertEquals(0f, callback.getSlideOffset(1000), 0);  // off screen
        // A leftward velocity of −50 must give 3, which is SideSheetBehavior.STATE_EXPANDED.
        assertEquals(3, callback.getTargetState(sheet, -50f, 0f));   // flung open
        // Only 50 px of the sheet is still showing (950 to 1000).
        sheet.layout(950, 0, 1250, 800);
        // Released with no velocity that close to the edge, the sheet goes to 5, which is
        // STATE_HIDDEN.
        assertEquals(5, callback.getTargetState(sheet, 0f, 0f));     // let go near the edge: hidden
        assertTrue(callback.settleView(sheet, 3, false));
    }
}
