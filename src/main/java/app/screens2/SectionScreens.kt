package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** A section of a screen (app.lambdas.SectionContent kind 0 draws it in its compiled form). */
object SectionScreens {
    /** The section's [content], the width of the screen. */
    @JvmStatic
    @Composable
    fun section(content: Function2<Composer, Int, Any?>) {
        Column(modifier = Modifier.fillMaxWidth()) { content(currentComposer, 0) }
    }
}
