package caldatia

import presentation.SelectorCategory
import presentation.SelectorOption

/** The options of a selector's categories. */
object SelectionMapper {
    /** The values of the options of the first category that [matches]; null where none does. */
    fun optionsFor(categories: Map<SelectorCategory, List<SelectorOption>>, matches: (SelectorCategory) -> Boolean): List<String>? =
        categories.entries.firstOrNull { matches(it.key) }?.value?.map { it.value }
}
