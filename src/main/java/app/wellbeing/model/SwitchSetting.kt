package app.wellbeing.model

/** A switch row's setting: its on/off [state]. */
data class SwitchSetting(val state: ToggleSetting)
