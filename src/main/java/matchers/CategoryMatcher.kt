package matchers

import androidx.compose.runtime.MutableState
import presentation.SelectorCategory

/** Whether a category is the one picked in [category] (kind 29, the only one built). */
class CategoryMatcher(private val kind: Int, private val category: MutableState<SelectorCategory>) : (SelectorCategory) -> Boolean {
    override fun invoke(candidate: SelectorCategory): Boolean = candidate == category.value
}
