package app.image

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import mb.import_
import render.Placeholder
import render.Scale
import render.Transformation
import storage.Storage

/**
 * Every option is nullable, so any reader of these options must handle null for each field,
 * including the Dimension values and the Boolean flags.
 */
data class ImageOptions(
    val lifecycle: Lifecycle?,
    val placeholder: Placeholder?,
    val transform: Transformation?,
    val placeholderImage: import_?,
    val errorImage: import_?,
    val fallbackImage: import_?,
    val loadingImage: import_?,
    val diskCache: Storage.Disk?,
    val scaleType: Scale?,
    val config: Bitmap.Config?,
    val fadeIn: Boolean?,
    val centerCrop: Boolean?,
    val size: Dimension?,
    val radius: Dimension?,
    val borderColor: Dimension?,
)
