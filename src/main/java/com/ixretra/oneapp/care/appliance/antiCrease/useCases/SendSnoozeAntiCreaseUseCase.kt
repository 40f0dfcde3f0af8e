package com.ixretra.oneapp.care.appliance.antiCrease.useCases

import app.connectivity2.FeatureArea
import app.flow12.OptionalValue
import care2.PessimisticCommandInput
import com.ixretra.oneapp.care.appliance.domain.usecases.SendPessimisticCommandUseCase
import commands.CommandEntry

/**
 * Sends the anti-crease snooze of a washer or dryer: the options the snooze screen builds (the
 * current program again, then the anti-crease setting) go to the appliance as one pessimistic
 * command, which waits for the appliance to report them.
 */
class SendSnoozeAntiCreaseUseCase(
    val sendPessimisticCommandUseCase: SendPessimisticCommandUseCase,
) {
    /**
     * The sender of the snooze options for the appliance [applianceId]: called with the options, it
     * answers Success once the appliance has taken them, else Failure. The feature flags and the
     * feature area name where the call comes from; the command itself does not depend on them.
     */
    fun createInvoker(
        featureFlags: Any?,
        applianceId: String,
        featureArea: FeatureArea,
    ): suspend (List<Any?>) -> OptionalValue = { options ->
        sendPessimisticCommandUseCase.sendPessimisticCommand(
            PessimisticCommandInput(
                commands = options.filterIsInstance<CommandEntry>(),
                expectedResult = emptyList(),
            )
        )
    }
}
