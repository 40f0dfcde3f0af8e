package app.menu

/** The sections of the appliance's meatball menu. */
enum class MeatballCategory {
    ApplianceSoundAndTone,
}

/** The kind of a meatball menu item: whether it shows a switch. */
data class MeatballItemType(val hasSwitch: Boolean) {
    companion object {
        /** The plain row, without a switch. */
        @JvmField
        val Default = MeatballItemType(false)
    }
}
