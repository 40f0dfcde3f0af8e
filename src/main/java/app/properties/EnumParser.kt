/*
 * Looks up a DeviceProperty by exact, case-sensitive match on stringValue, and returns null when
 * no value matches.
 */
package app.properties

object EnumParser {

    fun fromText(text: String): DeviceProperty? {
        for (element in DeviceProperty.values()) {
            if (element.stringValue == text) return element
        }
        return null
    }
}
