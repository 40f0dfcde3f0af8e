package app.coldstorage

/**
 * An on/off setting as the fridge middleware (app.fridge.control.ApplianceSettingsSync) sends it;
 * [apiValue] is the value on the wire, the entry's name (placeholder).
 */
enum class EnabledState2 {
    ON,
    OFF;

    val apiValue: String get() = name
}
