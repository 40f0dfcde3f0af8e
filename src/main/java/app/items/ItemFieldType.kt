package app.items

/**
 * The kinds of field of an item form, in the order the form's field mapper lists them (each
 * reads its own value from the address being edited).
 */
enum class ItemFieldType {
    UNKNOWN,
    TEXT,
    NUMBER,
    AUTO_COMPLETE,
    GEO_LOCATION,
    DATE_RANGE,
    EMAIL,
    TOGGLE,
    SELECT,
    PHONE,
    DATE,
    CHECKBOX,
    RADIO_BUTTON,
    LABEL,
}
