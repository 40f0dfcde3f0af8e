package provisioningui

import app.setup2.CloseSetupEffect
import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity

/** The provisioning store's one-off effects, acted on by the provisioning activity. */
object ProvisioningEffects {

    /**
     * Collects the effects of [activity]'s provisioning store while the caller's scope runs (the
     * activity's composition): the setup's close effect finishes the activity.
     */
    suspend fun collect(activity: ProvisioningActivity) {
        activity.provisioningViewModel.actionHandler.effects.collect { effect ->
            if (effect is CloseSetupEffect) {
                activity.finish()
            }
        }
    }
}
