/*
 * Shows an ImagePopupBuilder by setting its layoutRes as the image resource of its anchor. An
 * anchor that is null or not an ImageView is left unchanged.
 */
package popup

import android.content.Context
import android.widget.ImageView
import image.ImagePopupBuilder

/** Shows image popups on their anchors. */
class PopupHelper private constructor() {

    fun show(popup: ImagePopupBuilder) {
        (popup.anchor as? ImageView)?.setImageResource(popup.layoutRes)
    }

    companion object {
        private val instance = PopupHelper()
        /**
         * The context is unused; every call returns the one shared instance.
         */
        fun getInstance(context: Context) = instance
    }
}
