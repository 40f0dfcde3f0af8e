package app.screens2

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * The done and edit buttons of a list item (LazyFactory.ActionButtons hands on to it): two icon
 * buttons, each calling its action; [enabled] false disables both.
 */
@Composable
fun DoneEditButtons(onDone: () -> Unit, onEdit: () -> Unit, enabled: Boolean) {
    Row {
        IconButton(onClick = onDone, enabled = enabled) { Icon(Icons.Filled.Check, contentDescription = null) }
        IconButton(onClick = onEdit, enabled = enabled) { Icon(Icons.Filled.Edit, contentDescription = null) }
    }
}
