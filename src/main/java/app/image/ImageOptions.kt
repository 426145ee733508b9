/*
 * Groups image-loading settings into one value: Coil types such as a memory-cache key,
 * transformation, cache policy, scale and dimensions, plus Android drawables, bitmap config and
 * lifecycle. Every field is nullable with no default, so each must be passed, possibly as null. As
 * a data class it gets equals, hashCode and copy.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.Lifecycle
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.size.Dimension
import coil.size.Scale
import coil.transform.Transformation

data class ImageOptions(
    val lifecycle: Lifecycle?,
    val placeholder: MemoryCache.Key?,
    val transform: Transformation?,
    val placeholderImage: Drawable?,
    val errorImage: Drawable?,
    val fallbackImage: Drawable?,
    val loadingImage: Drawable?,
    val diskCache: CachePolicy?,
    val scaleType: Scale?,
    val config: Bitmap.Config?,
    val fadeIn: Boolean?,
    val centerCrop: Boolean?,
    val size: Dimension?,
    val radius: Dimension?,
    val borderColor: Dimension?,
)
