@file:JvmName("NotificationScreen")
package app.ui10

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * NotificationContent in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key, with a back button through the controller.
 */
@Suppress("UNUSED_PARAMETER")
fun NotificationContent(
    viewModel: app.main.MainViewModel,
    navController: androidx.navigation.NavController,
    notification: app.notifications.NotificationItem,
    onDismiss: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("NotificationContent", navController, composer, changed)
}
