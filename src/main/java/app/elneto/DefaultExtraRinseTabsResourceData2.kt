package app.elneto

/**
 * [DefaultExtraRinseTabsResourceData] under the names the washer dryer gives:
 * the toggle's title and text are the option's title and description.
 */
fun DefaultExtraRinseTabsResourceData2(toggleButtonTitle: String, toggleButtonText: String): DefaultExtraRinseTabsResourceData =
    DefaultExtraRinseTabsResourceData(optionTitle = toggleButtonTitle, optionDescription = toggleButtonText)
