/*
 * Error response that names the missing data; equality compares both the message and requiredData,
 * and the hash combines them as message hash times 31 plus requiredData hash.
 */
package app.niu

class MissingRequiredData(internal val errorMessage: String, internal val requiredData: String) : NIUResponseError(errorMessage) {

    override fun getErrorMessage(): String = errorMessage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? MissingRequiredData)?.let {
            errorMessage == it.errorMessage && requiredData == it.requiredData
        } ?: false
    }

    override fun hashCode(): Int = errorMessage.hashCode() * 31 + requiredData.hashCode()

    override fun toString(): String {
        return "MissingRequiredData(errorMessage=$errorMessage, requiredData=$requiredData)"
    }

}
