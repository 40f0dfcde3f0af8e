/*
 * Passes the saved input to the flow event handler. Only if that succeeds does it send a START
 * command for the appliance through the eco-program use case's command sender, and it returns that
 * call's result. A Failure from the handler is returned without sending any command. Any other
 * result throws NoWhenBranchMatchedException.
 */
package bh

import app.appliance13.ApplianceModel
import com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase.ChangeToEcoProgramUsecase
import care2.ApplianceCommand
import commands.CommandType
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success

class ChangeToEcoProgramSuspendLambda(
    val flow: FlowEventHandler<Any?, OptionalValue>,
    val changeToEcoProgramUsecase: ChangeToEcoProgramUsecase,
    val appliance: ApplianceModel
) : suspend (Any?) -> OptionalValue {
    override suspend fun invoke(savedInput: Any?): OptionalValue {
        return when (val value = flow.handleEvent(savedInput)) {
            is Success -> {
                changeToEcoProgramUsecase.sendExecuteCommand.executeCommand(
                    ApplianceCommand(appliance, CommandType.START)
                )
            }
            is Failure -> value
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
