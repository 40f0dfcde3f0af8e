package app.selection

/** An option offering its values by position: [atIndex] gives the value at [index], null past its end. */
interface SelectableOption {
    fun atIndex(index: Int): Any?
}
