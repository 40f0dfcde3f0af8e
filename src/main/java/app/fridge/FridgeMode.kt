package app.fridge

/**
 * The mode tabs of the fridge's mode screen, in tab order (FridgeUtils.ModeTabs shows them as a
 * selection list, FridgeUtils.ModeScreen sums one up). [label] is the tab's label key: the
 * entry's name.
 */
enum class FridgeMode {
    H1,
    H2,
    H3,
    H4;

    val label: String
        get() = name
}
