package app.meatball

import app.appliance.model.ApplianceGroup
import app.appliance.model.ApplianceType
import checkout.StatefulViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import meatball.MeatballGroup
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

// The reads MeatballStateCollector makes, under the names it reads them by.

/** The container's root scope. */
internal val ScopeRegistry.root: Scope get() = rootScope

/**
 * The family of the appliance type: washers, dryers and dishwashers are care appliances, the
 * wellbeing and purifier types wellbeing ones, ovens, hobs and hoods taste ones, the rest other.
 */
internal val ApplianceType.group: ApplianceGroup
    get() = when {
        isCare() || isDishwasher() -> ApplianceGroup.CARE
        name.startsWith("Wellbeing") || name.startsWith("Purifier") -> ApplianceGroup.WELLBEING
        isOven() || isHob() || this == ApplianceType.Hood -> ApplianceGroup.TASTE
        else -> ApplianceGroup.OTHER
    }

/** Shows [groups] (the producer's list of menu groups) as the menu's groups. */
internal fun ViewModelLoader.updateGroups(groups: Any?) {
    val shown = (groups as? List<*>).orEmpty().filterIsInstance<MeatballGroup>()
    updateState { state -> (state as ApplianceMeatballViewState).copy(meatballGroups = shown) }
}

/** [flow] set to run in the view model's context, ready to be launched in its scope. */
internal fun <T> ViewModelLoader.collectIn(flow: Flow<T>): Flow<T> = (this as StatefulViewModel<*>).applyFlowContext(flow)

/** Runs [action] in the view model's scope. */
internal fun ViewModelLoader.postAction(action: suspend (CoroutineScope) -> Unit): Job =
    (this as StatefulViewModel<*>).launch { action(this) }

/** Runs [block] in the view model's scope off the main thread (the callback the menu producers get). */
internal fun ViewModelLoader.runInBackground(block: suspend CoroutineScope.() -> Unit): Job =
    (this as StatefulViewModel<*>).launchOnBackground(block)

/** The handler of the menu's actions: the view model itself, handed to the producers in a [My.Holder]. */
internal val ViewModelLoader.actionHandler: Any get() = this

/**
 * The producer's flow for a bound [ViewModelLoader.runInBackground] reference: the reference is
 * handed on as the adapter's background-run kind (26) bound to the same view model.
 */
internal fun app.producer.BaseFlowProducer.createFlow(
    run: kotlin.reflect.KFunction1<suspend CoroutineScope.() -> Unit, Job>,
    state: My.Holder,
): Flow<Any?> {
    val receiver = (run as kotlin.jvm.internal.CallableReference).boundReceiver
    val adapter = app.navigation.events.CallbackAdapter(
        1, receiver, ViewModelLoader::class.java, "runInBackground",
        "runInBackground(Lkotlin/jvm/functions/Function2;)Lkotlinx/coroutines/Job;", 0, 26,
    )
    @Suppress("UNCHECKED_CAST")
    return createFlow(adapter, state) as Flow<Any?>
}

/** The menu groups the producer's flow gave for the current [state]; anything else in [actions] is dropped. */
internal fun app.producer.BaseFlowProducer.toGroups(state: Any?, actions: Any?, handler: My.Holder): List<MeatballGroup> =
    (actions as? List<*>).orEmpty().filterIsInstance<MeatballGroup>()
