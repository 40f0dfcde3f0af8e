/*
 * Builds a screen-state object whose delegate, effect filtering and teardown all branch on one
 * integer variant that is fixed at construction. The constructor picks the delegate class from the
 * variant. After that, handleEffect, delegateState and onDestroy switch on that same variant, so
 * each branch has to agree with the delegate type that was chosen.
 */
package app.store2

import alexa.AlexaAlertState
import alexa.MenuOptionKindD
import appliance.ApplianceChange
import appliance.ApplianceDisconnect2 as ApplianceDisconnect
import appliance.ApplianceEffect
import appliance.ApplianceFlag
import appliance.ApplianceRemoval
import appliance.ApplianceRequest
import appliance.ApplianceUpdate
import delegates.StoreDelegate
import device.DeviceOptions
import effects.UiEffect as AccountAlertState
import effects.ApplianceStateUpdate
import app.household.ui.LeavingHouseholdSideEffect
import app.onboarding.ScreenId
import probe.ProbeRepository
import routines.RoutineListState
import app.screens2.TaskScreens
import state.ApplianceStateChange
import screen.ComposeStateHolder
import app.viewmodel2.FlowViewModel

/**
 * Screen state whose behaviour depends on [variant]; each variant forwards its work to its own [delegate].
 */
class ProbeUseCases : TaskScreens, RoutineListState {
    /**
     * Never changes after construction and selects the branch in every overridden method.
     */
    val variant: Int
    override val id: ScreenId
    override val store: FlowViewModel
    /**
     * Its concrete class comes from the constructor, and delegateState later casts it back to that
     * class.
     */
    val delegate: ApplianceStateChange

    constructor(id: ScreenId, store: FlowViewModel, variant: Int) : super() {
        this.variant = variant
        this.id = id
        this.store = store
        // Variants 2 and 3 map to StoreDelegate with variant minus 2, so 3 gives
        // StoreDelegate(store, 1). Variants 4 to 14 map to ProbeRepository with variant minus 3,
        // so 4 gives ProbeRepository(store, 1). Any other value, such as 0, 1 or 15, gives
        // ProbeRepository(store, 0).
        this.delegate = when (variant) {
            2 -> StoreDelegate(store, 0)
            3 -> StoreDelegate(store, 1)
            4 -> ProbeRepository(store, 1)
            5 -> ProbeRepository(store, 2)
            6 -> ProbeRepository(store, 3)
            7 -> ProbeRepository(store, 4)
            8 -> ProbeRepository(store, 5)
            9 -> ProbeRepository(store, 6)
            10 -> ProbeRepository(store, 7)
            11 -> ProbeRepository(store, 8)
            12 -> ProbeRepository(store, 9)
            13 -> ProbeRepository(store, 10)
            14 -> ProbeRepository(store, 11)
            else -> ProbeRepository(store, 0)
        }
    }

    // Always variant 0, backed by a StoreResetHandler
    constructor(id: ScreenId, store: FlowViewModel, options: DeviceOptions) : super() {
        this.variant = 0
        this.id = id
        this.store = store
        this.delegate = StoreResetHandler(store, options)
    }

    /**
     * Returns whether the effect matches the type this variant listens for. Variants 1, 2, 3, 6,
     * 9, 14 and any unlisted value defer to the supertype instead.
     */
    override fun handleEffect(effect: AccountAlertState): Boolean {
        return when (variant) {
            0 -> effect is ApplianceEffect
            4 -> effect is ApplianceStateUpdate
            5 -> effect is ApplianceRemoval
            7 -> effect is ApplianceUpdate || effect is ApplianceDisconnect
            8 -> effect is ApplianceFlag
            10 -> effect is ApplianceRequest
            11 -> effect is ApplianceChange
            // Only a failed leave-household effect matches here. A successful one returns false
            // and does not reach super.
            12 -> effect is LeavingHouseholdSideEffect && !effect.success
            // An AlexaAlertState matches only when it carries a non-null payload.
            13 -> effect is MenuOptionKindD || (effect is AlexaAlertState && effect.payload != null)
            else -> super.handleEffect(effect)
        }
    }

    /** The screen's lifecycle holder: the delegates keep no lifecycle state of their own. */
    private val lifecycleHolder = ComposeStateHolder()

    override fun stateHolder(): ComposeStateHolder = lifecycleHolder

    /**
     * The cast for each branch must match the class the constructor assigned for that variant.
     */
    override fun delegateState(): ApplianceStateChange {
        return when (variant) {
            0 -> delegate as StoreResetHandler
            2, 3 -> delegate as StoreDelegate
            else -> delegate as ProbeRepository
        }
    }

    override fun onDestroy() {
        when (variant) {
            0 -> super.onDestroy()
            1 -> super.onDestroy()
            2 -> super.onDestroy()
            3 -> super.onDestroy()
            4 -> super.onDestroy()
            5 -> super.onDestroy()
            6 -> super.onDestroy()
            7 -> super.onDestroy()
            8 -> super.onDestroy()
            9 -> super.onDestroy()
            10 -> super.onDestroy()
            11 -> super.onDestroy()
            12 -> super.onDestroy()
            13 -> super.onDestroy()
            // Variant 14 is the only case that skips the supertype teardown and runs the
            // delegate's onDestroy instead.
            14 -> (delegate as ProbeRepository).onDestroy()
            else -> super.onDestroy()
        }
    }

}
