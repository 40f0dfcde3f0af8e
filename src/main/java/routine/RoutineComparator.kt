package routine

/** Orders routines (their tasks); ties are broken by the caller. */
fun interface RoutineComparator {
    fun compare(first: Any?, second: Any?): Int
}
