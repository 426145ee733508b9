/*
 * Paint subclass that can install a PorterDuff transfer mode at construction, clamps alpha to
 * 0–255, and ignores text locale changes.
 */
package graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import androidx.core.math.MathUtils;

public class AlphaPaint extends Paint {
    public AlphaPaint() {
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

    public AlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int alpha) {
        // Before API 30, alpha is set by rewriting the colour: the low 24 RGB bits are kept and
        // the clamped alpha goes into the top byte, so 300 becomes 255.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            setColor((getColor() & 16777215) | (MathUtils.clamp(alpha, 0, 255) << 24));
        } else {
            super.setAlpha(MathUtils.clamp(alpha, 0, 255));
        }
    }
    
    /**
     * The empty body drops every locale list passed in.
     */
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
    }
}
