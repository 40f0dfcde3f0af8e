package cleaning

import wellbeing.SettingKey

/**
 * Components of a robot cleaner's capabilities document that the screens look for; the key is the
 * component's name there, the same name the robot reports the property under (see the reported
 * serializers in app.wellbeing.rvc: cleaningMode, vacuumMode, waterPumpRate).
 */
enum class CapabilityKey(private val key: String) : SettingKey {
    CleaningMode("cleaningMode"),
    VacuumMode("vacuumMode"),
    WaterPumpRate("waterPumpRate");

    override fun getKey(): String = key
}
