package app.appliance.ui3

/**
 * The place of the profile menu or the location screen (SettingsContent) that the user chose, as
 * its callback hears it. The entries are named after the label keys of the rows and button that
 * report them (no file gives them).
 */
enum class RoutineFocusState {
    /** "MenuItem_Webshop". */
    WEBSHOP,

    /** "MenuItem_VoiceAssistants". */
    VOICE_ASSISTANTS,

    /** "ShareLocation_Button". */
    SHARE_LOCATION,
}
