package render

/** How a loaded image is fitted, transformed and stood in for: coil's types. */
typealias Scale = coil.size.Scale
typealias Transformation = coil.transform.Transformation
/** The memory-cache key of the image shown while loading. */
typealias Placeholder = coil.memory.MemoryCache.Key
