package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import java.util.UUID

/**
 * Gives [content] its own saved state in [holder], under a key that this place in the composition
 * keeps across configuration changes.
 */
@Composable
fun SaveableEntryProvider(holder: SaveableStateHolder, content: @Composable () -> Unit) {
    val key = rememberSaveable { UUID.randomUUID().toString() }
    holder.SaveableStateProvider(key, content)
}
