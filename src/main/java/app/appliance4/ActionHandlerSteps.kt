package app.appliance4

import app.plan.cache.WifiSetupStep as PlanWifiSetupStep
import app.plan.cache.WifiSetupUiProvider
import app.setup2.SetupIntent
import app.setup2.SetupState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The Wi-Fi setup step as ActionHandler builds it, with the setup's channel (ActionHandler's SetupChannel, which
 * carries anything the setup emits) as the step's dialog channel. (The step now takes that channel itself, so
 * ActionHandler calls its constructor; this form stays only for callers that import it.)
 */
fun WifiSetupStep(
    intent: SetupIntent,
    configuration: WifiSetupUiProvider,
    currentState: SetupState,
    channel: MutableSharedFlow<Any?>,
): PlanWifiSetupStep = PlanWifiSetupStep(intent, configuration, currentState, channel)
