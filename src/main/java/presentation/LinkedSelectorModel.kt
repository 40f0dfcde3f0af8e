package presentation

/** A category of a two-column selector, by [name]. */
data class SelectorCategory(val name: String)

/** An option of a category: shown as [label], picked as [value]. */
data class SelectorOption(val label: String, val value: String)

/** Where a selector's category labels come from. */
fun interface SelectorSource {
    fun labels(): List<String>
}

/**
 * A selector of a [category] and one of its options ([option]): the [categories] with their
 * options, the picked option's position ([selectedIndex]) and the category labels ([source]).
 */
class LinkedSelectorModel(
    val category: SelectorCategory,
    val option: SelectorOption,
    val categories: Map<SelectorCategory, List<SelectorOption>>,
    val selectedIndex: Int,
    val source: SelectorSource,
) {
    /** The labels of [category]'s options. */
    fun valuesFor(category: SelectorCategory): List<String> = categories[category].orEmpty().map { it.label }

    /** The category named [name], if there is one. */
    fun categoryNamed(name: String): SelectorCategory? = categories.keys.firstOrNull { it.name == name }
}
