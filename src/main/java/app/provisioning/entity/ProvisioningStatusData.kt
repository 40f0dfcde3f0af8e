package app.provisioning.entity

import kotlinx.serialization.Serializable

/**
 * What the cloud knows of an appliance's enrolment (ProvisioningStatusDataSerializer reads and
 * writes it): its firmware version now and the one expected, when and under which name it was
 * enrolled, whether it should be AWS capable, when it last reached the cloud, and its provider
 * with the time that was set. Every field is optional.
 */
@Serializable(with = ProvisioningStatusDataSerializer::class)
data class ProvisioningStatusData(
    val currentVersion: String? = null,
    val enrolledAt: Long? = null,
    val enrolledName: String? = null,
    val expectedAWSCapable: Boolean? = null,
    val expectedVersion: String? = null,
    val lastContactToCBS: Long? = null,
    val providerName: String? = null,
    val providerNameTs: Long? = null,
) {
    /** Built by the serializer: a field whose bit is not set in [seen] was absent and stays null. */
    constructor(
        seen: Int,
        currentVersion: String?,
        enrolledAt: Long?,
        enrolledName: String?,
        expectedAWSCapable: Boolean?,
        expectedVersion: String?,
        lastContactToCBS: Long?,
        providerName: String?,
        providerNameTs: Long?,
    ) : this(
        currentVersion.takeIf { seen and 1 != 0 },
        enrolledAt.takeIf { seen and 2 != 0 },
        enrolledName.takeIf { seen and 4 != 0 },
        expectedAWSCapable.takeIf { seen and 8 != 0 },
        expectedVersion.takeIf { seen and 16 != 0 },
        lastContactToCBS.takeIf { seen and 32 != 0 },
        providerName.takeIf { seen and 64 != 0 },
        providerNameTs.takeIf { seen and 128 != 0 },
    )
}
