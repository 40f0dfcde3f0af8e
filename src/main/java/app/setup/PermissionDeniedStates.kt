package app.setup

import app.api.TextKey

/** Shown when the local network permission is refused: its title, one body text and the settings button. */
data class LocalNetworkDeniedState(
    val headerTitle: TextKey,
    val description: TextKey,
    val settingsButton: TextKey,
) : ApplianceState() {
    override val type = SetupStep.LOCAL_NETWORK_PERMISSION_DENIED
    override val headerTextKey: TextKey get() = headerTitle
    override val bodyTextKey: TextKey get() = description
    override val buttonTextKey: TextKey get() = settingsButton
}

/** Shown when the (precise) location permission is refused: its title, the body texts as bullets and the settings button. */
data class LocationDeniedState(
    val headerTitle: TextKey,
    val descriptionBullets: List<TextKey>,
    val settingsButton: TextKey,
) : ApplianceState() {
    override val type = SetupStep.LOCATION_PERMISSION_DENIED
    override val headerTextKey: TextKey get() = headerTitle
    override val bodyTextKeys: List<TextKey> get() = descriptionBullets
    override val buttonTextKey: TextKey get() = settingsButton
}

/** Shown when the nearby devices (Bluetooth) permission is refused: its title, one body text and the settings button. */
data class NearbyDeniedState(
    val headerTitle: TextKey,
    val description: TextKey,
    val settingsButton: TextKey,
) : ApplianceState() {
    override val type = SetupStep.BLUETOOTH_PERMISSION_DENIED
    override val headerTextKey: TextKey get() = headerTitle
    override val bodyTextKey: TextKey get() = description
    override val buttonTextKey: TextKey get() = settingsButton
}
