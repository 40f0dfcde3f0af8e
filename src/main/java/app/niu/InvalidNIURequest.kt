/*
 * Error response for a request judged invalid; equality, hash code and toString depend only on its
 * message, so instances with the same text compare equal.
 */
package app.niu

class InvalidNIURequest(internal val errorMessage: String) : NIUResponseError(errorMessage) {

    override fun getErrorMessage(): String = errorMessage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? InvalidNIURequest)?.let {
            errorMessage == it.errorMessage
        } ?: false
    }

    override fun hashCode(): Int = errorMessage.hashCode()

    override fun toString(): String {
        return "InvalidNIURequest(errorMessage=$errorMessage)"
    }

}
