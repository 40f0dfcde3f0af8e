package app.ui.modifier

import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Makes one option of a row selectable: a tap while [enabled] hands [index] to [onClick]. */
fun Modifier.optionClickable(enabled: Boolean, selected: Boolean, onClick: (Int) -> Unit, index: Int): Modifier =
    selectable(selected = selected, enabled = enabled, role = Role.Tab) { onClick(index) }
