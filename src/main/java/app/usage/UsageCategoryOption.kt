package app.usage

/**
 * One entry of the usage category selector: the text it shows ([displayText]) and the category it
 * selects ([resourceEntity]).
 */
data class UsageCategoryOption(
    val displayText: String,
    val resourceEntity: UsageCategory,
)
