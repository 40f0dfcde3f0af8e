/*
 * Tracks processItem through operationProgressPai: Opened before the call, then Sent on success or
 * Failed on failure; the result value itself is not used.
 */
package app.care.actions

import app.appliance.model.Appliance
import app.flow12.Failure
import app.flow12.Success

internal suspend fun CareViewModel.processItemAction(appliance: Appliance) {
    updateState {
        copy(
            operationProgressPai = OperationProgress.Opened,
        )
    }

    when (processItem(appliance)) {
        is Success -> {
            updateState {
                copy(
                    operationProgressPai = OperationProgress.Sent,
                )
            }
        }

        is Failure -> {
            updateState {
                copy(
                    operationProgressPai = OperationProgress.Failed,
                )
            }
        }
    }
}
