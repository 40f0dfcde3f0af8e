package app.appliance32

/**
 * Carries the languages returned for [GetAvailableLanguages]
 */
internal data class GetAvailableLanguagesDone(val languages: List<String>?) : ApplianceCommand()
