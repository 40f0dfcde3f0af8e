package provisioning

import provisioning.SetupEffectFlow as MutableSharedFlow
import effects.ProvisioningFlowFactory
import extensions.isMagicSetupType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.setup2.ApplianceState as ApplianceState2
import setup.DefaultStep
import setup.NullableUtils
import app.setup2.ProveAccessIdle
import app.wellbeing.reducer.Action2
import app.setup2.ProveAccessIdle.INSTANCE as ProveAccessIdle

/**
 * Builds the flow for an action. Variant 0 runs [ActionFlowCoroutine]; any other variant runs
 * [executeAction].
 *
 * ## Behavior
 *
 * - [executeAction] emits [ProveAccessIdle], then [NullableUtils] when the state is of the magic
 *   setup type and [DefaultStep] otherwise.
 */
class ActionFlowFactory(private val variant: Int) : ProvisioningFlowFactory {
  override suspend fun createFlow(
    action: Action2,
    context: MutableSharedFlow,
    stateSnapshot: ApplianceState2,
  ): Flow<Action2> {
    // Only variant 0 goes through ActionFlowCoroutine; every other value, including negatives,
    // takes the fixed two-event path.
    return when (variant) {
      0 -> {
        val invocation = ActionFlowCoroutine(
          stateSnapshot = stateSnapshot,
          context = context,
          action = action,
          owner = this,
        )
        // The flow is cold, so the coroutine body runs only when collected, and again on each
        // collection.
        flow { invocation(this) }
      }

      else -> flow { executeAction(this, stateSnapshot) }
    }
  }

  /** [createFlow] for callers that hold the setup channel as a MutableSharedFlow<Any?> (app.appliance4.ActionHandler's SetupChannel). */
  @Suppress("UNCHECKED_CAST")
  @JvmName("createFlowNullable")
  suspend fun createFlow(
    action: Action2,
    context: kotlinx.coroutines.flow.MutableSharedFlow<Any?>,
    stateSnapshot: ApplianceState2,
  ): Flow<Action2> = createFlow(action, context as MutableSharedFlow, stateSnapshot)

  suspend fun executeAction(
    collector: FlowCollector<Action2>,
    state: ApplianceState2,
  ) {
    // ProveAccessIdle is always emitted first, so collectors see the idle step before the
    // setup-type step.
    collector.emit(ProveAccessIdle)
    dispatchByState(collector, state)
  }

  private suspend fun dispatchByState(
    collector: FlowCollector<Action2>,
    state: ApplianceState2,
  ) {
    // Exactly one of the two step events follows, chosen from the state snapshot passed in, not
    // from any state read later.
    if (isMagicSetupType(state)) {
      collector.emit(NullableUtils)
    } else {
      collector.emit(DefaultStep)
    }
  }
}
