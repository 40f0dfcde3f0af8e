package app.cloud.model

import kotlinx.serialization.Serializable

/** The cloud an appliance is moved from when it is migrated: AllJoyn (AJ) or AWS. */
@Serializable
enum class MigrationType {
    AJ,
    AWS,
}
