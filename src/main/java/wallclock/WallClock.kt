package wallclock

/** The wall clock time; [kind] is the clock's kind as its maker gives it. */
class WallClock(val kind: Int) {
    fun getTime(): Long = System.currentTimeMillis()
}
