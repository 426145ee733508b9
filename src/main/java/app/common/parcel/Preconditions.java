/*
 * Argument and null checks that throw on failure and, where they return, hand back the checked
 * value so a call can sit inside an expression.
 */
package app.common.parcel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/** @noinspection ALL*/
public final class Preconditions {

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(boolean z, @NonNull Object obj) {
        if (!z) {
            // String.valueOf turns a null message object into the text null instead of failing.
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    @EnsuresNonNull({"#1"})
    @NonNull
    public static <T> T checkNotNull(@Nullable T t) {
        if (t == null) {
            throw new NullPointerException("null reference");
        } else {
            return t;
        }
    }

    @EnsuresNonNull({"#1"})
    @NonNull
    public static String checkNotEmpty(@Nullable String str, @NonNull Object obj) {
        // Null and zero-length strings fail, but a string of only spaces passes.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
        return str;
    }
}
