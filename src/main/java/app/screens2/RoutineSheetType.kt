package app.screens2

/** Which sheet the routine screen shows over its editor (CYCLE.md ruling 2: the entries its callers name). */
enum class ScanStatus {
    AC_MODE,
}
