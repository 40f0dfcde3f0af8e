package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver

/**
 * A state page of one [message] (ScreenStates.MessageState, display.config.DispatchLambda kind 2):
 * the message, with a progress indicator while [isProcessing]; while [enabled] and not processing, a
 * tap runs [onAction]. [labelResolver] is the screen's label source: the message comes resolved.
 */
@Composable
fun MessageStateContent(
    modifier: Modifier = Modifier,
    labelResolver: LabelResolver,
    enabled: Boolean,
    message: String,
    isProcessing: Boolean,
    onAction: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().clickable(enabled = enabled && !isProcessing, onClick = onAction).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message)
        if (isProcessing) {
            CircularProgressIndicator(modifier = Modifier.padding(top = 16.dp))
        }
    }
}
