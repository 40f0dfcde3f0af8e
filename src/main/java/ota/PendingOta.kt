package ota

import kotlinx.serialization.internal.StringSerializer

/**
 * Every field defaults to null, so PendingOta() is a valid empty entry.
 */
@rC.g
data class PendingOta constructor(
    val version: String? = null,
    val releaseNotesTags: List<String>? = null,
    val consentExpected: Boolean? = null,
    val mandatory: Boolean? = null,
    val localOTAURL:String? = null
) {
    companion object {
        /**
         * Only index 1, releaseNotesTags, is a list and needs an element serializer.
         */
        @JvmField
        val childSerializers: Array<rC.a_2<*>?> = arrayOf<rC.a_2<*>?>(
            null,
            vC.d_2(StringSerializer, 0),
            null,
            null,
            null
        )
    }
}
