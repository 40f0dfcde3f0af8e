@file:JvmName("ProfileScreen")
package app.screens2

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * ProfileOverview in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key, with a back button through the controller.
 */
@Suppress("UNUSED_PARAMETER")
fun ProfileOverview(
    profile: app.profile.ProfileData,
    account: app.account.AccountState,
    navController: androidx.navigation.NavController,
    state: app.state.ScreenState,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ProfileOverview", navController, composer, changed)
}
