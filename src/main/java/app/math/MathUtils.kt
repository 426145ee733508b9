package app.math

/** Smaller / larger of two values, for the image sizing code. */
object MathUtils {
    fun min(a: Int, b: Int) = Math.min(a, b)
    fun max(a: Int, b: Int) = Math.max(a, b)
    /**
     * As with Math.min: NaN if either argument is NaN, and -0.0 counts as smaller than 0.0.
     */
    fun min(a: Float, b: Float) = Math.min(a, b)
    fun min(a: Double, b: Double) = Math.min(a, b)
}
