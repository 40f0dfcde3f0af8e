@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package Gb

import androidx.activity.ComponentActivity
import app.actions2.ActionViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

/**
 * Provides the [ActionViewModel] of an activity (the deep link activity: kind 0, the app flip
 * activity: 1, the secure activity: 3): the view model lives in the activity's viewModelStore, so
 * every caller scoped to that activity shares it (as app.dispatch4.ProvisioningViewModelProvider
 * does for the provisioning activity).
 */
class ViewModelInitializer(
    private val kind: Int,
    private val activity: ComponentActivity,
) : () -> ActionViewModel {
    override fun invoke(): ActionViewModel =
        resolveViewModel(
            ActionViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null,
        )
}
