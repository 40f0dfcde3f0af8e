package settings

/**
 * The state a setting's value reports; [value] is the wire value (the entry's
 * name). Only NotSet is named by the program (app.appliance24.UiStateReducer kind 14).
 */
enum class SettingState(val value: String) {
    NotSet("NotSet"),
}
