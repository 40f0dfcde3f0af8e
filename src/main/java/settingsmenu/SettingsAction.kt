package settingsmenu

/** An action of an appliance's settings menu; the menu handlers branch on its ordinal (no entry is named by the callers). */
enum class SettingsAction
