/*
 * Holds the state of the hood's recirculation filter screen and reacts to the appliance stream, to
 * saves and to errors. Its collaborators come from Koin at construction. The init block then
 * raises progress and collects the appliance flow, handing each non-null model to
 * HoodSettingsUpdateState. Errors take two paths: the view state's progress flag is cleared, and a
 * snackbar message goes into the side-effect flow. save writes the selected tier through
 * HoodEvsaTecPreferences and then resets the baseline that updateSaveEnabled compares against.
 */
package app.coroutine

import app.analytics.AnalyticsTracker
import app.appliance.filter.ApplianceDataSource
import app.appliance.filter.ApplianceStateSource
import app.appliance.filter.DishSettingsSource
import app.appliance.filter.FilterImageSource
import app.connectivity2.LabelResolver
import app.internal.StringFormatter
import app.labels.LabelIds
import app.snackbar.SnackbarType
import checkout.StatefulViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import analytics.ApplianceNameUpdate
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import webshop.WebshopEvent
import webshop.WebshopNavigator
import webshop.WebshopType

class HoodEvsaTecRecirculationViewModel(
    analyticsTracker: AnalyticsTracker,
    val applianceId: String
) : StatefulViewModel<HoodEvsaTecRecirculationViewState>(
    initialState = HoodEvsaTecRecirculationViewState(), analyticsTracker
),
    KoinComponent {

    private val stringProvider: LabelResolver = get()
    val hoodRepository: DishSettingsSource = get()
    /**
     * This must stay declared above init, because Kotlin runs initializers in textual order and
     * the init block reads it.
     */
    private val hoodFlowProvider: ApplianceStateSource = get()
    val hoodModelProvider: ApplianceDataSource = get()
    val filterImageProvider: FilterImageSource = get()

    init {
        launchInScope {
            updateState {
                it.copy(progress = true)
            }
            hoodFlowProvider.observeAppliance(applianceId, false).catch { showError(it.message) }.collect { hoodModel ->
                if (hoodModel != null) {

                    // The model and this view model are passed on together.
                    HoodSettingsUpdateState(hoodModel, this@HoodEvsaTecRecirculationViewModel)

                } else {
                    // A null model ends loading and shows the generic error text.
                    updateState {
                        it.copy(progress = false)
                    }
                    showError(null)
                }
            }
        }
    }

    /** Formats the texts the screen's flows show (the toast after a save from the feed). */
    val stringFormatter: StringFormatter = StringFormatter

    /** Opens the webshop pages through this navigator (the screen's and the merged webshop reference's). */
    val webshopNavigator: WebshopNavigator = WebshopNavigator()

    /** Opens the webshop of the hood's odor filters. */
    fun launchHoodWebshop() {
        webshopNavigator.dispatcher.dispatch(WebshopEvent(applianceId, WebshopType.EvsaTecWebshop))
    }

    /** Keeps the chosen odor filter tier for this hood and closes the screen (save done, nothing left to save). */
    fun save() {
        // The tier is persisted before the state update, so the stored tier and the new
        // initialFilterType match. The preferences object is fetched from Koin on each call.
        get<HoodEvsaTecPreferences>().setHoodEvsaTecType(applianceId, getState().selectedFilterType)
        updateState {
            it.copy(saveDone = true, initialFilterType = it.selectedFilterType, isSaveButtonEnabled = false)
        }
    }

    fun updateSaveEnabled() {
        val shouldHaveSaveButton =
            getState().initialFilterType !== getState().selectedFilterType
        updateState {
            it.copy(isSaveButtonEnabled = shouldHaveSaveButton)
        }
    }

    /** The side-effect state (mode 2 of StatefulViewModel): the pending snackbar. */
    @Suppress("UNCHECKED_CAST")
    val sideEffectsMutableStateFlow: MutableStateFlow<ApplianceNameUpdate>
        get() = sideEffects as MutableStateFlow<ApplianceNameUpdate>

    /**
     * Its parameter names differ from those of the receiver's own copy, so calls that name
     * errorSnackBar resolve to this overload.
     */
    private fun ApplianceNameUpdate.copy(errorSnackBar: String?, errorSnackBarType: SnackbarType?): ApplianceNameUpdate =
        copy(snackbarMessage = errorSnackBar, snackbarType = errorSnackBarType)

    fun showError(text: String?) {
        sideEffectsMutableStateFlow.update {
            it.copy(
                errorSnackBar = text?.takeIf {
                    it.isNotEmpty()
                } ?: stringProvider.getString2(LabelIds.of("Error_SomethingWentWrong_Title")),
                errorSnackBarType = SnackbarType.ERROR
            )
        }
        updateState {
            it.copy(progress = false)
        }
    }
}
