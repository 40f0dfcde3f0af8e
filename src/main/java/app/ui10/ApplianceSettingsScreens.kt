package app.ui10

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.navigation9.showPlainDestination

/** The appliance settings destination in the compiled form app.navigation9.DestinationComposer calls. */
object ApplianceSettingsScreens {
    /** No file gives this screen's content: it shows its title key and a back button. */
    @JvmStatic
    fun ApplianceSettingsScreen(navController: NavController, composer: Composer, changed: Int) {
        showPlainDestination("ApplianceSettingsScreen", navController, composer, changed)
    }
}
