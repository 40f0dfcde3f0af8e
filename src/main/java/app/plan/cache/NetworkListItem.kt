package app.plan.cache

import app.appliance.model2.WifiNetwork
import app.setup.ListItem

/** A network of the setup's network list: its name, the network itself, selectable while it has a name. */
class NetworkListItem(private val network: WifiNetwork) : ListItem() {
    override fun getText(): String = network.encodedSsid ?: network.ssid.orEmpty()

    override fun getValue(): Any = network

    override fun isEnabled(): Boolean = !network.ssid.isNullOrEmpty()
}

/** This network as a row of the setup's network list. */
fun WifiNetwork.toListItem(): ListItem = NetworkListItem(this)
