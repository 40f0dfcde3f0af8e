package wellbeing

/** The components of a dehumidifier's capabilities, each under the key its document gives it. */
enum class SettingKey2(private val key: String) : SettingKey {
    Mode("mode"),
    OperativeMode("operativeMode"),
    VerticalSwing("verticalSwing"),
    UiLockMode("uiLockMode"),
    StopTime("stopTime"),
    Ionizer("ionizer"),
    ;

    override fun getKey(): String = key
}
