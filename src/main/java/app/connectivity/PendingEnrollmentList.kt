/*
 * Wraps an optional list of pending enrollments that defaults to empty. The companion holds the
 * list serializer that PendingEnrollmentListSerializer uses for its single element.
 */
package app.connectivity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = PendingEnrollmentListSerializer::class)
data class PendingEnrollmentList(
    val enrollmentList: List<PendingEnrollmentData>? = emptyList(),
) {
    companion object {
        val serializers: Array<KSerializer<List<PendingEnrollmentData>>> = arrayOf(
            ListSerializer(PendingEnrollmentDataSerializer),
        )
    }
}
