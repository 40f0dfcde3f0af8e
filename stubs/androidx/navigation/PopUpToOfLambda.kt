// Adapter, not library code: Navigation's popUpTo takes a PopUpToBuilder.() -> Unit. Code written from
// the compiled form passes one of the program's merged lambda classes, typed (Any?) -> Any?, whose
// branch casts its argument to PopUpToBuilder; this hands it on to the real popUpTo unchanged.
package androidx.navigation

/** popUpTo([route]) with [popUpToBuilder] applied to the PopUpToBuilder, as the library does. */
fun NavOptionsBuilder.popUpTo(route: String, popUpToBuilder: (Any?) -> Any?) {
    popUpTo(route) { popUpToBuilder(this) }
}
