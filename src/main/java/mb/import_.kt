package mb

/** An image given as a drawable (placeholder, error, fallback). */
typealias import_ = android.graphics.drawable.Drawable
