// Stands in for Compose's pointer input change, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package pointer

/** A change of a pointer. */
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
