package advisor.ui

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance13.ApplianceModel
import app.appliance28.FavoriteMapper
import app.connectivity2.StorageMode
import appliance.clean.CareAdvisorUserSelection
import appliance.clean.CommandQueue
import appliance.state.MelroZa
import care2.ApplianceCommand
import checkout.StatefulViewModel
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import persistence.save
import power.PowerState
import state.CareAppState

// What the care advisor's view model reads under other names than the classes give them.

/** The appliances of the app's state and the one selected among them. */
internal class ApplianceSession(private val state: CareAppState) {
    val selection: ApplianceSelection get() = ApplianceSelection(state)
}

/** The appliance selected in the app's state. */
internal class ApplianceSelection(private val state: CareAppState) {
    /** The selected appliance; null when none is selected. */
    fun current(): Appliance? = state.applianceListState.selectedAppliance()
}

/** The appliances of the app's state and the one selected among them. */
internal val CareAppState.applianceSession: ApplianceSession get() = ApplianceSession(this)

/** Whether the appliance is switched on: off while it reports the OFF state ([MelroZa.Offline]). */
internal fun ApplianceModel.getPowerState(): PowerState =
    if (status2 == MelroZa.Offline) PowerState.OFF else PowerState.ON

/** Sends [command] to its appliance (SendExecuteCommand.executeCommand). */
internal suspend operator fun SendExecuteCommand.invoke(command: ApplianceCommand) = executeCommand(command)

/** The appliance's type. */
internal fun Appliance.getType(): ApplianceType = type

/** The appliance's id. */
internal fun Appliance.getId(): String = id

/** Runs [block] in the view model's scope on its own dispatcher (StatefulViewModel.launch: the main one of a Dispatcher-built view model). */
internal fun StatefulViewModel<*>.launchInState(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

/** The advisor's choice as the care features store it, for an appliance of the type [aiType]. */
internal fun FavoriteMapper.Companion.forType(aiType: ApplianceType): AdvisorSelectionMapper = AdvisorSelectionMapper(aiType)

/** Turns the advisor's suggested program into the selection the care features store. */
internal class AdvisorSelectionMapper(val applianceType: ApplianceType) {
    /** The settings of [favorite] (each item's key and value) as the last advisor selection. */
    fun map(favorite: AdvisorFavorite, applianceId: String): CareAdvisorUserSelection =
        CareAdvisorUserSelection(favorite.items.map { SuggestedSetting(it.key, it.value) })
}

/** Keeps [selection] as the last care advisor selection, which a later start is compared with. */
internal fun CommandQueue.submit(selection: CareAdvisorUserSelection) {
    storage.save(StorageMode.Persistent, "LastCareAdvisorUserSelection", selection, CareAdvisorUserSelection::class)
}
