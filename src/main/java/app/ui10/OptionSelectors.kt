package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import selector.ListItems
import selectors.SelectorSize

// The option selector ([ItemSelector]) in the compiled form hand-compiled screens call it.

@Suppress("UNCHECKED_CAST")
private fun composeBody(body: @Composable () -> Unit, composer: Composer, changed: Int) {
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

/**
 * [ItemSelector] over [items] with [selectedId] chosen; a pick hands the entry's id to [onSelect].
 * A set bit of [defaults] (1 modifier, 2 enabled, 4 selectedEnabled, 8 height) keeps that
 * argument's default.
 */
fun OptionSelector(
    modifier: Modifier?,
    enabled: Boolean,
    selectedEnabled: Boolean,
    height: SelectorSize?,
    items: ListItems,
    selectedId: String?,
    onSelect: Function1<*, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    @Suppress("UNCHECKED_CAST")
    val onPick = onSelect as (Any?) -> Any?
    composeBody({
        ItemSelector(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            enabled = if (defaults and 2 != 0) false else enabled,
            selectedEnabled = if (defaults and 4 != 0) false else selectedEnabled,
            height = if (defaults and 8 != 0 || height == null) SelectorSize.LARGE else height,
            items = items,
            selectedId = selectedId,
            onItemSelection = { onPick(it) },
        )
    }, composer, changed)
}
