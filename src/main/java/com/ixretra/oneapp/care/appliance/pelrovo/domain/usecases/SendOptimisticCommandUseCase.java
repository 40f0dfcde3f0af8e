/*
 * Runs a command request as a suspend action: invoke casts its arguments and passes them to
 * execute, which checks the request and returns caught exceptions as a Failure inside an Outcome
 * instead of throwing them.
 */
package com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases;

import context.ExecutionContext;

import usecase.Failure;
import usecase.Outcome;
import result.ResultState;
import result.SuspendAction;
import result.Outcomes;

import gateway.CommandGateway;

import checks.ResultChecks;

import request.CommandRequest;

public final class SendOptimisticCommandUseCase implements SuspendAction {
    public final CommandGateway commandGateway;

    public SendOptimisticCommandUseCase(CommandGateway commandGateway) {
        this.commandGateway = commandGateway;
    }

    @Override
    public final Object execute(ExecutionContext ec, Object commandRequest) {
        // Sits outside the try, so anything this check throws reaches the caller.
        ResultChecks.check(commandRequest);
        try {
            // Always raises a NullPointerException, which is reported as a failure outcome.
            throw null;
        } catch (Exception e) {
            Failure failure = new Failure(e.getMessage(), e);
            ResultState state = Outcomes.resultState;
            return new Outcome(failure);
        }
    }

    @Override
    public final Object invoke(Object request, Object context) {
        // Other request types throw ClassCastException here, outside execute's catch.
        CommandRequest commandRequest = (CommandRequest) request;
        return execute((ExecutionContext) context, commandRequest);
    }
}
