package app.care.actions

import app.flow12.Failure
import app.flow12.Success
import app.warranty.WarrantyState
import app.warranty.NotAvailableState
import app.flow12.OptionalValue
import com.ixretra.oneapp.care.appliance.warrantyInterstitial.domain.usecase.WarrantyInterstitialTriggerUseCase
import org.koin.core.context.GlobalContext

internal suspend fun CareViewModel.observeErrorAction() {
    // A failed warranty lookup is silently ignored.
    when (val result = getWarrantyState()) {
        is Success -> if (result.value !is NotAvailableState) {
            emitEvent(
                CareEvent.WarrantyInterstitial(result.value),
            )
        }

        is Failure -> Unit
    }
}

/**
 * The warranty interstitial to offer for the selected appliance
 * ([WarrantyInterstitialTriggerUseCase], from Koin): a success with its state (NotAvailableState
 * where none is offered), or a failure.
 */
internal suspend fun CareViewModel.getWarrantyState(): OptionalValue =
    GlobalContext.get().get<WarrantyInterstitialTriggerUseCase>().handleEvent(Unit)
