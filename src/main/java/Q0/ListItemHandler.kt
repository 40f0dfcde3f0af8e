package Q0

/** The focus manager an entry list hands to its rows (as [j]). */
typealias ListItemHandler = androidx.compose.ui.focus.FocusManager
