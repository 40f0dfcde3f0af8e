/*
 * Request body that pairs a locale with a TermsResponse id and is written through
 * InstructionsRequestEntitySerializer.
 */
package app.provisioning.entity

import kotlinx.serialization.Serializable

@Serializable(with = InstructionsRequestEntitySerializer::class)
data class InstructionsRequestEntity(
    val locale: String,
    val id: TermsResponse
) {
    companion object {
        /**
         * Builds the request from a locale and a pnc, with the pnc wrapped in a TermsResponse.
         */
        fun createInstructionsRequest(locale: String, pnc: String): InstructionsRequestEntity {
            return InstructionsRequestEntity(
                locale = locale,
                id = TermsResponse(applianceId = "applianceId", pnc = pnc)
            )
        }
    }
}
