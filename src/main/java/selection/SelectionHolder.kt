package selection

/** Holds the item the user picked on a map screen (none until one is picked). */
class SelectionHolder {
    var selected: Any? = null
}
