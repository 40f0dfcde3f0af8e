package app.errors

class QuietException(message: String, val kind: Int) : Throwable(message) {

    /**
     * Defaults to kind 3, which keeps a stack trace.
     */
    constructor(message: String) : this(message, 3)

    init {
        // The superclass constructor runs before kind is set, so kinds that keep a stack trace capture it here.
        if (kind != 0 && kind != 1 && kind != 4) {
            fillInStackTrace()
        }
    }

    /**
     * Kinds 0, 1 and 4 skip stack capture and return this unchanged; other kinds record the normal
     * trace.
     */
    override fun fillInStackTrace(): Throwable = when (kind) {
        0, 1, 4 -> synchronized(this) { this }
        else -> super.fillInStackTrace()
    }
}
