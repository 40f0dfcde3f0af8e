package app.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A tap on the element runs [action] (with no argument of its own). */
fun Modifier.withAction(action: (Any?) -> Unit): Modifier = this.clickable { action(null) }
