package welvevia

/**
 * A program entry of a cooking menu group in the shape app.logging.LogBuilder builds
 * ([WelveViaChildNode] keeps the shape of the program menus): its [kind], its [label] (the program's
 * description), the [contentLabel] shown for its value (empty without one), the [encodedValue],
 * the tooltip texts and the entries of a list option.
 */
data class WelveViaChildNode2(
    val kind: OptionKind,
    val label: String?,
    val contentLabel: String,
    val encodedValue: String?,
    val tooltipText: String?,
    val enabledTooltip: String?,
    val itemsOfListOption: List<WelveViaChildNode2>,
)
