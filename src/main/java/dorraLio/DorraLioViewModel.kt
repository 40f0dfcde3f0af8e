/*
 * Holds the Compose state and event holders for a cavity timer screen. The init coroutine loads
 * timer programs, then collects the appliance flow and rebuilds the whole view state on each
 * emission through buildViewState. buildViewState derives the button label, the hour and minute
 * picker data, progress and visibility flags, and keeps user-driven fields from the current state.
 * The companion helpers build the minute lists for a selected hour and turn picker selections into
 * seconds. The timer coroutines read and replace the public state and dialog holders directly.
 */
package dorraLio

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.Keys
import app.appliance18.ApplianceCompatibilityChecker
import app.appliance18.CavityResolver
import app.checkout.models.ApplianceLookup
import app.connectivity.MinuteChangeAction
import app.cooking.ProgramRepository
import app.handlers.DispatchAction
import app.connectivity2.LabelResolver
import app.timer2.ShortcutSyncUseCase
import app.ui.OvenModelBuilderD
import app.ui10.ScreenHelpers
import appliance.cooking.ui.SettingTab
import appliance.oven.MelroZa
import appliance.oven.WelveViaProgramV2
import appliance.oven.CavityPosition
import appliance.oven.OvenCavity
import appliance.oven.OvenFamily
import appliance.oven.OvenStatus
import app.ui11.ResourceUtils
import app.ui11.hourItemFromMillis
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import market.Market
import org.koin.core.context.GlobalContext
import co.DeviceModel
import co.hourOptions
import co.hourValues
import co.enabledHourValues
import co.minuteValues
import co.enabledMinuteValues
import wheelpicker.WheelPickerData
import dorraLio.hasTargetFoodProbeTemperature

class DorraLioViewModel(
    savedState: SavedStateHandle,
):ViewModel() {

    /**
     * Set by buildViewState to the cavity's target duration when it is temperature limited, else
     * 0. It seeds the picker defaults and is the baseline that isButtonEnabled compares the picked
     * time against.
     */
    var remainingSeconds = 0

    /**
     * The null oven takes the placeholder branch of buildViewState, which touches neither
     * viewState nor resourceProvider, so it runs before those properties are assigned.
     */
    val viewState: MutableState<DorraLioViewState> =
        mutableStateOf(buildViewState(null, ScreenHelpers.defaultState(), null, true))


    /**
     * Each event holder starts with needsProcessing false. The UI reacts when a new value is
     * assigned.
     */
    val confirmationMessage: MutableState<ShowInfoMessage> =
        mutableStateOf(ShowInfoMessage(false, "", ""))
    val timerStopDialog: MutableState<ApplianceRequest> =
        mutableStateOf(ApplianceRequest(false))
    val timerChangeDialog: MutableState<ApplianceRemoval> =
        mutableStateOf(ApplianceRemoval(false))
    val navigation: MutableState<NavigateTo> =
        mutableStateOf(NavigateTo(false, ""))
    /**
     * When this is null, the init load and both timer coroutines return without doing anything.
     */
    val applianceId:String? = savedState.get<String>("applianceId")
    /**
     * These are resolved from Koin's global context during construction, so their definitions must
     * already be registered when the view model is created.
     */
    val resourceProvider:LabelResolver = GlobalContext.get().get()
    private val timerUseCase: CavityResolver = GlobalContext.get().get()
    private val timerRecordUseCase: ApplianceCompatibilityChecker = GlobalContext.get().get()
    val timerControl: ShortcutSyncUseCase = GlobalContext.get().get()
    private val melroZaFlow:ApplianceLookup = GlobalContext.get().get()
    private val timerTicker: ProgramRepository = GlobalContext.get().get()
    val cavity: CavityPosition = CavityPosition.fromName(savedState.get<String>("cavityId"))
    /**
     * UpdateTimerCoroutine checks this value. Market.US makes a running timer stop with -1 instead
     * of 0.
     */
    var temperatureUnit= Market.EU

    init {
        viewModelScope.launch {
            // Without an appliance id the state stays the placeholder built at construction.
            if (applianceId == null) return@launch

            viewState.value = getViewState().copy(progress = true)

            // This suspends until the programs are loaded, so collection starts only afterwards.
            timerTicker.loadPrograms(applianceId, SettingTab.TIMER)

            // The current isStopButtonVisible is passed back in, so a Fenix stop button keeps its
            // value across emissions. Flow errors become a message and also clear progress.
            melroZaFlow.getAppliance(applianceId)
                .catch { showMessage(it.message) }
                .collect { appliance ->
                    viewState.value = buildViewState(
                        appliance,
                        timerUseCase.resolve(appliance, cavity),
                        timerRecordUseCase.resolve(appliance),
                        getViewState().isStopButtonVisible,
                    )
                }
        }
    }

    fun getViewState(): DorraLioViewState = viewState.value


    /**
     * This only hides the confirmation dialog. UpdateTimerCoroutine raises it again on its next
     * call if the same conditions still hold.
     */
    fun resetTimer() {
        viewState.value = getViewState().copy(showTimerChangeConfirmationDialog = false)
    }

    /**
     * A null message becomes empty text. The action label is always the Ok button text.
     */
    private fun showMessage( message: String?) {
        confirmationMessage.value = confirmationMessage.value.copy(
            needsProcessing = true,
            message = message.orEmpty(),
            actionLabel = resourceProvider.getString(Keys.of("Ok_Button")),
        )
        viewState.value = getViewState().copy(progress = false)
    }

    fun buildViewState(
        melroZa: OvenStatus?,
        cavity: OvenCavity,
        timerConfig: DeviceModel?,
        fenixStopButtonVisible: Boolean,
    ): DorraLioViewState {
        // When either the oven or the timer config is missing, the result is the placeholder with
        // no pickers and the stop button visible.
        if (melroZa == null || timerConfig == null) {
            return DorraLioViewState(
                ovenName = "-",
                progress = false,
                isTimerSet = false,
                isTimerRunning = false,
                setOrStopButtonText = "-",
                selectedHourIndex = 0,
                hours = null,
                minutes = null,
                isCustomStartActive = false,
                showTimerChangeConfirmationDialog = false,
                isFoodProbeOn = false,
                customStartMode = MenuOptionKindD.UNKNOWN,
                timeToEnd = 0,
                timerProgress = 0f,
                isTimerDone = false,
                isButtonEnabled = false,
                isStopButtonVisible = true
            )
        }

        // The checks run in order: a visible time-to-end gives Stop, a finished cycle gives
        // StopAlarm, otherwise Save.
        val setOrStopButtonKey = when {
            cavity.isTimeToEndVisible -> Keys.of("Remote_Stop")
            melroZa.isCycleEndReady(cavity) -> Keys.of("StopAlarm_Button")
            else -> Keys.of("Save_Button")
        }

        val hourValues = timerConfig.hourValues()
        val durationSeconds = cavity.targetDuration
        // The minute lists follow selectedHourIndex as it stands in the current state, which
        // copy() keeps.
        val minuteValues: List<String> = getPickerOptions(getViewState().selectedHourIndex, durationSeconds, timerConfig, enabledValues = false)
        val enabledHourValues = timerConfig.enabledHourValues()
        val enabledMinuteValues: List<String> = getPickerOptions(getViewState().selectedHourIndex, durationSeconds, timerConfig, enabledValues = true)
        val remaining = cavity.timeToEnd
        // Fraction of time left. For example, remaining 900 and duration 3600 give 0.25. It is 0
        // when the duration is 0, which avoids dividing by zero, or when the cycle has ended.
        val timerProgress =
            if (durationSeconds > 0 && !melroZa.isCycleEndReady(cavity)) {
                (remaining.toFloat() / durationSeconds.toFloat())
            } else {
                0f
            }
        remainingSeconds = if (cavity.isTemperatureLimited()) durationSeconds else 0

        // A value already in the picker wins. Otherwise whole hours of remainingSeconds are used,
        // so 5400 gives 1.
        val selectedHourValue = (getViewState().hours?.value) ?: hourItemFromMillis(
            remainingSeconds / 3600L
        ).nameTranslated

        val hourData =WheelPickerData(
            value =  selectedHourValue ,
            values = hourValues,
            enable = enabledHourValues,
            action = DispatchAction(
                this@DorraLioViewModel,
                timerConfig
            )
        )
        // With no current minute value, the leftover minutes are used, so 5400 % 3600 / 60 gives
        // 30.
        val minutePickerData =WheelPickerData(
            value =
                getViewState().minutes?.value ?:ResourceUtils.formatMinutesFromLong(remainingSeconds % 3600L / 60L).nameTranslated.let {
                    // Falls back to the first offered minute when the computed one is not available
                    if (!minuteValues.contains(it)) minuteValues[0] else it
                },
            values = minuteValues,
            enable = enabledMinuteValues,
            action = MinuteChangeAction(
                this@DorraLioViewModel
            )
        )
        // The button is enabled while a timer runs, at end of cycle, or when the picked time
        // differs from remainingSeconds. The stop button uses the passed flag for a running Fenix
        // timer. Otherwise it is visible when no timer runs, or when the oven is not US and the
        // program is not WelveViaProgramV2.
        val ovenFamily = OvenFamily.resolve(cavity.calneTec?.familyCode)
        // Hour index, custom start state, confirmation dialog and start mode are kept from the current state
        return getViewState().copy(
            ovenName = melroZa.name,
            progress = false,
            isTimerSet = cavity.isTemperatureLimited(),
            isTimerRunning = cavity.isTimeToEndVisible,
            setOrStopButtonText = resourceProvider.getString(setOrStopButtonKey),
            hours = hourData,
            minutes = minutePickerData,
            isFoodProbeOn = cavity.hasTargetFoodProbeTemperature(),
            timeToEnd = if (melroZa.isCycleEndReady(cavity)) 0 else remaining,
            timerProgress = timerProgress,
            isTimerDone = melroZa.isCycleEndReady(cavity),
            isButtonEnabled = cavity.isTimeToEndVisible || cavity.ovenState==MelroZa.END_OF_CYCLE || remainingSeconds != timeInSeconds(hoursList = hourData, minutesList = minutePickerData),
            isStopButtonVisible = if (cavity.isTimeToEndVisible && ovenFamily == OvenFamily.FENIX) fenixStopButtonVisible else !cavity.isTimeToEndVisible || !OvenModelBuilderD.isUnitedStates(
                melroZa
            ) && cavity.program !is WelveViaProgramV2
        )
    }

    companion object {
        /** Shows [message] as the screen's error, as the view model's own catch path does. */
        fun handleError(viewModel: DorraLioViewModel, message: String?) = viewModel.showMessage(message)

        /**
         * Keeps only digit characters and joins them, so "1h30" gives 130. Null, no digits, or a
         * value too large for Int gives 0.
         */
        fun parseDigits(text: String?): Int {
            return text
                ?.filter { it.isDigit() }
                ?.toIntOrNull() ?: 0
        }

        /**
         * The enabledValues flag chooses between the enabled minute values and all minute values
         * for the resolved hour.
         */
        fun getPickerOptions(
            selectedHourIndex: Int,
            durationSeconds: Int,
            timerConfig: DeviceModel,
            enabledValues: Boolean
        ): List<String> {
            // Whole hours of the duration, so 7200 seconds gives hour 2.
            var selectedHour = hourItemFromMillis(durationSeconds / 3600L)

            // The hour derived from the duration is used only when no hour is selected and it is offered
            if (selectedHourIndex != 0 || selectedHour.lessThanOrEqualTo == 0 || !timerConfig.hourOptions()
                    .contains(selectedHour)
            ) {
                // selectedHourIndex must be a valid index into hourOptions().
                selectedHour = timerConfig.hourOptions()[selectedHourIndex]
            }
            return if (enabledValues) timerConfig.enabledMinuteValues(
                selectedHour
            ) else timerConfig.minuteValues(
                selectedHour
            )
        }

        /**
         * Parses the picker texts as hours and minutes, so "2" and "15" give 7200 + 900 = 8100.
         * The sum is computed as Long, then narrowed to Int.
         */
        fun timeInSeconds(hoursList: WheelPickerData?, minutesList: WheelPickerData?): Int {
            val hours = parseDigits(hoursList?.value)
            val minutes = parseDigits(minutesList?.value)
            return (hours.toLong() * 3600L + minutes.toLong() * 60L).toInt()
        }
    }
}
