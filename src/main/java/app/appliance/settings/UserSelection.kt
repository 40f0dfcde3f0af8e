/*
 * Pairs a chosen selection with its value; the SerialName annotation fixes the type name used when
 * kotlinx.serialization encodes or decodes it.
 */
package app.appliance.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.applianceSettings.UserSelection")
data class UserSelection(
    val selection: String,
    val value: String
)
