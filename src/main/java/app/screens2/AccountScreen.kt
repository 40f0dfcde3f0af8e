@file:JvmName("AccountScreen")
package app.screens2

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * AccountDetails in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key, with a back button through the controller.
 */
@Suppress("UNUSED_PARAMETER")
fun AccountDetails(
    title: String,
    subtitle: String,
    account: app.account.AccountInfo,
    navController: androidx.navigation.NavController,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("AccountDetails", navController, composer, changed)
}
