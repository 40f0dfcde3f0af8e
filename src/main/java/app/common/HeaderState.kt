package app.common

/** A screen header: its [title]. */
data class HeaderState(val title: String)
