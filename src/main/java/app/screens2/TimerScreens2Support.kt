package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.actions2.ActionViewModel
import app.capabilities2.WellbeingAc
import app.connectivity2.LabelResolver
import app.display.mode.PowerModeSetting
import app.galririx.AcStatusPresenter
import app.settings.items.RecalibrateContentLambda
import app.snackbar.SnackbarController
import app.state.TimerSetting
import app.ui11.ApplianceScreens
import app.ui11.EmptyCardComposables
import app.ui11.invokeContent
import app.ui5.FullPanel as Ui5FullPanel
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent
import topbar.BackHandlerState
import topbar.TopBarType

// What TimerScreens2.kt (the air conditioner's timer sheet and the recalibration panel) calls
// under names and shapes that the classes it reads do not give.

/** When the timer switches the unit off (epoch seconds), where it is set. */
val TimerSetting.targetOff: Long?
    get() = stopTime

/** When the timer switches the unit on (epoch seconds), where it is set. */
val TimerSetting.targetOn: Long?
    get() = startTime

/** The air conditioner's id, under the name the timer sheet gives it. */
val WellbeingAc.applianceId: String
    get() = id

/** The air conditioner's name, under the name the timer sheet gives it. */
val WellbeingAc.applianceName: String
    get() = name

/** The text of the timer's button: the time left until it switches the unit off or on; empty while none is set. */
fun AcStatusPresenter.getTimerDisplayString(timer: TimerSetting): String {
    val target = timer.targetOff?.takeIf { it != 0L } ?: timer.targetOn?.takeIf { it != 0L } ?: return ""
    val secondsLeft = (target - System.currentTimeMillis() / 1000).coerceAtLeast(0)
    val labels: LabelResolver = KoinJavaComponent.get(LabelResolver::class.java)
    return formatDuration(secondsLeft.toInt(), labels, false)
}

/**
 * A full panel drawn in [screenMode] under a [topBarType] bar titled [headerTitle], with the
 * appliance part ([applianceComposable]) over the settings part ([settingsComposable]); both are
 * composable lambda objects. [snackbarHost] is the host the caller already drew, if any.
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    screenMode: PowerModeSetting,
    topBarType: TopBarType = TopBarType.INLINE,
    headerTitle: String?,
    onBackNavClicked: BackHandlerState,
    snackbarHost: Any? = null,
    applianceComposable: Any?,
    settingsComposable: Any?,
) {
    Ui5FullPanel(
        modifier = modifier,
        topBarType = topBarType,
        title = headerTitle,
        backHandlerState = onBackNavClicked,
        powerMode = screenMode,
        content = {
            Column {
                invokeContent(applianceComposable, currentComposer, 0)
                invokeContent(settingsComposable, currentComposer, 0)
            }
        },
    )
}

/** The appliance part of the running timer's sheet: the button that cancels the timer of [applianceId]. */
fun ScreenContent(applianceId: String, timer: TimerSetting, setSheetState: (WellbeingAc) -> Unit): @Composable () -> Unit = {
    TimerActionButton(applianceId = applianceId, isCancel = true, time = 0L, onResult = {}, enabled = true)
}

/** The appliance part of the recalibration panel: why and when to recalibrate. */
fun RecalibrateContentLambda(
    labelResolver: LabelResolver,
    actionViewModel: ActionViewModel,
    applianceId: String,
    scope: CoroutineScope,
    snackbarController: SnackbarController,
    isDialogVisible: MutableState<Boolean>,
): @Composable () -> Unit = { RecalibrateContentLambda(1) }

/** The editor row of a setting under the names the timer row gives: [title] and [value]; a tap calls [onStartTimer]. */
@Composable
fun ApplianceScreens.ApplianceEditorContent(
    modifier: Modifier,
    leadingIcon: Int,
    title: String,
    value: String,
    displayError: Boolean,
    onStartTimer: () -> Any?,
) {
    ApplianceEditorContent(
        modifier = modifier.clickable { onStartTimer() },
        icon = leadingIcon,
        iconTint = if (displayError) Color.Red else null,
        label = title,
        currentText = value,
        isEnabled = true,
    )
}

/** A button under the names the timer buttons give: [text] in [buttonStyle]; a tap calls [onClick] while [enabled]. */
@Composable
internal fun EmptyCardComposables.Button(onClick: () -> Unit, text: String, buttonStyle: app.button.ButtonStyle, enabled: Boolean) {
    Button(text = text, style = buttonStyle, isDisabled = !enabled, onClick = onClick)
}

/**
 * The checkout slice of the app store's state as the country selection screen reads it: the
 * countries the address form offers and the one chosen, and the filter typed into the search.
 */
data class CheckoutStoreState(
    val addressForm: CheckoutAddressForm = CheckoutAddressForm(),
    val preferences: CheckoutPreferences = CheckoutPreferences(),
)

/** The countries the checkout address form offers, and the chosen one. */
data class CheckoutAddressForm(
    val availableCountries: List<app.delivery.fieldvalue.BillingCountry> = emptyList(),
    val selectedCountry: app.delivery.fieldvalue.BillingCountry? = null,
)

/** What the user typed to filter the country list (null: no filter). */
data class CheckoutPreferences(val countryFilter: String? = null)

/** A store state that carries a checkout slice. */
interface CheckoutStateHolder {
    val checkoutState: CheckoutStoreState
}

/** The store state's checkout slice; an empty one where the state carries none. */
val app.wellbeing.reducer.State.checkoutState: CheckoutStoreState
    get() = (this as? CheckoutStateHolder)?.checkoutState ?: CheckoutStoreState()
