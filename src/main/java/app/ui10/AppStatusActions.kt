package app.ui10

import app.account2.LoadAccountPreferences
import app.actions2.ActionViewModel
import app.connectivity2.FeatureToggleManager
import app.connectivity2.TextFlag
import app.device.ExternalLinkOpener
import app.status.AppStatus
import org.koin.core.context.GlobalContext

/**
 * The button of a status page: a required update opens the store link the app is configured
 * with (nothing without one); a refresh reloads the account preferences. The other statuses show
 * no button.
 */
fun ActionViewModel.dispatchAppStatusAction(appStatus: AppStatus) {
    when (appStatus) {
        AppStatus.FORCE_UPDATE -> {
            val link = GlobalContext.get().get<FeatureToggleManager>().getStringFeature(TextFlag.TEXT_ForceUpgradeAppLink)
            if (link != null) {
                ExternalLinkOpener().openUri(link)
            }
        }
        AppStatus.FORCE_UPDATE_ALT, AppStatus.REFRESH -> dispatch(LoadAccountPreferences(true))
        else -> Unit
    }
}
