package encrypted

/** A payment card's encrypted fields. */
data class EncryptedCard(
    val encryptedNumber: String?,
    val encryptedExpiryMonth: String?,
    val encryptedExpiryYear: String?,
    val encryptedCvc: String?,
)

/** Encrypting a card's fields failed. */
class EncryptionException(message: String, cause: Throwable?) : Exception(message, cause)
