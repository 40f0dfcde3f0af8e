package selectors

/** Selector options from a list whose elements are selector options (or null). */
fun SelectorOptions(options: List<*>): SelectorOptions = SelectorOptions(options.map { it as SelectorOption? })
