/*
 * Works out how an image of a given size is placed inside a view for each ImageView.ScaleType, and
 * keeps the result in public fields instead of an android Matrix. applyScaleType resets the fields
 * and then sets a uniform or per-axis scale plus the top-left offset of the scaled image within
 * the view. Callers read offsetX, offsetY, scaleX, scaleY, scale and heightLimited after that
 * call. The fields are shared mutable state, so each call overwrites the previous result.
 */
package app.layout

import android.widget.ImageView
import kotlin.math.max

class ScaleMatrix {
    var offsetX = 0f
    var offsetY = 0f
    /**
     * One representative factor: it equals scaleX and scaleY for uniform modes, and for FIT_XY it
     * is the larger of the two.
     */
    var scale = 1f
    var scaleX = 1f
    var scaleY = 1f
    /**
     * True when the scale came from the width ratio and false when it came from the height ratio;
     * for FIT_XY it is true when the width ratio is larger.
     */
    var heightLimited = false

    fun reset() {
        offsetX = 0f
        offsetY = 0f
        scaleX = 1f
        scaleY = 1f
        scale = 1f
        heightLimited = false
    }

    fun applyScaleType(
        viewWidth: Float, viewHeight: Float, imageWidth: Float, imageHeight: Float,
        scaleType: ImageView.ScaleType,
    ) {
        // A zero in any dimension returns before reset, so the previous values stay and no
        // division by zero happens below.
        if (viewWidth == 0f || viewHeight == 0f || imageWidth == 0f || imageHeight == 0f) {
            return
        }
        reset()
        // These offsets center the unscaled image and are negative when the image is larger, e.g.
        // view 1000 and image 1200 give -100.
        val offsetDx = (viewWidth - imageWidth) / 2f
        val offsetDy = (viewHeight - imageHeight) / 2f
        val imageRatio = imageWidth / imageHeight
        val viewRatio = viewWidth / viewHeight
        val scaleRateH = viewHeight / imageHeight
        val scaleRateW = viewWidth / imageWidth
        when (scaleType) {
            ImageView.ScaleType.CENTER -> {
                offsetX = offsetDx
                offsetY = offsetDy
            }

            // Covers the view and crops the overflow, e.g. view 1000x1000 and image 2000x1000:
            // imageRatio 2 > 1, so scale = 1 and offsetX = (1000-2000)/2 = -500.
            ImageView.ScaleType.CENTER_CROP -> if (imageRatio > viewRatio) {
                scale = scaleRateH
                heightLimited = false
                scaleX = scaleRateH
                scaleY = scaleRateH
                offsetX = (viewWidth - imageWidth * scaleRateH) / 2
            } else {
                scale = scaleRateW
                heightLimited = true
                scaleX = scaleRateW
                scaleY = scaleRateW
                offsetY = (viewHeight - imageHeight * scaleRateW) / 2
            }

            // Only images strictly smaller in both dimensions stay unscaled and centered, e.g.
            // 500x400 in 1000x800 gives offsets 250 and 200; everything else is fitted like
            // FIT_CENTER.
            ImageView.ScaleType.CENTER_INSIDE -> if (imageWidth < viewWidth && imageHeight < viewHeight) {
                offsetX = offsetDx
                offsetY = offsetDy
            } else if (imageRatio > viewRatio) {
                scale = scaleRateW
                heightLimited = true
                scaleX = scaleRateW
                scaleY = scaleRateW
                offsetY = (viewHeight - imageHeight * scaleRateW) / 2
            } else {
                scale = scaleRateH
                heightLimited = false
                scaleX = scaleRateH
                scaleY = scaleRateH
                offsetX = (viewWidth - imageWidth * scaleRateH) / 2
            }

            // Fits the whole image inside the view, e.g. view 1000x1000 and image 2000x1000: scale
            // 0.5, height 500, offsetY = (1000-500)/2 = 250.
            ImageView.ScaleType.FIT_CENTER -> if (imageRatio > viewRatio) {
                scale = scaleRateW
                heightLimited = true
                scaleX = scaleRateW
                scaleY = scaleRateW
                offsetY = (viewHeight - imageHeight * scaleRateW) / 2
            } else {
                scale = scaleRateH
                heightLimited = false
                scaleX = scaleRateH
                scaleY = scaleRateH
                offsetX = (viewWidth - imageWidth * scaleRateH) / 2
            }

            // Same scale as FIT_CENTER, but the offsets stay 0, so the image sits at the top-left.
            ImageView.ScaleType.FIT_START -> if (imageRatio > viewRatio) {
                scale = scaleRateW
                heightLimited = true
                scaleX = scaleRateW
                scaleY = scaleRateW
            } else {
                scale = scaleRateH
                heightLimited = false
                scaleX = scaleRateH
                scaleY = scaleRateH
            }

            // All leftover space goes before the image, e.g. 2000x1000 in 1000x1000 gives offsetY
            // = 1000-500 = 500, so the image is bottom-aligned.
            ImageView.ScaleType.FIT_END -> if (imageRatio > viewRatio) {
                scale = scaleRateW
                heightLimited = true
                scaleX = scaleRateW
                scaleY = scaleRateW
                offsetY = viewHeight - imageHeight * scaleRateW
            } else {
                scale = scaleRateH
                heightLimited = false
                scaleX = scaleRateH
                scaleY = scaleRateH
                offsetX = viewWidth - imageWidth * scaleRateH
            }
            // Stretches each axis on its own to fill the view exactly, with zero offsets.
            ImageView.ScaleType.FIT_XY -> {
                scale = max(scaleRateW, scaleRateH)
                heightLimited = scaleRateW > scaleRateH
                scaleX = scaleRateW
                scaleY = scaleRateH
            }

            else -> {
                // MATRIX and any other type scale by the width ratio only, with no offsets.
                scale = scaleRateW
                heightLimited = true
                scaleX = scaleRateW
                scaleY = scaleRateW
            }
        }
    }
}
