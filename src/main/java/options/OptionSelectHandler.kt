package options

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import presentation.LinkedSelectorModel
import presentation.SelectorCategory
import presentation.SelectorOption

/** An option of the picked category picked by its value (or label): it is kept and [onValueSelect] gets its value. */
class OptionSelectHandler(
    private val model: LinkedSelectorModel,
    private val onValueSelect: (String) -> Unit,
    private val selectedIndex: MutableIntState,
    private val category: MutableState<SelectorCategory>,
    private val option: MutableState<SelectorOption>,
) : (String) -> Unit {
    override fun invoke(picked: String) {
        val options = model.categories[category.value].orEmpty()
        val index = options.indexOfFirst { it.value == picked || it.label == picked }
        if (index < 0) return
        selectedIndex.intValue = index
        option.value = options[index]
        onValueSelect(options[index].value)
    }
}
