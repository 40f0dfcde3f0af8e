package app.modifier

import androidx.compose.ui.Modifier

/** Adapter, not library code: the empty modifier (Modifier companion). */
object BaseModifier {
    @JvmField val instance: Modifier = Modifier
}
