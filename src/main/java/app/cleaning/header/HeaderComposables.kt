package app.cleaning.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/** The cleaning screen's header. */
object HeaderComposables {
    /** The top bar: a back control (the [navController] goes back) and the session control ([onSessionSelected] with the first session). */
    @Composable
    fun TopBar(navController: NavController, onSessionSelected: (Any?) -> Any?) {
        Row(Modifier.fillMaxWidth().padding(16.dp)) {
            Text("←", Modifier.clickable { navController.popBackStack() }.padding(end = 16.dp))
            Text("⋯", Modifier.weight(1f).clickable { onSessionSelected(0) })
        }
    }
}
