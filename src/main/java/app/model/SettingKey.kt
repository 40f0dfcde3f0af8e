package app.model

/**
 * A setting of the hob that the app writes with a control command; [key] is the name of the
 * hob's property (the one its state reports, see app.appliance.state.ApplianceStateConverter).
 */
enum class SettingKey(val key: String) {
    KEY_SOUND_TONE("keySoundTone"),
}
