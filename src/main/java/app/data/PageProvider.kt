package app.data

import com.calrotec.app_real.R

/** The new-user guide's pages: one raw video each. */
object PageProvider {
    /**
     * The type is nullable, but this always returns three pages, in guide order.
     */
    fun getPages(): List<Int>? = listOf(R.raw.process_first, R.raw.process_second, R.raw.process_third)
}
