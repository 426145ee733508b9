/*
 * Builds a new Coil ImageLoader on each call, with memory and disk caching both turned on. The
 * disk cache lives in the image_manager_disk_cache folder under the activity's cache directory.
 * Disk space is capped at 4 percent and memory at 25 percent, each as Coil measures them.
 */
package app.preview

import androidx.fragment.app.FragmentActivity
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy

object ImageLoaderProvider {
    fun createImageLoader(activity: FragmentActivity): ImageLoader {
        return ImageLoader.Builder(activity)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .diskCache {
                // The cache folder belongs to the activity's app cache directory, so clearing the
                // app cache also clears saved images.
                val cacheDir = activity.cacheDir
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_manager_disk_cache"))
                    .maxSizePercent(0.04)
                    .build()
            }
            .memoryCache {
                MemoryCache.Builder(activity)
                    .maxSizePercent(0.25)
                    .build()
            }
            .build()
    }
}
