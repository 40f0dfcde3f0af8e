package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.ui11.ListActions

/**
 * The compiled-form entry that app/list/ui/SelectionActionLambda.java (kind 0) replays: [StyledText]
 * (the text that shrinks to fit, SettingsScreens2.kt) for an annotated text, with its line count,
 * alpha, scale, indices and colour (the packed value), then the composer and the changed flags; the
 * plain text's entry (app.ui11.ListActions) draws it.
 */
object SelectionActions {
    @JvmStatic
    fun applySelection(
        modifier: Modifier?,
        text: AnnotatedString,
        style: TextStyle,
        lineCount: Int,
        alpha: Float,
        scale: Double,
        index: Int,
        extraIndex: Int,
        seed: Long,
        composer: Composer,
        changed: Int,
    ) {
        ListActions.applyListAction(modifier, text.text, style, lineCount, alpha, scale, index, extraIndex, seed, composer, changed)
    }
}
