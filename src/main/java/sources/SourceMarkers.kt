// Stands in for kotlin-reflect's SourceElement, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package sources

/** Where a declaration comes from; NONE for declarations read from metadata. */
enum class SourceMarkers { NONE }
