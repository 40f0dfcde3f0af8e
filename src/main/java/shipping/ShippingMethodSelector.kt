package shipping

/**
 * What the shipping method list hands a picked method to (the checkout's shipping step, as
 * app.settings.ui.SettingsScreenContent casts it): [selectMethod] takes the method's name.
 */
interface ShippingMethodSelector {
    fun selectMethod(method: String)
}
