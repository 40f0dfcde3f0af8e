package app.care.actions

import app.flow12.Failure
import app.flow12.Success
import app.warranty.WarrantyState

internal suspend fun CareViewModel.observeErrorAction() {
    // A failed warranty lookup is silently ignored.
    when (val result = getWarrantyState()) {
        is Success -> if (result.value !is WarrantyState.NotAvailableState) {
            emitEvent(
                CareEvent.WarrantyInterstitial(result.value),
            )
        }

        is Failure -> Unit
    }
}
