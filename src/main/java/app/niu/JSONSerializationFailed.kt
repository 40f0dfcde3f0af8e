/*
 * Error response for a JSON serialization failure; equality, hash code and toString depend only on
 * its message, so two instances with the same text are equal.
 */
package app.niu

class JSONSerializationFailed(internal val errorMessage: String) : NIUResponseError(errorMessage) {

    override fun getErrorMessage(): String = errorMessage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? JSONSerializationFailed)?.let {
            errorMessage == it.errorMessage
        } ?: false
    }

    override fun hashCode(): Int = errorMessage.hashCode()

    override fun toString(): String {
        return "JSONSerializationFailed(errorMessage=$errorMessage)"
    }

}
