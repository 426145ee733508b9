package dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A spinner shown while a screen waits for work to finish. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        // The transparent window background leaves only the spinner visible over the screen.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
