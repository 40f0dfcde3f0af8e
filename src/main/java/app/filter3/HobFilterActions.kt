package app.filter3

import filter.AppConfig

/** What the hob filter screens ask of their view model: the hob filter view model itself. */
typealias HobFilterActions = HobFilterViewModel

/** The filter kind the filter commands take for a filter type (by name; grease where none matches). */
fun FilterType.toAppConfig(): AppConfig =
    AppConfig.entries.firstOrNull { it.name == toString() } ?: AppConfig.GREASE
