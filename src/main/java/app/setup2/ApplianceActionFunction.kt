/*
 * Turns a stored string and a case number into a reusable callable that edits one value. It either
 * edits a provisioning model or fills in accessibility semantics on a Compose node. For the model
 * cases, invoke casts the input and checks which details subtype the appliance holds. It then
 * builds a copy with the one field changed. Nothing is kept between calls, so the result depends
 * only on value, caseIndex and the argument. Most cases use value!! and throw NullPointerException
 * when value is null; cases 0 to 10, 14, 15 and 19 accept null.
 */
package app.setup2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.text
import app.appliance.details.ApplianceIdentity
import app.appliance.details.ApplianceSessionDetails
import app.appliance.details.DeltaDetails
import app.appliance.model.ApplianceType
import app.appliance24.ProvisioningState
import app.provisioning.Appliance
import app.provisioning.BleAppliance
import app.provisioning.BleDeviceStore
import app.rename.ApplianceNameUpdate
import app.util.toTypeCode
import bluetooth.BleDevice
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * A single function class whose caseIndex picks which field of the input the stored value is
 * written to. Cases 0 to 15 return a changed copy and leave the input alone, while cases 16 and up
 * act on a SemanticsPropertyReceiver receiver and return Unit. Every case casts input to the type that case expects,
 * so a wrong pairing fails with ClassCastException.
 */
class ApplianceActionFunction(val value: String?, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                val appliance = input as Appliance
                val details = appliance.details
                // When details hold any other type, or are null, the same instance comes back
                // unchanged and no error is raised. This holds for each of cases 0 to 8.
                if (details is DeltaDetails) appliance.copy(details = details.copy(appliancePassword = value)) else appliance
            }
            1 -> {
                val appliance = input as Appliance
                val details = appliance.details
                if (details is DeltaDetails) appliance.copy(details = details.copy(wifiPassword = value)) else appliance
            }
            2 -> {
                val appliance = input as Appliance
                val details = appliance.details
                // Writing a new SSID also clears randomHash. If case 7 stores a hash and case 2
                // runs afterwards, the stored hash is wiped.
                if (details is DeltaDetails) appliance.copy(details = details.copy(wifiSsid = value, randomHash = null)) else appliance
            }
            3 -> {
                val appliance = input as Appliance
                val details = appliance.details
                // Case 3 writes the same field name as case 2 but only on ApplianceSessionDetails.
                // An appliance with DeltaDetails is therefore unchanged by case 3, and the other
                // way round for case 2.
                if (details is ApplianceSessionDetails) appliance.copy(details = details.copy(wifiSsid = value)) else appliance
            }
            4 -> {
                val appliance = input as Appliance
                val details = appliance.details
                if (details is ApplianceSessionDetails) appliance.copy(details = details.copy(serialNumber = value)) else appliance
            }
            5 -> {
                val appliance = input as Appliance
                val details = appliance.details
                if (details is ApplianceSessionDetails) appliance.copy(details = details.copy(firmwareVersion = value)) else appliance
            }
            6 -> {
                val appliance = input as Appliance
                val details = appliance.details
                if (details is ApplianceSessionDetails) appliance.copy(details = details.copy(wifiPassword = value)) else appliance
            }
            7 -> {
                val appliance = input as Appliance
                val details = appliance.details
                if (details is DeltaDetails) appliance.copy(details = details.copy(randomHash = value)) else appliance
            }
            8 -> {
                val appliance = input as Appliance
                val details = appliance.details
                if (details is ApplianceSessionDetails) appliance.copy(details = details.copy(pnc = value)) else appliance
            }
            9 -> {
                val appliance = input as Appliance
                val details = appliance.details
                if (details is DeltaDetails) {
                    appliance.copy(details = details.copy(serialNumber = value))
                } else {
                    // Unlike cases 0 to 8, any non-Delta details are discarded. They are replaced
                    // by a new DeltaDetails built with value as its first argument and null for
                    // the other seven.
                    appliance.copy(details = DeltaDetails(value, null, null, null, null, null, null, null))
                }
            }
            // Changes the top-level field, so the details object is untouched whatever its type.
            10 -> (input as Appliance).copy(wifiNetworkName = value)
            11 -> {
                val appliance = input as Appliance
                // Name parts are separated by "_": the second part starts with the type code, the third is kept as is
                val parts = value!!.split("_")
                val simpleName = parts.getOrNull(1)
                val substring = simpleName?.take(2)
                val apiVersion = parts.getOrNull(2)
                val resolvedType = ApplianceType.fromCode(substring)
                // The full second part is only mapped through toTypeCode when its first two
                // characters are not recognised. Only those three codes give a supported type.
                val abbrv = if (resolvedType == ApplianceType.Unsupported) {
                    when (simpleName?.toTypeCode()) {
                        "LAVADORA" -> ApplianceType.WashingMachine
                        "ARCON" -> ApplianceType.WellbeingLegacyAC
                        "FRIDGE" -> ApplianceType.Fridge
                        else -> ApplianceType.Unsupported
                    }
                } else {
                    resolvedType
                }

                // Any earlier details are dropped. The new ApplianceIdentity gets only these two
                // fields, and apiVersion may be null.
                appliance.copy(
                    details = ApplianceIdentity(
                        apiVersion = apiVersion,
                        applianceType = abbrv,
                    ),
                )
            }
            12 -> {
                var bleAppliance = input as BleAppliance
                val store = bleAppliance.bleStore
                // If no device matches, the input is returned unchanged.
                val device = store.find(value!!)
                if (device != null) {
                    val devices = store.devices
                    // The old entry is removed before the copy with isPending = false is added,
                    // so the rebuilt store lists the device once.
                    bleAppliance = bleAppliance.copy(
                        bleStore = BleDeviceStore(devices.minus(device) + device.copy(isPending = false))
                    )
                }
                bleAppliance
            }
            13 -> {
                val bleAppliance = input as BleAppliance
                bleAppliance.copy(
                    bleStore = BleDeviceStore(bleAppliance.bleStore.devices + BleDevice(value!!, ArrayList(), true))
                )
            }
            14 -> {
                (input as ProvisioningState).copy(barcode = value)
            }
            15 -> {
                (input as ApplianceNameUpdate).copy(name = value ?: "", error = null)
            }
            16 -> {
                (input as SemanticsPropertyReceiver).contentDescription = value!!
                Unit
            }
            17 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = value!!
                // Cases 17, 18, 22 and 23 are identical: they add a description and mark the node
                // as a heading.
                receiver.heading()
                Unit
            }
            18 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = value!!
                receiver.heading()
                Unit
            }
            19 -> {
                val receiver = input as SemanticsPropertyReceiver
                // Case 19 is the only semantics case that tolerates null. It leaves
                // contentDescription unset rather than throwing.
                if (value != null) {
                    receiver.contentDescription = value
                }
                Unit
            }
            20 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = value!!
                // Cases 20 and 26 also report the node as a button to accessibility services.
                receiver.role = Role.Button
                Unit
            }
            21 -> {
                (input as SemanticsPropertyReceiver).contentDescription = value!!
                Unit
            }
            22 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = value!!
                receiver.heading()
                Unit
            }
            23 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = value!!
                receiver.heading()
                Unit
            }
            24 -> {
                (input as SemanticsPropertyReceiver).contentDescription = value!!
                Unit
            }
            25 -> {
                (input as SemanticsPropertyReceiver).contentDescription = value!!
                Unit
            }
            26 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = value!!
                receiver.role = Role.Button
                Unit
            }
            27 -> {
                (input as SemanticsPropertyReceiver).text = AnnotatedString(value!!)
                Unit
            }
            28 -> {
                (input as SemanticsPropertyReceiver).text = AnnotatedString(value!!)
                Unit
            }
            else -> {
                (input as SemanticsPropertyReceiver).text = AnnotatedString(value!!)
                Unit
            }
        }
    }
}
