package app.navigation

import actions.NavigateBack
import androidx.activity.OnBackPressedCallback
import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity

/**
 * The system back of the provisioning activity: the setup goes back one step (NavigateBack to its
 * store); from its first step it closes.
 */
class ProvisioningBackCallback(private val activity: ProvisioningActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.provisioningViewModel.dispatch(NavigateBack)
    }
}
