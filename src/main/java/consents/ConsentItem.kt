package consents

/** A consent the user gives: its key. */
data class ConsentItem(val key: String)
