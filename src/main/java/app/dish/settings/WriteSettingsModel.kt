package app.dish.settings

/** The settings of one appliance as the FendeTor screen reads them: the [applianceId] they belong to. */
class WriteSettingsModel(val applianceId: String = "")
