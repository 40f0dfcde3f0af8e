package app.device

/** A day of the week, in ISO order, with its ISO-8601 number ([isoValue]: Monday 1 to Sunday 7). */
enum class HistoryContinuation(val isoValue: Int) {
    MON(1),
    TUE(2),
    WED(3),
    THU(4),
    FRI(5),
    SAT(6),
    SUN(7),
}
