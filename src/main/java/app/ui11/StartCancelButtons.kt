package app.ui11

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The start/cancel button's place in the form the compiled screens call (app.country.select.ComposeRenderBridge kind 3). */
object StartCancelButtons {
    /**
     * The place of the start or cancel button when no appliance or callback is given (the tree's
     * app.screens2.StartCancelButton takes both): an empty strip of the button's height.
     */
    @JvmStatic
    @Composable
    fun StartCancelButton(modifier: Modifier) {
        Spacer(modifier = modifier.height(48.dp))
    }
}
