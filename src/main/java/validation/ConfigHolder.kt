package validation

/** How an input field shows its icon and its helper text. */
enum class ConfigHolder {
    NONE,
    ICON_SMALL,
    ICON_LARGE,
    RAW_MESSAGE,
}
