package app.appliance5

import app.analytics4.ModelEventHolder
import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.favorite.Favorite
import app.internal.DishwasherRepository
import app.navigation13.ReservedDestinationFour
import app.program.ProgramId
import appliance.clean.CommandQueue
import checkout.StatefulViewModel
import componentvalue.OptionKey
import lorvevo.model.LormeLix
import lorvevo.model.LormeLixElement
import lorvevo.model.SuggestedSettings
import presentation.NavigationTarget
import java.util.WeakHashMap

/*
 * What DishProgramAssistantViewModel reads from the classes it works with, under the names it
 * gives them.
 */

/** The analytics holder of the assistant's appliance (its connected appliance, when there is one). */
internal fun ModelEventHolder(viewModel: DishProgramAssistantViewModel): ModelEventHolder =
    ModelEventHolder(viewModel.appliance as? Appliance)

/** The appliance whose attributes the holder's events carry. */
internal val ModelEventHolder.attributes: Appliance? get() = model

/** The text of a suggested settings element ("" for anything else). */
internal val Any?.info: String get() = (this as? LormeLixElement)?.info.orEmpty()

/** One element of the suggested settings: its [info] text and [icon]. */
internal fun LormeLixElement(info: String, icon: String): LormeLixElement = LormeLixElement(image = icon, info = info)

/** The suggested settings' list: its [title] and [elements]. */
internal fun LormeLix(title: String, elements: List<LormeLixElement>): LormeLix =
    LormeLix(header = title, elements = ArrayList(elements))

/** The suggested settings: their [titleText] and list. */
internal fun SuggestedSettings(titleText: String, lormeLix: LormeLix): SuggestedSettings =
    SuggestedSettings(header = titleText, lormeLix = lormeLix)

/** The program image of [programId]. */
internal fun DishwasherRepository.getProgramImage(programId: ProgramId): String = getProgramIcon(programId)

/** The text key of [programId]'s label ("General_Dash" when the program has none). */
internal fun DishwasherRepository.getProgramLabelKey(programId: ProgramId): TextKey =
    getProgramTitle(programId) ?: Keys.keyOf("General_Dash")

/** Every option key. */
internal fun OptionKey.Companion.allKeys(): List<OptionKey> = OptionKey.entries

/** The option's path among the appliance's components (its wire name). */
internal fun OptionKey.path(): String = key

/** The appliance's components by name (its properties). */
@Suppress("UNCHECKED_CAST")
internal val ApplianceModel.components: Map<String, Any> get() = properties as Map<String, Any>

/** The favorite commands queued per queue, last one kept ([push], [current]). */
private val queuedFavorites = WeakHashMap<CommandQueue, Favorite>()

/** Queues [favorite] (its settings) as the command to send. */
internal fun CommandQueue.push(favorite: Favorite) {
    synchronized(queuedFavorites) { queuedFavorites[this] = favorite }
}

/** The favorite command queued last (null when none is). */
internal val CommandQueue.current: Favorite? get() = synchronized(queuedFavorites) { queuedFavorites[this] }

/** The assistant's navigation requests, collected by its screens. */
object DishAssistantNavigator : presentation.NavigationRouter {
    private val pending = kotlinx.coroutines.flow.MutableSharedFlow<NavigationTarget>(extraBufferCapacity = 1)

    /** The targets asked for, in order. */
    val targets: kotlinx.coroutines.flow.SharedFlow<NavigationTarget> = pending

    override suspend fun navigate(target: NavigationTarget?) {
        if (target != null) pending.emit(target)
    }
}

/**
 * Moves to [target] for a view model whose destinations are reserved ([destination], the
 * assistant's): the request goes to [DishAssistantNavigator].
 */
internal fun StatefulViewModel<*>.handleNavigation(target: NavigationTarget?, destination: ReservedDestinationFour) =
    handleNavigation(target, DishAssistantNavigator)

/** A step page of the assistant: its question ([attribute]) and whether the assistant starts there. */
internal fun ProgramAssistantStepDestination(isEntryPoint: Boolean, attribute: app.selection.ApplianceOption) =
    app.navigation13.ProgramAssistantStepDestination(isEntryPoint, attribute)
