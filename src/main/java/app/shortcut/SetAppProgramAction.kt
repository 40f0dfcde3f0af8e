/*
 * Applies a favorite's program to the selected appliance through SetAppProgramUseCase. invoke
 * returns true only when updateFavoriteProgram returned false, and in that case the favorite's
 * settings are also sent as optimistic user selections.
 */
package app.shortcut

import app.appliance13.ApplianceModel
import app.favorite.Favorite
import userselection.ApplianceFlag
import app.userselections.SendOptimisticUserSelectionsParam
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetAppProgramUseCase
import java.util.concurrent.CancellationException
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.getSelectedApplianceModel
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.sendUserSelections

internal class SetAppProgramAction(
    private val setAppProgramUseCase: SetAppProgramUseCase,
    private val favorite: Favorite,
    private val appliance: ApplianceModel
) {
    /**
     * A missing selected appliance throws java.util.concurrent.CancellationException, which
     * coroutines treat as cancellation rather than failure.
     */
    suspend operator fun invoke() = setAppProgramUseCase.updateFavoriteProgram(
        appliance = setAppProgramUseCase.applianceRepository.state
            .getSelectedApplianceModel() ?: throw CancellationException("appliance not found"),
        favorite = favorite
    ).also {
        // The update uses the repository's selected appliance, but the selections use the
        // constructor's appliance cast to Appliance, which throws ClassCastException for any other
        // ApplianceModel.
        if (!it) {
            setAppProgramUseCase.optimisticSelectionsUseCase.sendUserSelections(
                SendOptimisticUserSelectionsParam(
                    appliance as app.appliance.model.Appliance,
                    ApplianceFlag.toUserSelections(favorite.applianceSettings)
                )
            )
        }
    }.not()
}
