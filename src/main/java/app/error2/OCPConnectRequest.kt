/*
 * Describes a "connect" request carrying ssid, password, provider, country and an optional
 * localization code. The secondary constructor fixes command to "connect", hex-encodes the UTF-8
 * bytes of ssid and password, and stamps the current Unix time in seconds.
 */
package app.error2

import app.screens2.HexAndTableUtils
import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable

/**
 * The primary constructor stores values exactly as passed, so nothing is encoded and timestamp
 * stays null unless given; through the secondary constructor, ssid "ab" is sent as the hex of
 * bytes 0x61 0x62.
 */
@Serializable
data class OCPConnectRequest(
    val command: String,
    val id: String,
    val ssid: String,
    val password: String,
    val provider: String,
    val country: String,
    val localizationCode: String? = null,
    val timestamp: Long? = null
) : ApplianceRemoval() {

    // ssid and password are sent hex-encoded
    constructor(
        id: String,
        ssid: String,
        password: String,
        provider: String,
        country: String,
        localizationCode: String?
    ) : this(
        command = "connect",
        id = id,
        ssid = HexAndTableUtils.bytesToHex(ssid.encodeToByteArray()),
        password = HexAndTableUtils.bytesToHex(password.encodeToByteArray()),
        provider = provider,
        country = country,
        localizationCode = localizationCode,
        timestamp = Clock.System.now().epochSeconds
    )

}
