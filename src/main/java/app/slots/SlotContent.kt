package app.slots

import androidx.compose.runtime.Composer
import app.components.StyledText
import app.feed.model.CustomLeading
import app.feed12.AvoidOverloadingSuggestion
import androidx.compose.ui.Modifier
import theme.AppTheme

/**
 * Content of a list row's slot, merged by the build and told apart by [kind] (a Composer and a
 * changed int in): 7 draws a feed row's own leading content ([CustomLeading.content]); 28 the
 * trailing part of the overloading suggestion (its description). Other kinds draw nothing.
 */
class SlotContent(private val kind: Int, private val value: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        when (kind) {
            7 -> ((value as CustomLeading).content as? (Any?, Any?) -> Any?)?.invoke(c, 0)
            28 -> StyledText(
                Modifier, (value as AvoidOverloadingSuggestion).description, 0, AppTheme.typography.bodyStyle(),
                AppTheme.colors.secondaryText, 0, 0, 0, false, null, false, null, c, 0, 0, 0b111111100101,
            )
        }
        return Unit
    }
}
