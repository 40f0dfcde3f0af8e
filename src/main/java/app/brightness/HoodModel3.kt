package app.brightness

/**
 * The two value texts that app.remote.ui.ValueCallback hands on (kind 0 the primary, else the
 * secondary): app.brightness.HoodModel (the hood) and HoodModel2 have other shapes.
 */
data class HoodModel3(
    @JvmField val primaryText: String = "",
    @JvmField val secondaryText: String = "",
)
