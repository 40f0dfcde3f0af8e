package app.setup.rules

import app.setup2.SetupState

/*
 * What the setup of the appliance in a [SetupState] allows and needs, read from its network
 * state and its category's settings.
 */

/** The appliance's category scans again once it is prepared, so its scan takes the extended form. */
fun SetupState.supportsExtendedScan(): Boolean = model.categoryConfig.scanAfterPreparation

/** The user still has to pick a network: none is selected yet. */
fun SetupState.isNetworkSelectionRequired(): Boolean = !networkState.hasSelection

/** The network the phone is connected to can be handed to the appliance. */
fun SetupState.canReuseNetwork(): Boolean = networkState.isConnected

/** The setup connects to the appliance over the phone's Wi-Fi. */
fun SetupState.requiresPhoneWifi(): Boolean = model.categoryConfig.connectionOptions.wifi
