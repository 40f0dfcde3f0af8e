package app.options

import app.api.TextKey

/**
 * One choice of an appliance setting (a mode, a fan speed): its [key], the keys of its title, short
 * title and description, its icon name, and whether it can be chosen.
 */
class SelectableOption<K : Enum<K>>(
    val key: K,
    val titleKey: TextKey?,
    val shortTitleKey: TextKey?,
    val descriptionKey: TextKey?,
    val icon: String?,
    var enabled: Boolean,
)
