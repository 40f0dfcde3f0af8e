package app.country.select

import appliance.config.ValidationResult

/**
 * app.ui10.parsePhoneNumber for a callback typed (Any?) -> Any? (the focus listener of
 * ScreenStateUpdater.kt holds its callbacks untyped): validates prefix and number together and
 * hands the number on.
 */
fun parsePhoneNumber(prefixValue: String, value: String, onValueChange: Function1<Any?, Any?>): ValidationResult =
    app.ui10.parsePhoneNumber(prefixValue, value) { onValueChange.invoke(it) }
