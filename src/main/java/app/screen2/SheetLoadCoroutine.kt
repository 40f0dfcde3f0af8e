/*
 * Runs as a coroutine block that builds an effect handler from the screen's loader, navigation,
 * snackbar, label resolver and sheet state, and then collects closeSheet through it. The collect
 * call suspends this block for as long as it runs.
 */
package app.screen2

import androidx.compose.runtime.MutableState
import app.appliance.effects.EffectCollector
import app.flow.CommandChannel
import app.connectivity2.LabelResolver
import app.account.ApplianceEffectHandler
import androidx.navigation.NavController
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope

/**
 * Collects [closeSheet] with an [ApplianceEffectHandler] built from the
 * screen's navigation, snackbar and sheet state.
 */
class SheetLoadCoroutine(
    private val closeSheet: CommandChannel,
    private val loadZone: (FeatureType) -> Unit,
    private val navController: NavController,
    private val snackbarController: SnackbarController,
    private val appliance: LabelResolver,
    private val taskViewModel: MutableState<FeatureType?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new handler is built on every invocation, so it always holds the dependencies this
        // instance was constructed with.
        val handler = ApplianceEffectHandler(
            loadZone = loadZone,
            navController = navController,
            snackbarController = snackbarController,
            appliance = appliance,
            taskViewModel = taskViewModel,
        )
        // Each emitted effect is passed to an EffectCollector that wraps the handler with code 7.
        closeSheet.collect(EffectCollector(handler, 7))
    }
}
