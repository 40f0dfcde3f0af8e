package app.flow12

/**
 * What went wrong in a use case or repository call: a message, the exception behind it if any, and
 * an error code where the server gave one. [Failure] carries it; more specific errors extend it.
 */
open class PelrovoError @JvmOverloads constructor(
    open val message: String? = null,
    open val cause: Throwable? = null,
    open val errorCode: Int? = null,
) {
    /** The exception behind the error; the same as [cause]. */
    val throwable: Throwable? get() = cause

    override fun equals(other: Any?): Boolean =
        other is PelrovoError && other.javaClass == javaClass &&
            other.message == message && other.cause == cause && other.errorCode == errorCode

    override fun hashCode(): Int = ((message?.hashCode() ?: 0) * 31 + (cause?.hashCode() ?: 0)) * 31 + (errorCode ?: 0)

    override fun toString(): String = "${javaClass.simpleName}(message=$message, cause=$cause, errorCode=$errorCode)"
}
