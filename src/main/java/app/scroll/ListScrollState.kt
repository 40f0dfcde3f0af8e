package app.scroll

/** A list's scroll position (LazyListState). */
typealias ListScrollState = androidx.compose.foundation.lazy.LazyListState
