package app.sidesheet;

import androidx.annotation.RestrictTo;

/** Utility class for math operations */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MathUtils {

  /** Checks if the magnitude of the x velocity is greater than the y velocity */
  public static boolean isXVelocityDominant(float xVelocity, float yVelocity) {
    // Strict comparison, so equal magnitudes, including both zero, count as not dominant.
    return Math.abs(xVelocity) > Math.abs(yVelocity);
  }
}
