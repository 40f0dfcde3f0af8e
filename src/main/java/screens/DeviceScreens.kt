package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui11.composeInline

/** The device destination, in the form in which the written-out destination bodies call it. */
object DeviceScreens {
    /**
     * The screen of [device] (an appliance: the what's-new screen of its firmware update): a tap opens it ([onOpen]) when the user has [fullAccess]; [onEvent]
     * hears the screen's events.
     */
    fun DeviceScreen(
        modifier: Modifier?,
        navController: NavHostController,
        onEvent: Function2<*, *, *>,
        device: Any,
        fullAccess: Boolean,
        onOpen: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, 0) {
            // An appliance (route whatsNewOTAViewRoute): the what's-new screen of its firmware update; its
            // update button starts the update and then opens the appliance ([onOpen]).
            if (device is app.appliance.model.Appliance) {
                app.ota.WhatsNewScreen(device, navController, onOpen)
            } else Column((modifier ?: Modifier).fillMaxWidth()) {
                val rowModifier = if (fullAccess) Modifier.fillMaxWidth().clickable { onOpen() } else Modifier.fillMaxWidth()
                Text(device.toString(), modifier = rowModifier.padding(16.dp))
            }
        }
    }
}
