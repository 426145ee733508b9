/*
 * Holds display data for one entry: a title, background and tip values, an optional class
 * reference, and a section title that marks the entry as a section.
 */
package com.calrotec.app_real.model

data class RealHomeModel(
    val title: String = "",
    val background: Int = 0,
    val backgroundTipBlur: Int = 0,
    val backgroundTipStr: String = "",
    val activity: Class<*>? = null,
    val sectionTitle: String = "",
) {
    /**
     * True only when sectionTitle has a non-whitespace character, so the default empty title gives
     * false.
     */
    val isSection: Boolean
        get() = sectionTitle.isNotBlank()
}
