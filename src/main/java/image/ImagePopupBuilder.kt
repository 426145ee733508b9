package image

import android.content.Context
import android.view.View

/** An image to show on an anchor view (e.g. a switch's on or off picture). */
class ImagePopupBuilder(val layoutRes: Int, val anchor: View?) {

    class Builder(context: Context) {
        private var layoutRes = 0
        private var anchor: View? = null
        fun setLayoutRes(res: Int) = apply { layoutRes = res }
        fun setAnchor(view: View) = apply { anchor = view }
        /**
         * Unset values give layout 0 and a null anchor.
         */
        fun build() = ImagePopupBuilder(layoutRes, anchor)
    }
}
