// Stands in for kotlin-reflect's Name, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package naming

/** A declaration's name. */
data class Identifier(val value: String)
