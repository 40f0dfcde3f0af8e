package sheets

import actions.ScreenActions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.api.Keys
import app.connectivity2.LabelResolver
import app.ui11.composeInline
import navactions.ReferenceAction

/** The welcome destination, in the form in which the written-out destination bodies call it. */
object WelcomeScreens {
    /** The welcome screen ([variant] 0): a get-started button that runs [onStart]; [onEvent] hears its events. */
    fun WelcomeScreen(
        variant: Int,
        onStart: () -> Unit,
        onEvent: ReferenceAction,
        actions: ScreenActions,
        navController: NavHostController,
        composer: Composer,
    ) {
        val text = LabelResolver.getString(Keys.textKey("GetStarted_Button"))
        composeInline(composer, 0) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Button(onClick = onStart, modifier = Modifier.fillMaxWidth()) { Text(text) }
            }
        }
    }
}
