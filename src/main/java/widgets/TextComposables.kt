package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui10.SectionHeader

/** Text pieces that the screens call under this name. */
object TextComposables {
    /** The title over a section of a screen, announced as a heading ([SectionHeader]). */
    @JvmStatic
    @Composable
    fun SectionTitle(modifier: Modifier = Modifier, text: String) {
        SectionHeader(modifier = modifier, text = text)
    }
}
