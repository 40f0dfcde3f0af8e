package buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import cards.CardStyle

/** The button bar in the form the section screens call it (buttons.ButtonBar is the file facade of the composable). */
object ButtonBarSection {
    /** A button bar card styled by [params] holding [tileContent] (a composable lambda object). */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Bar(params: CardStyle, tileContent: Function2<Composer, Int, Unit>) {
        val content = tileContent as @Composable () -> Unit
        ButtonBar(params = params) { content() }
    }
}
