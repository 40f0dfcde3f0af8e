package profile

import kotlinx.serialization.Serializable

/** The account's firmware update settings: whether updates install automatically. */
@Serializable
data class UpdateSettings(val autoUpdate: Boolean = false)
