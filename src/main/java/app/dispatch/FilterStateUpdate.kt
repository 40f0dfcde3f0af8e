package app.dispatch

import app.appliance24.ProvisioningState
import app.dish.state.FendeTorViewState

/**
 * One boolean field of a view state set to [value]: the state transform that view models hand to
 * `updateState`/`setState` (checkout.StatefulViewModel). The build merged the `copy` lambdas of
 * several view models into this one class; [kind] picks the state class and the field.
 *
 * Kinds written, each worked out from its callers:
 * - 0: [HoodFilterViewState.showTurnOffApplianceDialog] of the hood filter screen. Set to true when
 *   the EVSA-TEC tab is asked for while the hood is running (app.about.OdorScreenAction), and back
 *   to false when the dialog is dismissed (app.hood3.ActionInvoker) or the request is carried out
 *   by navigating to the tab (app.hood3.EvsaTecRouteCoroutine).
 * - 1: [HoodFilterViewState.isResetFilterTriggered], cleared once a filter reset has been
 *   acknowledged (app.hood3.FilterToggleCoroutine).
 * - 14: [FendeTorViewState.isFendeTorSupported], the result of the support check
 *   (app.dish.state.FendeTorCheck).
 * - 18: [ProvisioningState.showPrimaryButton] of the cooking session, from its feature toggle
 *   (app.appliance24.TasteRecipePrimaryButtonHandler).
 *
 * - 12: the shortcut editor's disconnection flag, which shortcut2.LoadShortcutsCoroutine sets after
 *   each load of the slots. The tree's editor state (shortcut2.ApplianceShortcutViewState) holds no
 *   such field and no screen reads one, so the state stays as it is.
 *
 * The other kinds callers name (9: shortcut editor sheet; 20, 24, 28) set
 * fields that no state class in the tree holds, so they
 * are not written: building one with such a kind fails when it is applied, naming the kind.
 */
class FilterStateUpdate<S>(@JvmField val kind: Int, @JvmField val value: Boolean) : (S) -> S {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: S): S = when (kind) {
        0 -> (state as HoodFilterViewState).copy(showTurnOffApplianceDialog = value) as S
        1 -> (state as HoodFilterViewState).copy(isResetFilterTriggered = value) as S
        14 -> (state as FendeTorViewState).copy(isFendeTorSupported = value) as S
        18 -> (state as ProvisioningState).copy(showPrimaryButton = value) as S
        12 -> state as shortcut2.ApplianceShortcutViewState as S
        else -> throw IllegalStateException("FilterStateUpdate: no state field known for kind $kind")
    }
}
