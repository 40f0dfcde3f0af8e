package app.node

import androidx.compose.ui.Modifier

/*
 * Compose layout values under the short names that hand-compiled layout code uses.
 */

/** Compose foundation's arrangements: a is Start (rows), c is Top (columns). */
object Arrangement {
    @JvmField val a: androidx.compose.foundation.layout.Arrangement.Horizontal =
        androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val c: androidx.compose.foundation.layout.Arrangement.Vertical =
        androidx.compose.foundation.layout.Arrangement.Top
}

/** Compose UI's alignments: Z is Top (in a row), r0 is CenterHorizontally (in a column). */
object Alignment {
    @JvmField val Z: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
    @JvmField val r0: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
}

/** The empty modifier (Modifier.Companion). */
object ModifierCompanion {
    @JvmField val a: Modifier = Modifier
}
