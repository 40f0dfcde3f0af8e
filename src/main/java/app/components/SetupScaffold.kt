package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The scaffold of a setup step: a top row with the back button (when [showBackButton]) and the
 * close button (when [isCloseVisible], calling [onClose]), the flow's [progress] bar (hidden on an
 * error), the [header], then the [content], or a spinner while [isLoading].
 */
@Composable
fun SetupScaffold(
    isLoading: Boolean,
    showBackButton: Boolean,
    isCloseVisible: Boolean,
    onClose: () -> Unit,
    hasError: Boolean,
    header: @Composable () -> Unit,
    progress: Float?,
    content: @Composable () -> Unit,
    onBack: () -> Unit = onClose,
) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            if (showBackButton) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            } else {
                Box {}
            }
            if (isCloseVisible) {
                IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
        }
        if (progress != null && !hasError) {
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
        }
        header()
        if (isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            content()
        }
    }
}
