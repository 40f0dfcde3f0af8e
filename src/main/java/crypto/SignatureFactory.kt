package crypto

/** Makes the objects the payment crypto needs: signature instances and sorted sets. */
interface SignatureFactory {
    /** A signature instance of [algorithm], from [provider] when one is given. */
    fun getSignatureInstance(algorithm: String, provider: java.security.Provider?): Any

    fun createSortedSet(): Any
}
