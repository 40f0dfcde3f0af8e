package app.solronix.mapping

import app.api.ApiResponse
import app.appliance.settings.SettingItem
import app.favorite.Favorite
import auth.token.AccessTokenManager

// What ShortcutItemMapper reads under the names it uses.

/** The setting rows of a resolved favorite. */
internal val Favorite.settings: List<SettingItem>
    get() = applianceSettings.filterIsInstance<SettingItem>()

/** A setting row's label: the setting's name. */
internal val SettingItem.label: String
    get() = settingName

/** The access token, refreshed first when [forceRefresh] is set. */
internal suspend fun AccessTokenManager.fetch(forceRefresh: Boolean): ApiResponse<*> = getAccessToken(forceRefresh)

/** The body of a successful response, null otherwise. */
internal val ApiResponse<*>.value: Any?
    get() = data

/** The favorite that a shortcut slot holds (its name), null while the slot is free. */
internal val app.editor.ProgramTemplate.value: String?
    get() = favoriteName.ifEmpty { null }

/** The appliance's type, under the name the mapper reads it by. */
internal val app.appliance.model.Appliance.applianceType: app.appliance.model.ApplianceType
    get() = type
