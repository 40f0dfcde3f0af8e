/*
 * Configures the delete account screen for one of three modes, giving it an id, title, button,
 * confirmation alert, sheet style and body text from localized string keys. The mode picks the
 * screen id and the sheet style. The optional country picks the region handler whose label fills
 * the body text. Alongside it sit a parser from a Gson JsonObject to a RUM Resource, extensions
 * that store and find a SavedStateRegistryOwner as a view tag up the view tree, and a composable
 * that finds the appliance view model on the navigation back stack.
 */
package deleteaccount

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.alerts2.AccountAlert
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.consent.onboarding.ApiBase
import app.consent.onboarding.PollenViewModel
import app.di10.ScopeRegistry
import app.text.StringComposables
import app.legal.LegalInformationUrls
import app.onboarding.ScreenId
import androidx.savedstate.SavedStateRegistryOwner
import buttons.ButtonState
import buttons.ScreenButtonsState
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import data.json.ModelJsonConverter
import app.care.dryer.DiContext
import dialogs.AccountAlertBuilder
import caldatia.ConnectJson
import caldatia.DnsJson
import caldatia.DownloadJson
import caldatia.FirstByteJson
import app.ui11.PollenModeUi
import caldatia.ProviderJson
import caldatia.SslJson
import caldatia.composeViewModel
import geo.Country
import links.GlobalRegionHandler
import com.datadog.android.rum.model.ResourceEvent.Method as HttpMethod
import com.datadog.android.rum.model.ResourceEvent.Resource
import com.datadog.android.rum.model.ResourceEvent.ResourceType
import org.koin.core.parameter.parametersOf
import screens.DeleteAccountSpec
import sheetconfig.BottomSheetConfig
import sheetconfig.SheetType
import ui.BackButtonMode
import ui.ScreenState

/**
 * A null country is allowed and makes the body text use the global region handler instead of a
 * country-specific one.
 */
class DeleteAccountConfig(
    val languageService: LabelResolver,
    val country: Country?,
    val urls: LegalInformationUrls,
    private val mode: Int
): DeleteAccountSpec, app.handler.ScreenHandler {

    /**
     * Fixed once at construction: mode 1 gives DELETE_ACCOUNT, 2 gives
     * MISSING_COUNTRY_DELETE_ACCOUNT, and any other value, such as 0 or 3, gives
     * CHANGE_COUNTRY_DELETE_ACCOUNT.
     */
    private val accountDeleteType: ScreenId = when (mode) {
        1 -> ScreenId.DELETE_ACCOUNT
        2 -> ScreenId.MISSING_COUNTRY_DELETE_ACCOUNT
        else -> ScreenId.CHANGE_COUNTRY_DELETE_ACCOUNT
    }

    override fun getButtonsState(): ScreenButtonsState =
        ScreenButtonsState(
            ButtonState(
                StringComposables.resolveString(this.languageService, "DeleteAccount_Button"),
                contentDescription = "Delete AccountView delete account button"
            )
        )

    override fun getId(): ScreenId = accountDeleteType

    override fun getScreenState(): ScreenState =
        ScreenState(
            title = StringComposables.resolveString(this.languageService, "DeleteAccount_Title"),
            backButtonMode = BackButtonMode.BACK
        )

    /**
     * The builder itself is returned as the AccountAlert, so each call yields a new alert with the
     * warning title, body and delete and cancel labels.
     */
    override fun getAccountAlert(): AccountAlert {
        val accountAlertBuilder = AccountAlertBuilder()

        val languageService = (DiContext.current().registry as ScopeRegistry).rootScope
            .get(LabelResolver::class, null, null) as LabelResolver

        val deleteTitle = ResourceStrings.resolve(Keys.keyOf("DeleteAccountWarning_Title"))
        val deleteMessage = ResourceStrings.resolve(Keys.keyOf("DeleteAccountWarning_Body_New"))
        val deleteButton = ResourceStrings.resolve(Keys.keyOf("Delete_Button"))
        val cancelButton = ResourceStrings.resolve(Keys.keyOf("Cancel_Button"))

        accountAlertBuilder.title = deleteTitle
        accountAlertBuilder.message = deleteMessage
        accountAlertBuilder.positiveButton = deleteButton
        accountAlertBuilder.negativeButton = cancelButton
        return accountAlertBuilder
    }

    /**
     * Only mode 2 shows as SheetType.BOTTOM_SHEET, through a copy of the default config; modes 1
     * and 3 get the default unchanged.
     */
    override fun getBottomSheetConfig(): BottomSheetConfig {
        val bottomSheetState = createDialogState()
        return when(mode) {
            2 -> bottomSheetState.copy(type = SheetType.BOTTOM_SHEET)
            else -> bottomSheetState
        }
    }

    override fun getContentState(): ModelJsonConverter {
        // The chosen handler's label is inserted into the DeleteAccount_Body string, so the body
        // text changes with the country's region.
        val regionHandler = (if (country == null) {
            GlobalRegionHandler(this.urls)
        } else {
            PollenModeUi.createRegionHandler(this.urls, country)
        }).label()
        val formattedString = languageService.getFormattedString(
            Keys.keyOf("DeleteAccount_Body"),
            regionHandler
        )

        return DeleteAccountContentState(formattedString)
    }

    /**
     * Builds a fresh default config on each call, which getBottomSheetConfig may then copy with a
     * different type.
     */
    fun createDialogState(): BottomSheetConfig {
        return BottomSheetConfig()
    }
}

/**
 * Reads a [Resource] from its JSON form; malformed input is reported as [JsonParseException].
 */
fun parseResource(jsonObject: JsonObject): Resource {
    // Only type, url and duration are required; a missing key there makes get return null and the
    // property access throw NullPointerException, while optional keys stay null through the safe
    // calls. A wrong value, such as "duration": "abc", throws NumberFormatException, and a nested
    // field that is not an object throws IllegalStateException from asJsonObject.
    try {
        val id = jsonObject.get("id")?.asString
        val type = ResourceType.fromJson(jsonObject.get("type").asString)
        val method = jsonObject.get("method")?.asString?.let { HttpMethod.fromJson(it) }
        val url = jsonObject.get("url").asString
        val statusCode = jsonObject.get("status_code")?.asLong
        val duration = jsonObject.get("duration").asLong
        val size = jsonObject.get("size")?.asLong
        val redirect = jsonObject.get("redirect")?.let { PollenModeUi.parseRedirect(it.asJsonObject) }
        val dns = jsonObject.get("dns")?.let { DnsJson.parseDns(it.asJsonObject) }
        val connect = jsonObject.get("connect")?.let { ConnectJson.parseConnect(it.asJsonObject) }
        val ssl = jsonObject.get("ssl")?.let { SslJson.parseSsl(it.asJsonObject) }
        val firstByte = jsonObject.get("first_byte")?.let { FirstByteJson.parseFirstByte(it.asJsonObject) }
        val download = jsonObject.get("download")?.let { DownloadJson.parseDownload(it.asJsonObject) }
        val provider = jsonObject.get("provider")?.let { ProviderJson.parseProvider(it.asJsonObject) }
        return Resource(
            id = id, type = type, method = method, url = url, statusCode = statusCode, duration = duration, size = size,
            redirect = redirect, dns = dns, connect = connect, ssl = ssl, firstByte = firstByte, download = download, provider = provider
        )
    } catch (e: IllegalStateException) {
        // All three caught exceptions become the same JsonParseException, keeping the original as
        // its cause.
        throw JsonParseException("Unable to parse json into type Resource", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Resource", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Resource", e)
    }
}

/** Returns the nearest owner stored as a tag on this view or one of its parents. */
fun View.findViewTreeOwner(): SavedStateRegistryOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(2131296949) as? SavedStateRegistryOwner }
        .firstOrNull()

/**
 * Returns the view model of the appliance whose id is in the current back stack entry,
 * or null when there is no controller, no id or no matching back stack entry.
 */
@Composable
fun rememberPollenViewModel(navController: NavController?): PollenViewModel? {
    // The back stack route of the appliance screen is this base's path followed by "/" and the
    // appliance id.
    val apiBase = ApiBase.PURE_A9
    if (navController == null) {
        return null
    }
    // Remembered per controller, so the entry seen on first composition is kept across
    // recompositions until the controller changes.
    val currentEntry = remember(navController) { navController.currentBackStackEntry }
    val applianceId = currentEntry?.arguments?.getString("applianceId") ?: return null
    // getBackStackEntry throws when no entry matches the route; runCatching turns that into null
    // so the function returns null.
    val applianceEntry = runCatching {
        remember(navController) { navController.getBackStackEntry(apiBase.path() + "/" + applianceId) }
    }.getOrNull() ?: return null
    // The appliance entry is the view model owner, and the appliance id is passed as a Koin
    // parameter with the entry's default creation extras.
    return composeViewModel(
        PollenViewModel::class,
        applianceEntry,
        { parametersOf(applianceId) },
        applianceEntry.defaultViewModelCreationExtras
    ) as PollenViewModel
}

/** Stores the owner as a tag on this view. */
fun View.setViewTreeOwner(owner: SavedStateRegistryOwner?) {
    // Uses the same tag id that findViewTreeOwner reads; passing null clears it, so lookup then
    // continues to the parent views.
    setTag(2131296949, owner)
}
