package app.fridge.control

import app.appliance19.ApplianceCommandClient
import app.coldstorage.CavitySize
import app.logging5.LoggerFactory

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
