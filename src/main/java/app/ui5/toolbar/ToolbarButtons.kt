package app.ui5.toolbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** A button of a panel's top bar that runs [onClick]. */
sealed class ToolbarButton(val onClick: () -> Unit) {
    @Composable
    abstract fun Content()
}

/** The top bar's back button. */
class BackButton(onClick: () -> Unit) : ToolbarButton(onClick) {
    @Composable
    override fun Content() {
        IconButton(onClick = onClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}

/** The top bar's close button. */
class CloseButton(onClick: () -> Unit) : ToolbarButton(onClick) {
    @Composable
    override fun Content() {
        IconButton(onClick = onClick) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
