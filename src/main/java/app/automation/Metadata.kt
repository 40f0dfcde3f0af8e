/*
 * Holds optional group id, eventOcpIds and scheduler type, plus created and modified times in
 * epoch seconds.
 */
package app.automation

data class Metadata(
    val groupId: String? = null,
    val eventOcpIds: List<String>? = null,
    val dateCreatedEpochSeconds: Long?,
    val dateModifiedEpochSeconds: Long?,
    val schedulerType: String? = null,
)
