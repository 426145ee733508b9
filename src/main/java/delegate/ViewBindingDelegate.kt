package delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import binding.BindingHelper
import kotlin.properties.ReadOnlyProperty

/** `by viewBinding(XBinding::bind)` in a fragment: the binding of its current view. */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> {
    val helper = BindingHelper(bind)
    // Each read asks the helper for the fragment being accessed; the cast is unchecked.
    return ReadOnlyProperty { fragment, _ -> helper.get(fragment) as T }
}
