package app.image

/** A size in pixels, or undefined: coil's. */
typealias Dimension = coil.size.Dimension
