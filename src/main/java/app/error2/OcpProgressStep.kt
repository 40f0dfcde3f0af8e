/*
 * Orders provisioning progress steps by a numeric value, giving each step an _OLD twin that shares
 * its value so both names count as the same stage.
 */
package app.error2

import kotlinx.serialization.Serializable

/**
 * Encoded by constant name, so value is absent from the serialized form.
 */
@Serializable
enum class OcpProgressStep(val value: Int) {
    DESCRIPTION_OLD(1),
    DESCRIPTION(1),
    CONNECT_RECEIVED_OLD(2),
    CONNECT_RECEIVED(2),
    CONNECT_VALIDATED_OLD(3),
    CONNECT_VALIDATED(3),
    WIFI_JOINED_OLD(4),
    WIFI_JOINED(4),
    TIME_FROM_NTP_OLD(5),
    TIME_FROM_NTP(5),
    CERTIFICATE_OLD(6),
    CERTIFICATE(6),
    CERT_VALIDATED_OLD(7),
    CERT_VALIDATED(7),
    OTA_CHECK_OLD(8),
    OTA_CHECK(8),
    MQTT_CONFIGURATION_OLD(9),
    MQTT_CONFIGURATION(9),
    ENROLLED_OLD(10),
    ENROLLED(10),
    MQTT_CONNECTED_OLD(11),
    MQTT_CONNECTED(11),
    MQTT_FALLBACK_OLD(12),
    MQTT_FALLBACK(12),
    DAM_SETUP_OLD(13),
    DAM_SETUP(13),
    APPLIANCE_STATE_PUSHED_OLD(14),
    APPLIANCE_STATE_PUSHED(14);

    /**
     * Compares values, not ordinals, so CERTIFICATE_OLD.isAtLeast(CERTIFICATE) and the reverse are
     * both true.
     */
    fun isAtLeast(progress: OcpProgressStep): Boolean = value >= progress.value
}
