/*
 * Describes one pending update entry: version string, release note tags, consent and mandatory
 * flags, and localOTAURL, each nullable and null by default so PendingOta() is valid.
 */
package ota

import kotlinx.serialization.internal.StringSerializer

@kotlinx.serialization.Serializable(with = PendingOtaSerializer::class)
data class PendingOta constructor(
    val version: String? = null,
    val releaseNotesTags: List<String>? = null,
    val consentExpected: Boolean? = null,
    val mandatory: Boolean? = null,
    val localOTAURL:String? = null
) {
    /**
     * Slot 1 holds the tag list serializer; null slots are fields PendingOtaSerializer handles
     * with StringSerializer or BooleanSerializer directly.
     */
    companion object {
        @JvmField
        val childSerializers: Array<kotlinx.serialization.KSerializer<*>?> = arrayOf<kotlinx.serialization.KSerializer<*>?>(
            null,
            kotlinx.serialization.internal.ArrayListSerializer(StringSerializer),
            null,
            null,
            null
        )
    }
}
