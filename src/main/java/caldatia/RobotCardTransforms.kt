package caldatia

import app.appliance.model.Appliance
import cleaning.ApplianceWrapper
import cleaning.SelfCleanState

/**
 * The robot [wrapper] with its station card's settings (its self-clean state) changed by
 * [cardSettings], as app.appliance32.SendCardCoroutine keeps a self-clean choice on the robot; a robot
 * that reported no station state starts from an empty one.
 */
fun applyApplianceTransformWithDefaults(wrapper: ApplianceWrapper, cardSettings: SelfCleanState.() -> SelfCleanState): Appliance =
    wrapper.copy(selfCleanState = (wrapper.selfCleanState ?: SelfCleanState()).cardSettings())
