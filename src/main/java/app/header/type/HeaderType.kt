package app.header.type

/** How a sheet's header sets its title (the kinds its callers name). */
enum class HeaderType {
    INLINE,
}
