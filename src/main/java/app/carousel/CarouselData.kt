package app.carousel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import theme.AppTheme

/**
 * A list shown between a header and a footer slot (HoodFilterGuideLambda kind 4): its [items], one
 * row each.
 */
data class CarouselData(val items: List<CarouselEntry>)

/**
 * One row of a [CarouselData]: its [key], its [title], and, where the row draws more than its
 * title, its own [content].
 */
data class CarouselEntry(
    val key: String,
    val title: String,
    val content: (@Composable () -> Unit)? = null,
)

/**
 * The header or footer slot of a [CarouselData] list in its compiled form ([index] 0: the header,
 * 1: the footer): it draws [slot], a composable of the composer and its flags.
 */
class CarouselSlot(private val slot: Function2<*, *, *>, val index: Int) : (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (slot as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/**
 * Row [index] of [data]'s list in its compiled form ([items] is that list): the entry's own
 * content, or its title. With [showDividers], every row but the last is followed by a divider.
 */
class CarouselItem(
    private val items: List<CarouselEntry>,
    private val data: CarouselData,
    private val showDividers: Boolean,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    private val body: @Composable (Int) -> Unit = { index ->
        CarouselRow(items[index], showDividers && index != items.lastIndex)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (body as Any as (Int, Composer, Int) -> Unit).invoke(index, composer, 0)
    }
}

@Composable
private fun CarouselRow(entry: CarouselEntry, divider: Boolean) {
    val content = entry.content
    if (content != null) {
        content()
    } else {
        Text(entry.title, Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small))
    }
    if (divider) {
        HorizontalDivider()
    }
}
