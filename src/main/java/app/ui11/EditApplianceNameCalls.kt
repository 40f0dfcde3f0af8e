/*
 * Runs the rename screen for compiled callers by invoking a composable lambda around it with the
 * caller's composer and flags.
 */
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel

/** The rename screen ([ApplianceScreens.RenameApplianceScreen]) in the compiled form that app/appliance/nav2/RouteContent.kt calls (route 18, edit_appliance_name). */
object EditApplianceNameCalls {
    @JvmStatic
    fun showNotificationsScreen(changed: Int, owner: ActionViewModel, nav: NavHostController, composer: Composer) {
        val body: @Composable () -> Unit = { ApplianceScreens.RenameApplianceScreen(owner, nav) }
        // A composable no-argument lambda compiles to a Function2 of Composer and Int.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
