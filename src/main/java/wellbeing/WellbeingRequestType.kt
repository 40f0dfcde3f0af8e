package wellbeing

/** The kind of Wi-Fi scan request a wellbeing appliance is sent over Bluetooth: the Verbier's own, or the default one. */
enum class WellbeingRequestType {
    WELLBEING_BLE_VERBIER,
    WELLBEING_BLE_DEFAULT,
}
