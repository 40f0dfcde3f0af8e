package presentation

/** A wheel selector: its [label], its [options] and which one is picked ([selected]; none: -1). */
class SelectorModel(val label: String, val options: List<String>, private val selected: Int = -1) {
    /** The position of the picked option (-1: none). */
    fun selectedIndex(): Int = selected
}
