package kD

import org.bouncycastle.asn1.ASN1ObjectIdentifier

/**
 * The table that datepicker/ComposeUtils.applyDefaultHandler registers object identifiers in (an
 * R8-folded class of a BouncyCastle registration, see .ci/library-names.md: LOST): it keeps each
 * identifier with the value given for it.
 */
object b_2 {
    private val entries = java.util.concurrent.ConcurrentHashMap<ASN1ObjectIdentifier, Any>()

    /** Registers [value] for [oid], replacing an earlier one. */
    @JvmStatic
    fun c(oid: ASN1ObjectIdentifier, value: Any) {
        entries[oid] = value
    }
}
