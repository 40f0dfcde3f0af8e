package app.setup

import app.api.TextKey

/**
 * Setup step that lists the networks found nearby under [title], for the user to pick one;
 * [networks] holds [ApplianceNetwork] items in the order found.
 */
data class ScreenState(
    @JvmField val title: TextKey,
    @JvmField val networks: List<Any?>,
) : DeviceListScreen
