package binding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.calrotec.common.ui.ktx.FragmentInflateBindingObserver

/** Holds a fragment's view binding: made on first read from the view, released after the view is destroyed. */
class BindingHelper(private val bind: (View) -> ViewBinding) {
    private var binding: ViewBinding? = null
    private val bus = Handler(Looper.getMainLooper())

    /**
     * The first call needs the fragment's view: requireView() throws before onCreateView and after
     * the view is destroyed.
     */
    fun get(fragment: Fragment): ViewBinding = binding ?: bind(fragment.requireView()).also {
        binding = it
        // Observes the view lifecycle, not the fragment's, so a recreated view gets a new binding.
        fragment.viewLifecycleOwner.lifecycle.addObserver(FragmentInflateBindingObserver(this))
    }

    companion object {
        @JvmStatic fun getBus(helper: BindingHelper) = helper.bus
        @JvmStatic fun setBinding(helper: BindingHelper, binding: ViewBinding?) { helper.binding = binding }
    }
}
