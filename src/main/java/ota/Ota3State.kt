package ota

/**
 * State of an appliance's OTA3 (bundle) firmware update, as the appliance reports it in its
 * properties ("OTA3State", read as a plain string by the properties-list serializers).
 */
typealias Ota3State = String

/**
 * Result of the appliance's last OTA3 firmware update, as reported ("OTA3LastResult", a plain
 * string in the properties list).
 */
typealias Ota3LastResult = String
