package app.settings

/**
 * One setting of an appliance as its settings screens show it: what it sets ([type]), its limits
 * ([min], [max]), how its value is written ([format]), its ranges, the labels, icons and options
 * of its values, whether it can be changed ([enabled]) and its texts.
 */
data class SettingItem(
    val type: SettingType,
    val min: Int? = null,
    val max: Int? = null,
    val format: String? = null,
    val primaryRange: IntRange? = null,
    val secondaryRange: IntRange? = null,
    val labels: List<String> = emptyList(),
    val icons: List<String> = emptyList(),
    val options: List<String> = emptyList(),
    val enabled: Boolean = true,
    val title: String = "",
    val subtitle: String? = null,
    val description: String? = null,
    val hint: String? = null,
)
