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
import app.core.Preconditions
import scopes.ScopeHolder

/** The precondition page that display.config.DispatchLambda (kind 3) restarts. */
object ScopeHolderComposables {

    /**
     * What stands in the app's way ([preconditions]: its label over its details; nothing while both
     * are null), with a progress indicator while [isProcessing]; while [enabled] and not processing,
     * a tap runs [onRetry]. [scope] is the screen's holder (no members).
     */
    @JvmStatic
    @Composable
    fun ScopeHolderContent(
        scope: ScopeHolder,
        modifier: Modifier = Modifier,
        enabled: Boolean,
        preconditions: Preconditions,
        isProcessing: Boolean,
        onRetry: () -> Unit,
    ) {
        Column(
            modifier = modifier.fillMaxWidth().clickable(enabled = enabled && !isProcessing, onClick = onRetry).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            preconditions.label?.let { Text(text = it) }
            preconditions.details?.let { Text(text = it, modifier = Modifier.padding(top = 8.dp)) }
            if (isProcessing) {
                CircularProgressIndicator(modifier = Modifier.padding(top = 16.dp))
            }
        }
    }
}
