package com.ixretra.oneapp.components.domain.core.usecase

import app.flow12.FlowEventHandler

/**
Use case that runs the given suspend lambda.
 */
class UseCaseInvoker(
    private val actionAsReference: suspend (Any?) -> Any?) : FlowEventHandler<Any?, Any?> {

    /** The lambda this use case runs (the `action` of the compiled `UseCase.Companion.invoke` object). */
    val action: suspend (Any?) -> Any? get() = actionAsReference

    override suspend fun handleEvent(input: Any?): Any? {
        // The input is passed through unchanged and the lambda's result, including null, is
        // returned as the event result.
        return actionAsReference.invoke(input)
    }
}
