/*
 * Runtime exception base with constructors for a message, an optional cause and an unused int
 * marker.
 */
package errors

open class ServiceException : RuntimeException {
    constructor(errorMessage: String) : this(errorMessage, null)

    constructor(errorMessage: String, cause: Throwable?) : super(errorMessage, cause)

    /**
     * The marker is never read, but it lets this constructor take a nullable message without
     * clashing with the (String, Throwable?) signature.
     */
    constructor(message: String?, cause: Throwable?, marker: Int) : super(message, cause)
}
