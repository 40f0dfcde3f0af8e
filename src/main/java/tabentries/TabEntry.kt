package tabentries

/** A tab bar entry: the destination its tab opens. */
data class TabEntry(val destination: Any?)
