package provisioning

import app.appliance4.ApplianceApi
import core.ServiceReducer
import app.appliance4.StateReducer
import extensions.withApplianceType
import app.hood.OvenComponent2
import app.setup2.ApplianceState2
import setup.StartSetupAction
import app.appliance.model2.SetupPhase
import app.wellbeing.reducer.Action2
import app.wrapper2.ServiceWrapper

/**
 * Reducer whose [variant] selects the appliance type set on [StartSetupAction].
 *
 * ## Behavior
 *
 * - **Variant 0**: reduces [StartSetupAction] to set the appliance type to [SetupPhase.MAJOR];
 *   all other actions go to a [ServiceReducer] over the [OvenComponent2] delegate.
 * - **Other variants**: reduces [StartSetupAction] to set the appliance type to [SetupPhase.OCP];
 *   all other actions go to a [ServiceReducer] over the [ServiceWrapper] delegate.
 */
class ActionReducer(
  private val delegate: ApplianceApi,
  private val variant: Int,
) : StateReducer {
  /**
   * A new ServiceReducer is built on every call, so it holds no state between reductions.
   */
  override fun reduce(state: ApplianceState2, action: Action2): ApplianceState2 {
    // The variant also fixes which delegate type is expected. A delegate of the other type makes
    // the cast throw ClassCastException for any action except StartSetupAction.
    return when (variant) {
      0 -> when {
        // A start action never reaches the service reducer here. Its only effect is setting the
        // appliance type.
        action is StartSetupAction -> withApplianceType(state, SetupPhase.MAJOR)

        else -> ServiceReducer(delegate as OvenComponent2).reduce(state, action)
      }

      else -> when {
        action is StartSetupAction -> withApplianceType(state, SetupPhase.OCP)

        else -> ServiceReducer(delegate as ServiceWrapper).reduce(state, action)
      }
    }
  }
}
