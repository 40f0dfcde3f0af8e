package validation

import appliance.config.ValidationResult

/** How an input field shows its icon and its helper text. */
enum class ConfigHolder {
    NONE,
    ICON_SMALL,
    ICON_LARGE,
    RAW_MESSAGE,
    ;

    /**
     * The check that an input of this kind goes through (app/ui10/LinkAccountKt.kt's validate):
     * these kinds say how the field looks and carry no input rule, so every input passes and the
     * check gives no result (null).
     */
    fun validate(): (String) -> ValidationResult? = { null }
}
