package app.wellbeing.model

/** An on/off setting of a wellbeing appliance as a settings row shows it. */
data class ToggleSetting(private val on: Boolean) {
    fun isOn(): Boolean = on
}
