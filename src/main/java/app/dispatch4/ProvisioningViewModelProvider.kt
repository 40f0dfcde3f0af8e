/*
 * Resolves the ActionViewModel through Koin using the activity's own ViewModelStore, default
 * creation extras and Koin scope. As a result, the view model lives in the activity's store and
 * shares its lifetime. The file-level opt-in covers the Koin calls marked with KoinInternalApi.
 * Both providerId branches make the same call, so the id does not change the result.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dispatch4

import androidx.activity.ComponentActivity
import app.actions2.ActionViewModel
import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

/**
 * Provides the [ActionViewModel] scoped to the provisioning activity.
 */
class ProvisioningViewModelProvider(
    private val activity: ProvisioningActivity,
    private val providerId: Int
) : () -> ActionViewModel {
    override fun invoke(): ActionViewModel {
        when (providerId) {
            0 -> {
                val owner: ComponentActivity = activity
                // In order, the null arguments leave the key, the qualifier and the parameters
                // unset.
                return resolveViewModel(
                    ActionViewModel::class,
                    owner.viewModelStore,
                    null,
                    owner.defaultViewModelCreationExtras,
                    null,
                    owner.getKoinScope(),
                    null
                )
            }
            else -> {
                val owner: ComponentActivity = activity
                // This call is identical to branch 0, so any providerId other than 0 produces the
                // same view model.
                return resolveViewModel(
                    ActionViewModel::class,
                    owner.viewModelStore,
                    null,
                    owner.defaultViewModelCreationExtras,
                    null,
                    owner.getKoinScope(),
                    null
                )
            }
        }
    }
}
