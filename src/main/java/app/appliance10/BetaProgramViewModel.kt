/*
 * Holds the beta program page texts in a Compose state that starts as an all-empty placeholder and
 * is then filled with localized strings by a coroutine started in init. createViewState both seeds
 * and replaces that state. The join button and UrlLauncher both open links with a view intent from
 * a plain context.
 */
package app.appliance10

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.Analytics
import app.screens2.SettingsScreens3
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import kotlinx.coroutines.launch
import app.api.Keys

class BetaProgramViewModel : ViewModel() {
    /**
     * Only the placeholder branch may run here, because the other branch reads state.value and
     * localizer, which are not yet assigned while this initializer runs.
     */
    val state: MutableState<BetaProgramViewState> = mutableStateOf(createViewState(true))
    val betaProgram: ScheduledWorkHolder = SettingsScreens3.getKoin().get<ScheduledWorkHolder>()
    val analytics: Analytics = SettingsScreens3.getKoin().get<Analytics>()
    val localizer: LabelResolver = SettingsScreens3.getKoin().get<LabelResolver>()

    /** Opens the beta testing link of the app's brand. */
    val urlLauncher: UrlLauncher by lazy { UrlLauncher(SettingsScreens3.getKoin().get<Context>()) }

    /**
     * Kotlin runs this block after the property initializers above it, so localizer is ready when
     * the localized state is built.
     */
    init {
        viewModelScope.launch {
            // Replace the empty placeholder with the localized texts.
            state.value = createViewState(false)
        }
    }

    /** The "join beta" button: opens the app's beta testing page in the store (as the enrol section does). */
    fun onJoinBeta() {
        val context = SettingsScreens3.getKoin().get<Context>()
        // The testing page is keyed by package name, so a package "com.example" gives
        // ".../apps/testing/com.example".
        val page = Uri.parse("https://play.google.com/apps/testing/" + context.packageName)
        // The new-task flag is required when an activity is started from a context that is not an
        // Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun createViewState(placeholder: Boolean): BetaProgramViewState {
        val viewState: BetaProgramViewState
        if (placeholder) {
            viewState = BetaProgramViewState("", "", "", "", "", "", "", "", "")
        } else {
            // Copies the current state but overrides every field, so nothing from the placeholder
            // survives; imageToken is a fixed token, not a localized string.
            viewState = state.value.copy(
                imageToken = "image_betaprogram",
                title = localizer.getString(Keys.keyOf("BetaProgram_Title")),
                joinBetaButton = localizer.getString(Keys.keyOf("JoinBeta_Button")),
                header = localizer.getString(Keys.keyOf("BetaProgram_Header")),
                intro = localizer.getString(Keys.keyOf("BetaProgram_Intro")),
                getStartedHeader = localizer.getString(Keys.keyOf("GetStarted_Button")),
                getStartedInfo1 = localizer.getString(Keys.keyOf("BetaProgram_ListItem1_Android")),
                getStartedInfo2 = localizer.getString(Keys.keyOf("BetaProgram_ListItem2_Android")),
                stopTesting = localizer.getString(Keys.keyOf("FinePrint_StopTestingBeta_Android"))
            )
        }
        return viewState
    }
}

/** Opens web links in the browser (or the app the link belongs to), from the app's context. */
class UrlLauncher(private val context: Context) {
    fun open(url: String) {
        // If no app can handle the link, startActivity throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
