package calnetec

import aircon.AirConditioner
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.R
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.listitem.ListItemControl
import app.listitem.SlotControl
import care.SolroNix
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import componentvalue.Text
import hood.HoodAppliance
import language.LanguageService
import oven.model.OvenAppliance
import wellbeing.NOT_REPORTED
import wellbeing.PureI9Appliance
import wellbeing.PurifierAppliance

// What CalneTecTypeDependant.kt (the version rows of the appliance menu) reads and the tree does
// not give. Where this version's model of an appliance carries no firmware version, the version
// reads as not reported, and the menu leaves its row out.

/** The copy button at the end of a version row: [onCopy] copies the version. */
@Suppress("UNUSED_PARAMETER")
fun copyAction(languageService: LanguageService, onCopy: () -> Unit, composer: Composer): ListItemControl {
    val button: @Composable () -> Unit = {
        IconButton(onClick = onCopy) { Icon(painterResource(R.drawable.ic_copy), contentDescription = null) }
    }
    return SlotControl(null, button)
}

/** The component of [components] stored under [key]'s name, or null. */
fun findComponent(components: Map<String, Any?>, key: OptionKey): EcpApplianceComponent? =
    extensions.findComponent(components, key)

/** The text of a text value. */
val Text.text: String get() = currentValue

fun Appliance.applianceType(): ApplianceType = type

val AirConditioner.applianceType: ApplianceType get() = type

/** An appliance's model number, as its menu shows it. */
data class ModelInfo(val modelNumber: String)

/** The air conditioner's model number: the model of its product info. */
val AirConditioner.modelInfo: ModelInfo? get() = calneTec?.model?.let { ModelInfo(it) }

/** This version's air conditioner model reports no network module version. */
val AirConditioner.niuFirmwareVersion: String? get() = null

/** This version's air conditioner model reports no controller version. */
val AirConditioner.mcuFirmwareVersion: String? get() = null

/** The purifier's network module version. */
val PurifierAppliance.niuFirmwareVersion: String get() = frmVerNIU

/** This version's purifier model reports no controller version. */
val PurifierAppliance.mcuFirmwareVersion: String get() = NOT_REPORTED

/** This version's hood model reports no firmware versions. */
val HoodAppliance.niuFirmwareVersion: String get() = NOT_REPORTED

val HoodAppliance.mcuFirmwareVersion: String get() = NOT_REPORTED

/** This version's robot model reports no firmware version. */
val PureI9Appliance.firmwareVersion: String get() = NOT_REPORTED

/** This version's care appliance model reports no network module version ("" leaves the row out). */
fun SolroNix.niuFirmwareVersion(): String = ""

/** This version's oven model reports no network module version ("" leaves the row out). */
fun OvenAppliance.niuFirmwareVersion(): String = ""
