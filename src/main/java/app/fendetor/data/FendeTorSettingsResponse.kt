/*
 * Settings payload: optional appliance id and tablet details, null by default.
 */
package app.fendetor.data

import kotlinx.serialization.Serializable

@Serializable
data class FendeTorSettingsResponse(
    val applianceId: String? = null,
    val details: TabletDetails? = null
)
