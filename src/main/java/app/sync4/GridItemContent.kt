package app.sync4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * One cell of a grid of [items] ([kind] 1): the item's text, bold when it is the value of
 * [selection]; a tap makes it the value where [selection] can be written. A lazy grid item body in
 * compiled form: scope, index, composer and changed flags in.
 */
class GridItemContent(
    private val kind: Int,
    private val items: List<*>,
    private val selection: State<*>,
) : Function4<Any?, Int, Composer, Int, Unit> {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (cell(index) as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    private fun cell(index: Int): @Composable () -> Unit = {
        val item = items[index]
        val selected = selection.value == item
        Text(
            item.toString(),
            modifier = Modifier.fillMaxWidth().clickable {
                @Suppress("UNCHECKED_CAST")
                (selection as? MutableState<Any?>)?.value = item
            }.padding(8.dp),
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
