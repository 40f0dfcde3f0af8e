package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.ListItems
import app.ui11.composeInline

/** Selectors in the compiled form of app.ui10's shop composables (ShopComposables is a file facade). */
object ShopSelectors {
    /**
     * A selector: the [selected] entry's text, with the [content] (the list of [options] to pick
     * from) under it. Defaults bits 0-3 leave the modifier, the two flags and the label unset;
     * [label] is shown over the selection when given; a [disabled] selector is dimmed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun selectAppliance(
        modifier: Modifier?, disabled: Boolean, p2: Boolean, label: String?, options: ListItems, selected: String,
        content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val mod = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val isDisabled = if (defaults and 2 != 0) false else disabled
        val title = if (defaults and 8 != 0) null else label
        composeInline(composer, changed) {
            Column(mod.fillMaxWidth()) {
                if (title != null) Text(title, style = MaterialTheme.typography.labelMedium)
                Text(
                    selected,
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = MaterialTheme.typography.bodyLarge,
                    color = if (isDisabled) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f) else MaterialTheme.colorScheme.onSurface,
                )
                if (options.items.isNotEmpty()) SelectorContent(content as? Function2<Composer, Int, Unit>)
            }
        }
    }

    @Composable
    private fun SelectorContent(content: Function2<Composer, Int, Unit>?) {
        content?.invoke(currentComposer, 1)
    }
}
