package Q0

/** The R8-merged name under which the code names Compose's FocusManager (.ci/library-names.md: Q0.j). */
typealias j = androidx.compose.ui.focus.FocusManager
