/*
 * Holds one reusable composable lambda that adds a spacer with 24dp of top padding inside an
 * AnimatedVisibilityScope.
 */
package app.device.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddedBlockContent {
    @JvmField
    val instance: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(Modifier.padding(top = 24.dp))
    }
}
