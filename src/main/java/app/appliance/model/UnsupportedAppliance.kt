/*
 * Holds an appliance of an unsupported type as a plain data record, with a fixed default icon name
 * and isOwner false unless given.
 */
package app.appliance.model

import kotlinx.datetime.LocalDateTime as DateTimeValue

data class UnsupportedAppliance(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: DateTimeValue,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    override val icon: String = "iconCloseWindowCancel",
    override val isOwner: Boolean = false,
) : Appliance()
