package app.layout

import androidx.compose.ui.Modifier

/** A modifier as app.compose4.DefaultsInvoker passes it on (no members of its own). */
interface ModifierChain : Modifier
