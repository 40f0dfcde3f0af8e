package app.modifier

import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** A list item that can be chosen: selectable (as a radio button) while [enabled]. */
fun Modifier.selectableItem(enabled: Boolean, selected: Boolean, onClick: () -> Unit): Modifier =
    selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick)
