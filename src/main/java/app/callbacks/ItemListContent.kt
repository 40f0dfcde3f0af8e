package app.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.hood.ui.ListItem as MenuItem

/**
 * The content of a panel of selectable rows (merged lambda class, kind 0: ComposeItemLambda's panel).
 * Each of [items] is a row with its label, the selected one in bold; a tap hands the row's index to
 * [onSelect], as SelectionLambda kind 1 does for the same list.
 */
class ItemListContent(
    val kind: Int,
    val onSelect: Function1<Any?, Any?>,
    val items: List<*>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        val body: @Composable () -> Unit = { ItemRows(items, onSelect) }
        composer.startReplaceGroup(1431290213)
        composableLambdaInstance(1431290213, true, body).invoke(composer, changed and 0xe)
        composer.endReplaceGroup()
        return Unit
    }
}

@Composable
private fun ItemRows(items: List<*>, onSelect: Function1<Any?, Any?>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        items.forEachIndexed { index, entry ->
            val item = entry as MenuItem
            Text(
                text = item.label,
                fontWeight = if (item.selected) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = item.enabled) { onSelect.invoke(index) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
            if (index != items.lastIndex) HorizontalDivider()
        }
    }
}
