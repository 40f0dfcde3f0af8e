/*
 * Holds a light's mode, temperature and intensity, all kept as strings.
 */
package app.appliance.filter

data class LightSettings(
    val mode: String,
    val temperature: String,
    val intensity: String,
)
