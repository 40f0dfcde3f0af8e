package app.handlers

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation9.composeInto

/**
 * A Column in the compiled form that [PollenScreenRenderer] (kind 2, the empty pollen data state)
 * calls with its composer: the content is written with the same explicit composer.
 */
internal fun columnIn(composer: Composer, modifier: Modifier, horizontalAlignment: Alignment.Horizontal, content: () -> Unit) {
    composeInto(composer, 0) {
        Column(modifier = modifier, horizontalAlignment = horizontalAlignment) { content() }
    }
}
