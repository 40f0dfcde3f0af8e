package app.ui10

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.ui5.FullPanel
import topbar.BackHandlerState

/** The account's screens in the compiled form that app/appliance/nav2/RouteContent.kt calls them in. */
object ProfileScreens {
    /**
     * Id 0: the appliance data screen of the account (the account view's "appliance data" button): a titled
     * panel with the screen's text, and a back action. The screen's own content (app.account's
     * ApplianceDataViewModel, a screen the server describes) has no drawing in the tree.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun ApplianceDataMenu(changed: Int, owner: ActionViewModel, nav: NavHostController, composer: Composer) {
        val body: @Composable () -> Unit = {
            FullPanel(
                title = ResourceStrings.getString2(Keys.keyOf("ApplianceData_Title")),
                backHandlerState = BackHandlerState(onClick = { nav.popBackStack() }, contentDescription = "TopNavBar back button"),
                content = {
                    Text(
                        ResourceStrings.getString2(Keys.keyOf("ApplianceData_Body")),
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                },
            )
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
