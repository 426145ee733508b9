package app.callback

/** A callback that takes one result and returns a value (Unit for a plain callback). */
typealias ResultCallback<T, R> = (T) -> R
