package app.appliance.settings

// The favorite mappers build an ApplianceSetting under the names of the favorites screen: the
// icon, the option's label as the favorite shows it, the selection and its value, and an optional
// spoken description of the option (the icon's description for accessibility). Each form below
// hands on to the constructor.

/** An ApplianceSetting from its icon, favorite label ([favouriteOption]), selection and value. */
fun ApplianceSetting(
    icon: String,
    favouriteOption: String,
    selection: String,
    value: String,
    descriptionOption: String = ""
): ApplianceSetting = ApplianceSetting(
    settingIcon = icon,
    settingName = favouriteOption,
    selection = selection,
    selectionValue = value,
    iconDescription = descriptionOption
)

/** An ApplianceSetting from its icon name, the text shown with it, selection and value. */
fun ApplianceSetting(
    iconName: String,
    iconText: String,
    selection: String,
    selectionValue: String
): ApplianceSetting = ApplianceSetting(
    settingIcon = iconName,
    settingName = iconText,
    selection = selection,
    selectionValue = selectionValue
)

/**
 * An ApplianceSetting of the program assistant's suggested settings: [key] names the favorite the
 * setting belongs to, [keyPath] the selection and [value] its value.
 */
fun ApplianceSetting(key: String, keyPath: String, value: String): ApplianceSetting = ApplianceSetting(
    settingName = key,
    selection = keyPath,
    selectionValue = value
)
