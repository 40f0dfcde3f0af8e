package app.fridge.control

import app.appliance19.ApplianceCommandClient
import app.coldstorage.CavitySize
import app.logging5.LoggerFactory
import kotlinx.coroutines.launch

/*
 * What the digital chill drinks action (ChillDrinksLambda, StartDigitalChillDrinks) reads from the fridge's
 * command handler (the store's fridge middleware, ApplianceSettingsSync) under the names it gives them.
 */

/** The store's action channel that the fridge middleware hands its effects. */
typealias CommandChannel = app.flow.CommandChannel

/** The chill drinks timer's update started (the event the chill drinks screen shows its progress for). */
typealias AppConfig = ChillDrinksUpdating

/** The command client that starts a digital chill drinks run: the fridge's command client. */
val ApplianceSettingsSync.commandMapper: ApplianceCommandClient get() = applianceCommandClient

/** Sends [action] to the store's channel [scope]. */
suspend fun ApplianceSettingsSync.sendAfterDelay(scope: CommandChannel, action: Any?) = scope.send(action)

/** A drink size's volume in cl, as the timer service counts it (a large bottle is 150). */
val CavitySize.volume: Int get() = if (this == CavitySize.Big) 150 else centiliters.toInt()

/** The failed chill drinks run: the command's error with no old value ([CommandError], which shows the save-failed message). */
typealias Preconditions = CommandError

/** The outcomes a chill drinks run finishes with. */
object ConnectivityTrigger {
    /** The run was started. */
    @JvmField
    val DEFAULT: LoggerFactory = UpdateSucceeded(null)
}

/** A digital chill drinks run's start ([StartDigitalChillDrinks]) as ChillDrinksLambda sends it. */
internal fun ApplianceSettingsSync.startDigitalChillDrinks(state: app.care.debugmenu.AppState, action: StartDigitalChillDrinks, dispatcher: CommandChannel): app.effect.EffectOutput =
    app.effect.EffectOutput { collector ->
        @Suppress("UNCHECKED_CAST")
        ChillDrinksLambda(state, this, dispatcher, action)(collector as kotlinx.coroutines.flow.FlowCollector<Action>)
    }

/**
 * A digital chill drinks run's stop, as the fridge middleware serves it: the chill drinks screen's stop of a running digital run
 * ([ResetAction], app/appliance/ui/ScannerTimerCoroutine.java) and the end of its local countdown (StartTimerLambda,
 * DigitalChillDrinksTimerLambda). Like the start (ChillDrinksLambda): the update's start, the stop sent to the cloud's timer
 * service; then the fridge's local countdown is fired and the stopped timer becomes its chill drinks state, or the run
 * finishes with the command's error and the fridge stays as it was.
 */
internal fun ApplianceSettingsSync.stopDigitalChillDrinks(state: app.care.debugmenu.AppState, dispatcher: CommandChannel): app.effect.EffectOutput =
    app.effect.EffectOutput { collector ->
        val fridge = state.floorplanState as? app.coldstorage.FridgeAppliance ?: return@EffectOutput
        sendAfterDelay(dispatcher, AppConfig)
        val stopped = commandMapper.stopChillDrinks(fridge.applianceId)
        if (stopped !is app.support.Success) {
            sendAfterDelay(dispatcher, ChillDrinksUpdateFinished(Preconditions(null)))
            return@EffectOutput
        }
        val timerId = "${fridge.applianceId}_digitalChillDrinksTimerId"
        if (storage.hasTimer(timerId)) storage.fireTimer(timerId)
        sendAfterDelay(dispatcher, ChillDrinksUpdateFinished(ConnectivityTrigger.DEFAULT))
        collector.emit(app.core2.UpdateApplianceFromModel(fridge.copy(chillDrinksData = stopped.data as app.coldstorage.DrinksTimerState?)))
    }

/** The timers the chill drinks countdown runs on: the fridge middleware's timer service. */
val ApplianceSettingsSync.storage: app.connectivity2.TimerService get() = timerService

/**
 * Runs the countdown's timer job [block] (app.connectivity2.StartTimerJob, the compiled suspend lambda that the countdown builds:
 * it keeps the timer in the timer service and restarts its ticks) in the timer service's scope.
 */
fun app.connectivity2.TimerService.launch(block: app.connectivity2.StartTimerJob): kotlinx.coroutines.Job =
    launch(block = @Suppress("UNCHECKED_CAST") (block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit))

/** A started digital run's local countdown ([StartDigitalChillDrinksTimer], which ChillDrinksLambda emits) as the fridge middleware serves it. */
internal fun ApplianceSettingsSync.startDigitalChillDrinksTimer(action: StartDigitalChillDrinksTimer): app.effect.EffectOutput =
    app.effect.EffectOutput { collector ->
        @Suppress("UNCHECKED_CAST")
        StartTimerLambda(action, this)(collector as kotlinx.coroutines.flow.FlowCollector<Action>)
    }

/** A tick of that countdown ([IdleAction], which its timers send) as the fridge middleware serves it. */
internal fun ApplianceSettingsSync.countDigitalChillDrinks(state: app.care.debugmenu.AppState): app.effect.EffectOutput =
    app.effect.EffectOutput { collector ->
        @Suppress("UNCHECKED_CAST")
        DigitalChillDrinksTimerLambda(this, state)(collector as kotlinx.coroutines.flow.FlowCollector<Action>)
    }
