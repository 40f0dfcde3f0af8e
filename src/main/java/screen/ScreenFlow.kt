package screen

/** The flow a screen belongs to. */
enum class ScreenFlow { NONE, MISSING_COUNTRY, CHANGE_COUNTRY }
