package app.webshop.api

import app.serial2.ProfileUrlEntity
import app.serial2.UrlEntity
import kotlinx.serialization.Serializable

/**
 * The web shop's answer (WebshopClient.fetchWebshop): the shopper's [profile] page and one entry
 * per appliance [devices]. No file gives the wire names of these fields, so each is its name as the
 * code spells it (placeholders); the URL blocks are the app's own entities.
 */
@Serializable
data class WebshopEntity(
    val profile: ProfileUrlEntity? = null,
    val devices: List<WebshopDeviceEntity>? = null,
)

/** One appliance of the web shop's answer: its id and name, and its shop pages ([c], none when absent). */
@Serializable
data class WebshopDeviceEntity(
    val deviceId: String? = null,
    val deviceName: String? = null,
    val c: UrlEntity? = null,
)
