package app.modifier

import androidx.compose.ui.Alignment

/** Adapter, not library code: Compose's horizontal alignments under the names compiled screens give them. */
object Alignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
}
