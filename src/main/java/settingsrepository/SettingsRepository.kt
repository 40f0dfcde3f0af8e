package settingsrepository

import settingsquery.SettingsParts

/** Why a settings call failed. */
data class SettingsError(val message: String?)

/** The answer of a settings call: whether it succeeded, its data and its error. */
data class SettingsResponse(
    val isSuccessful: Boolean,
    val data: Any?,
    val error: SettingsError?,
)

/** Fetches the program assistant settings of a program for the chosen settings parts. */
interface SettingsRepository {
    suspend operator fun invoke(programUID: String, parts: SettingsParts): SettingsResponse
}
