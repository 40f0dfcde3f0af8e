/*
 * Wraps the list of MonthlySummaryItem entries. MonthlySummarySerializer calls the secondary
 * constructor, which requires that the single summaryItems field was read.
 */
package app.resource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = MonthlySummarySerializer::class)
data class MonthlySummary(
    val summaryItems: List<MonthlySummaryItem>
) {
    // summaryItems is only null when the field was missing, which is rejected below.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, summaryItems: List<MonthlySummaryItem>?) : this(summaryItems.orEmpty()) {
        // The primary constructor runs before this check, so orEmpty has already built the
        // instance by the time a missing field makes it throw.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, MonthlySummarySerializer.descriptor)
        }
    }

    /**
     * Index 0 holds the list serializer that MonthlySummarySerializer uses for both reading and
     * writing.
     */
    companion object {
        @JvmField
        val childSerializers: Array<KSerializer<List<MonthlySummaryItem>>> = arrayOf(
            ListSerializer(MonthlySummaryItemSerializer)
        )
    }
}
