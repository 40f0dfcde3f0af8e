package app.layout

/** The row scope the bottom navigation bar's items are laid out in. */
typealias RowLayoutScope = androidx.compose.foundation.layout.RowScope
