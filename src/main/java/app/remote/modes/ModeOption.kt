package app.remote.modes

/** One option of a remote mode picker: its [icon] (drawable id, null: none), its [key] and its shown [label]. */
data class ModeOption(val icon: Int?, val key: String, val label: String)
