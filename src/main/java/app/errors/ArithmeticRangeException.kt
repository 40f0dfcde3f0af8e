package app.errors

/**
 * Date arithmetic whose result is out of the supported range (as kotlinx-datetime's
 * DateTimeArithmeticException); [mask] is the default-argument mask its compiled callers pass.
 */
class ArithmeticRangeException(message: String, val mask: Int = 0) : RuntimeException(message)
