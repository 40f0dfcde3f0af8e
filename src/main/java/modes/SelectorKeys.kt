package modes

/**
 * The capabilities entries whose values are read option by option (selectors). No caller names
 * one, so the set is empty (placeholder).
 */
object SelectorKeys {
    val keys: Set<String> = emptySet()
}
