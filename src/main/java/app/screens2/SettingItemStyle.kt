package app.screens2

import app.navigation4.ScreenType

/** How a setting row is drawn: as a row of a task (a card in the task editor) or of the remote control. */
enum class SettingItemStyle {
    Task,
    Remote,
}

/** The style of the setting rows of [this] screen. */
fun ScreenType.toItemStyle(): SettingItemStyle = if (this == ScreenType.Task) SettingItemStyle.Task else SettingItemStyle.Remote
