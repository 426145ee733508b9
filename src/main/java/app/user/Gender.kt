package app.user

/** The gender chosen on a filter screen: results of the AI face and hair filters are kept apart by it. */
enum class Gender(val value: Int) {
    /**
     * Screens compare the gender by these numbers, not by the names.
     */
    MAN_CODE(1),
    WOMAN_CODE(2)
}
