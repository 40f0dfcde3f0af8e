package ota

import vC.n0_2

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
            vC.d_2(n0_2.a, 0),
            null,
            null,
            null
        )
    }
}
