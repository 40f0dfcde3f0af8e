package support

/** The support details as the about screen is handed them (app.about.AboutScreenContent); seen only as a parameter. */
class SupportInfo
