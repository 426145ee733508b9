package app.order

/** Where the user opened the pay page from; stored as "tracker_order_entrance" and handed to the page. */
enum class OrderEntrance(val value: String) {
    /**
     * Renaming a constant is harmless; the stored text is its value.
     */
    NULL(""), MAIN("main"), MINE("mine"), NEW_PEOPLE_PROCESS("new_people_process")
}
