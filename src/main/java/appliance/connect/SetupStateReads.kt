package appliance.connect

import app.appliance23.ApplianceCategory2
import app.provisioning.model.BleApplianceDetails
import app.setup.ApplianceSetupScreen
import app.setup.ScreenType
import app.setup2.SetupState

/** What pairing found: the details the device advertises (null while none is found). */
internal class SetupPairing(val device: BleApplianceDetails?)

/** The appliance being set up as the connecting screens read it: its category (null while unknown). */
internal class SetupAppliance(val category: ApplianceCategory2?)

/** What pairing found: the Bluetooth appliance being set up. */
internal val SetupState.pairing: SetupPairing get() = SetupPairing(appliances.current.bleAppliance?.details)

/** The appliance being set up: the category the setup found for it. */
internal val SetupState.appliance: SetupAppliance get() = SetupAppliance(networkState.category)

/** The screen this setup screen is. */
internal fun ApplianceSetupScreen.currentScreen(): ScreenType = stateIdentifier
