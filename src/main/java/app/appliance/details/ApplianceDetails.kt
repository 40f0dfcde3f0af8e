package app.appliance.details

import app.appliance.model.ApplianceType

/**
 * What the setup knows of the appliance being connected ([app.provisioning.Appliance.details]),
 * by the kind of its network interface (app.setup2.ApplianceActionFunction writes its fields).
 */
sealed interface ApplianceDetails

/**
 * A Delta network interface: the appliance's serial number, the password set on the appliance,
 * the home network's password and name, the random hash worked out for that network, the
 * product number, the firmware version and the scanned barcode.
 */
data class DeltaDetails(
    val serialNumber: String?,
    val appliancePassword: String?,
    val wifiPassword: String?,
    val wifiSsid: String?,
    val randomHash: String?,
    val pnc: String?,
    val firmwareVersion: String?,
    val barcode: String?,
) : ApplianceDetails

/**
 * A network interface that keeps a setup session: the home network's name and password, the
 * appliance's serial number, firmware version and product number.
 */
data class ApplianceSessionDetails(
    val wifiSsid: String? = null,
    val serialNumber: String? = null,
    val firmwareVersion: String? = null,
    val wifiPassword: String? = null,
    val pnc: String? = null,
) : ApplianceDetails

/** What the appliance's access point name tells: its API version and its type. */
data class ApplianceIdentity(
    val apiVersion: String?,
    val applianceType: ApplianceType,
) : ApplianceDetails
