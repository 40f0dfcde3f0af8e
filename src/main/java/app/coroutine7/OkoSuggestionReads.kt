package app.coroutine7

import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.care.lormelix.CareLormeLixViewModel
import app.care.lormelix.LormeLixEvent
import app.connectivity2.LabelResolver
import app.settings.SettingType
import app.util.findCapability
import options.ApplianceOption as ProgramOption
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.registry.ScopeRegistry
import presentation.SideEffectEvent

// The suggestion card's view model, the app's Koin and the appliance in the form that
// OkoSuggestionAction reads them.

/** The appliance the suggestion was loaded for (the view model's uiState); null before the load. */
internal val CareLormeLixViewModel.currentAppliance: ApplianceModel?
    get() = uiState

/** The card's texts (the view model's resource provider). */
internal val CareLormeLixViewModel.textResolver: LabelResolver
    get() = resourceProvider

/** The suggested program's name, as the load resolved it (selectedCategory). */
internal val CareLormeLixViewModel.programName: String
    get() = selectedCategory

/** Sends [event] to the card's screen: a side effect as it is, anything else wrapped ([LormeLixEvent]). */
internal fun CareLormeLixViewModel.emit(event: Any) {
    emitEvent(event as? SideEffectEvent ?: LormeLixEvent(event))
}

/** The scopes of the app's Koin (their root scope resolves the app's single definitions). */
@OptIn(KoinInternalApi::class)
internal val KoinApplication.scopeRegistry: ScopeRegistry
    get() = koin.scopeRegistry

/** What analytics reads of an appliance's product: its [model]. */
internal class ApplianceDetails(private val modelId: String) {
    fun model(): ApplianceModelId = ApplianceModelId(modelId)
}

/** An appliance's model, named by its [id] (the model code). */
internal class ApplianceModelId(private val value: String) {
    fun id(): String = value
}

/** The appliance's product details: the model code of an appliance model, else its product info's model. */
internal fun Appliance.details(): ApplianceDetails =
    ApplianceDetails((this as? ApplianceModel)?.modelCode ?: calneTec()?.model.orEmpty())

/** The key of a user selection: its setting [path] ("userSelections/..."). */
internal class SelectionKey(val path: String)

/** A setting the user selected: its key and [value]. */
internal class UserSelection(private val option: ProgramOption) {
    fun key(): SelectionKey = SelectionKey(option.key)
    val value: String? get() = option.value
}

/** The appliance's settings as analytics reads them. */
internal class ApplianceSettings(private val appliance: Appliance) {
    /**
     * The program the user selected: the current option of the appliance's program capability (the
     * capability the suggestion sets); null for an appliance without one.
     */
    fun userSelection(): UserSelection? {
        val model = appliance as? ApplianceModel ?: return null
        val capability = findCapability(model.capabilities.options, SettingType.Program.capabilityKey())
        return (capability?.current as? ProgramOption)?.let(::UserSelection)
    }
}

/** The appliance's settings. */
internal fun Appliance.settings(): ApplianceSettings = ApplianceSettings(this)
