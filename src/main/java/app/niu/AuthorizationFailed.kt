/*
 * Authorization-failure error response; equality, hash code and toString depend only on its
 * message, so two instances built with the same text compare equal.
 */
package app.niu

class AuthorizationFailed(internal val errorMessage: String) : NIUResponseError(errorMessage) {

    override fun getErrorMessage(): String = errorMessage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? AuthorizationFailed)?.let {
            errorMessage == it.errorMessage
        } ?: false
    }

    override fun hashCode(): Int = errorMessage.hashCode()

    override fun toString(): String {
        return "AuthorizationFailed(errorMessage=$errorMessage)"
    }

}
