package app.model

/**
 * An option picked on a dehumidifier's option list: app.country.select.OptionSelectAction hands
 * the dehumidifier's [wellbeing.WellbeingDehumidifier.selectedOption] to its callback, and
 * app.country.select.ItemsBridge shows it in the items section. No file reads a member of it, so
 * it has none.
 */
class DehumidifierOption
