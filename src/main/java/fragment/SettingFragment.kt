package fragment

import app.base.LoadingFragment
import com.garderia.camera.databinding.FragmentMineBinding
import com.calrotec.common.activity.PrivacyActivity
import com.garderia.camera.R
import com.garderia.camera.activity.IndividuationActivity
import com.garderia.camera.activity.MainActivity
import com.garderia.camera.activity.NatureAboutActivity
import delegate.viewBinding

/** The Mine tab and the settings screen: individuation, privacy policy, user agreement, about. */
class SettingFragment : LoadingFragment(R.layout.fragment_mine) {

    /**
     * The binding is only valid while the fragment's view exists, so read it from initViews
     * onward.
     */
    private val binding by viewBinding(FragmentMineBinding::bind)

    override fun initViews() {
        binding.title.setTitle(getString(R.string.mine))
        // The back arrow closes the settings screen; on the main screen's tab it does nothing.
        binding.title.setOnBackClickListener(requireActivity()) { requireActivity() is MainActivity }
        binding.individuationItem.setOnClickListener { IndividuationActivity.startActivity() }
        // PrivacyActivity takes 1 for the privacy policy and 0 for the user agreement.
        binding.privacyItem.setOnClickListener { PrivacyActivity.start(1, requireActivity()) }
        binding.serviceItem.setOnClickListener { PrivacyActivity.start(0, requireActivity()) }
        binding.aboutItem.setOnClickListener { NatureAboutActivity.start() }
    }

    /**
     * Nothing to load; every item only starts another screen.
     */
    override fun loadData() {
    }
}
