package indicator

/** Which page indicator a sheet panel shows under its top bar. */
enum class PageIndicator {
    /** A list of pages: no dots, the pages follow one another. */
    List,
}
