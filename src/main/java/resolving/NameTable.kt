// Stands in for kotlin-reflect's NameResolver, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package resolving

/** The names of a class's metadata, by index. */
class NameTable(private val names: List<String>) {
    fun name(index: Int): String = names[index]
}
