package app.ui5

import androidx.compose.foundation.layout.PaddingValues

/** Insets of the given [padding] (a padding made by the PaddingValues(...) factories). */
fun CustomInsets(padding: PaddingValues): CustomInsets = PaddingInsets.of(padding)
