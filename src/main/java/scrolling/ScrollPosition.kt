package scrolling

/** How far a screen is scrolled. */
typealias ScrollPosition = androidx.compose.foundation.ScrollState
