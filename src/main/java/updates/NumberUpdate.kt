package updates

/** A new number of a number entry, whether it differs from the saved one, and the kind of the update. */
data class NumberUpdate(val value: Int, val changed: Boolean, val kind: Int)
