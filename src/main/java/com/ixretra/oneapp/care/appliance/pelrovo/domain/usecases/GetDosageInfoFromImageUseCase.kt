/*
 * Turns a flow event into a dosage-info result by calling fetchDosageInfo, which reports any
 * exception as a Failure holding a PelrovoError with the exception's message and cause.
 */
package com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases

import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue

class GetDosageInfoFromImageUseCase: FlowEventHandler<Any?, Any?> {

    override suspend fun handleEvent(value: Any?): OptionalValue {
        // Only null passes this cast, as Void has no instances; other input throws here, outside
        // the try.
        value as Void?
        return fetchDosageInfo()
    }

    suspend fun fetchDosageInfo(): OptionalValue {
        return try {
            // No image source is available, so this always ends in a failure.
            throw NullPointerException()
        } catch (exception: Exception) {
            Failure(PelrovoError(exception.message, exception))
        }
    }
}
