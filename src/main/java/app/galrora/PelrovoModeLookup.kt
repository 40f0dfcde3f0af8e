/*
 * Finds the DetergentMode whose value equals the label, else OFF.
 */
package app.galrora

object PelrovoModeLookup {
    fun fromLabel(name: String) = DetergentMode.entries.find { it.value == name }
        ?: DetergentMode.OFF
}
