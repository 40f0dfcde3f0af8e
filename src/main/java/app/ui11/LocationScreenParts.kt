package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.TextKey
import app.connectivity2.LabelResolver

/**
 * The location step of the setup: its [title], its toolbar, and the text ([body]) that says why
 * the app asks for the location.
 */
data class LocationScreenState(
    val title: TextKey,
    val body: TextKey,
    val toolbarState: Any? = null,
)

/** A semantics block that reads [outer] as the node's description (kind 26: a label with an icon). */
class LabelSemantics(val typeId: Int, val outer: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = outer
    }
}

/** The body of the location step (kind 15): why the app asks, and the button that asks. */
fun locationScreenContent(
    resolver: LabelResolver,
    screenState: LocationScreenState,
    requestLocationPermission: () -> Unit,
    kind: Int,
): @androidx.compose.runtime.Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = resolver.label(screenState.body))
        Button(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), onClick = requestLocationPermission) {
            Text(text = resolver.label(screenState.title))
        }
    }
}

/** The bottom bar of the location step (kind 11): nothing beyond the body's button. */
fun locationScreenBottomBar(
    resolver: LabelResolver,
    screenState: LocationScreenState,
    viewModel: ActionViewModel,
    kind: Int,
): @androidx.compose.runtime.Composable () -> Unit = {}
