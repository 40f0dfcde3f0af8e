package app.setup2

import app.appliance.model2.ApplianceCategory

/**
 * The setup state in the shape that the retry strategies of app.flow7 read (another version of
 * [SetupState]): the appliance being set up, the phone's connection, the screen
 * shown and the setup session.
 */
data class SetupState2(
    val appliance: Appliance = Appliance(),
    val connection: Connection = Connection(),
    val screen: Screen = Screen(),
    val session: Session = Session(),
    /** The appliances of the setup as the service coroutine (ApplianceSetupCoroutine) reads them. */
    val content: Content = Content(),
    /** Whether the app asks for its permissions when it starts. */
    val askPermissions: Boolean = false,
    val flags: Flags = Flags(),
    /** The provisioning log of this setup run, written out when the app pauses. */
    val logEntries: app.result2.ProvisioningLogState = app.result2.ProvisioningLogState(),
) {
    data class Content(val appliances: Appliances = Appliances())

    /** The appliances being migrated (watched until done) and those waiting for a firmware update after registration. */
    data class Appliances(
        val migrated: List<app.cloud.model.MigratedAppliance> = emptyList(),
        val otaAppliances: List<app.cloud.model.OtaAfterRegistrationAppliance> = emptyList(),
    )

    /** The flags of this setup run: whether the user is a guest. */
    data class Flags(val isGuest: Boolean = false)

    /** The appliance being set up: its provisioning id, the setup screen type it is at, its category. */
    data class Appliance(
        val provisioningInfo: String = "",
        val setupType: Any? = null,
        val category: ApplianceCategory? = null,
    )

    /** The phone's connection: its Wi-Fi side. */
    data class Connection(val wifi: Wifi = Wifi())

    /** The Wi-Fi network the phone is on, null when none. */
    data class Wifi(val network: Network? = null)

    data class Network(val isConnected: Boolean = false)

    /** The screen the setup shows ([state] is the screen model, e.g. an app.setup.ApplianceState). */
    data class Screen(val state: Any? = null)

    /** The setup session and what it knows of the appliance. */
    data class Session(val data: Data = Data())

    data class Data(val appliance: SessionAppliance? = null)

    data class SessionAppliance(val info: Info? = null)

    data class Info(val applianceId: String? = null)
}
