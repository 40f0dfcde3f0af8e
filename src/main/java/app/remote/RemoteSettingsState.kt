package app.remote

import wellbeing.CleaningMode

/**
 * The robot cleaner's power settings as its expanded view lists them: the [modes] it offers, their
 * labels ([items]) and the one chosen ([selectedIndex], -1 for none).
 */
data class RemoteSettingsState(
    val modes: List<CleaningMode> = emptyList(),
    val items: List<String> = emptyList(),
    val selectedIndex: Int = -1,
)
