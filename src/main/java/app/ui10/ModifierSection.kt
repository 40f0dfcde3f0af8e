package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui11.AppText as Text

/**
 * A section of [items] inside a modifier, in the compiled form app.coroutine7.DispatchLambda (kind
 * 8) calls (the changed flags first): one line of text an item, as app.screens2's DialogListContent
 * draws its items.
 */
object ModifierSection {
    @JvmStatic
    fun ModifierSectionContent(changed: Int, modifier: Modifier, items: List<*>, composer: Composer) =
        app.ui11.composeInline(composer, changed) {
            Column(modifier = modifier) {
                items.forEach { item -> Text(text = item?.toString() ?: "") }
            }
        }
}
