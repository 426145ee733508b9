package app.model

/** The target age of a time-age filter. */
class AgeInfo {
    /**
     * Stays 0 until set, and any value is accepted.
     */
    var age: Long = 0
}
