package app.appliance.config

/**
 * The naming rules under the name the dispenser's label input gives them
 * (`ValidationRule.NAMING_24CHARS.validator()`): the app's [appliance.config.NamingRules].
 */
typealias ValidationRule = appliance.config.NamingRules
