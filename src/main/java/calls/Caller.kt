package calls

/** Calls one function, constructor or accessor reflectively with the given arguments. */
interface Caller {
    fun call(args: Array<*>): Any?
}
