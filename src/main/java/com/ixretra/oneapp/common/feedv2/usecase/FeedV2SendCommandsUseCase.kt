/*
 * Sends a feed command body to one appliance and turns the sender's Result into a use-case result.
 * On failure, the exception is kept as both the reason text and the throwable.
 */
package com.ixretra.oneapp.common.feedv2.usecase

import errors.ErrorInfo
import feed.SendCommandsParams
import core.UseCase
import core.UseCaseResult
import commands.CommandRequest
import commands.CommandSender

class FeedV2SendCommandsUseCase(
    private val commandSender: CommandSender,
) : UseCase<SendCommandsParams, UseCaseResult<Unit>> {

    override suspend operator fun invoke(
        param: SendCommandsParams,
    ): UseCaseResult<Unit> {
        // The second argument of the request is always an empty map. Only the body and the
        // appliance id change from call to call.
        return commandSender.sendCommand(param.applianceId, CommandRequest(param.body, emptyMap())).fold(
            onSuccess = { UseCaseResult.Success(Unit) },
            onFailure = { UseCaseResult.Failure(ErrorInfo(reason = it.message, throwable = it)) },
        )
    }

}
