package app.setup.ssid

import app.appliance.model.ApplianceType

/*
 * What an appliance type's own Wi-Fi network is called. No file gives the names (placeholders):
 * a type lists no model names, its network prefix is the type's name as the
 * code spells it, and its icon is the icon key "icon" + that name.
 */

/** A model name that an appliance network's name may contain. */
data class NetworkModel(val name: String)

/** The prefix of an appliance type's network names. */
data class NetworkPrefix(val value: String)

val ApplianceType.models: List<NetworkModel> get() = emptyList()

val ApplianceType.networkPrefix: NetworkPrefix get() = NetworkPrefix(name)

val ApplianceType.icon: String get() = "icon$name"
