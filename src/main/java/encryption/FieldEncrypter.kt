package encryption

/** Encrypts one field of a card with a public key. */
interface FieldEncrypter {
    fun encryptField(name: String, value: String, publicKey: String): String
}
