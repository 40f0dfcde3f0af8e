/*
 * Maps one (status supplier, busy flag) pair from ApplianceViewModel's combined flow to view
 * state. Returns EMPTY while there is no status and otherwise delegates to checkCavities.
 */
package app.appliance21

import app.support.ValueSupplier
import appliance.oven.OvenStatus

public class CavityChecker(private val viewModel: ApplianceViewModel) {
    public suspend fun check(it: Pair<ValueSupplier<*>?, Boolean>): OvenExpandedBottomViewState {
        val supplier: ValueSupplier<*>? = it.component1()
        val boolean: Boolean = it.component2()
        if (supplier == null) return OvenExpandedBottomViewState.EMPTY
        // Only a null value gives EMPTY here; the nullable cast still requires any non-null value
        // to be an OvenStatus.
        val ovenStatus: OvenStatus = supplier.get() as OvenStatus? ?: return OvenExpandedBottomViewState.EMPTY
        return ApplianceViewModel.checkCavities(viewModel, ovenStatus, boolean)
    }
}
