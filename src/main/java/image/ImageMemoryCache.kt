/*
 * Declares bitmap memory-cache operations keyed by Coil's MemoryCache.Key: lookup, storing with
 * extras, and trimming by level.
 */
package image

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface ImageMemoryCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?
    fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any?>)
    fun trimMemory(level: Int)
}
