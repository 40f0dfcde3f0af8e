/*
 * ServiceException subtype whose constructors both go through the marker constructor, passing 0.
 */
package errors

open class ServiceMessageException : ServiceException {
    constructor(errorMessage: String) : super(errorMessage, null, 0)

    /**
     * Unlike the single-argument constructor, this one accepts a null message.
     */
    constructor(message: String?, cause: Throwable?) : super(message, cause, 0)
}
