package app.setup2

/** Setup action: the legacy (wellbeing) setup of the appliance starts (RequestUtils emits it). */
data object StartLegacySetup : SetupAction()
