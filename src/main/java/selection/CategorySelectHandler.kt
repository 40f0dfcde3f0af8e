package selection

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import caldatia.SelectionMapper
import matchers.CategoryMatcher
import presentation.LinkedSelectorModel
import presentation.SelectorCategory
import presentation.SelectorOption

/**
 * A category picked by name in a two-column selector: the category, its option labels and values
 * change to it, its first option is picked and [onValueSelect] gets that option's value.
 */
class CategorySelectHandler(
    private val model: LinkedSelectorModel,
    private val onValueSelect: (String) -> Unit,
    private val category: MutableState<SelectorCategory>,
    private val values: MutableState<List<String>>,
    private val categoryOptions: MutableState<List<String>?>,
    private val selectedIndex: MutableIntState,
    private val option: MutableState<SelectorOption>,
) : (String) -> Unit {
    override fun invoke(name: String) {
        val picked = model.categoryNamed(name) ?: return
        category.value = picked
        values.value = model.valuesFor(picked)
        categoryOptions.value = SelectionMapper.optionsFor(model.categories, CategoryMatcher(29, category))
        selectedIndex.intValue = 0
        val first = model.categories[picked].orEmpty().firstOrNull() ?: return
        option.value = first
        onValueSelect(first.value)
    }
}
