/*
 * Applies a LormeLix program by passing its appliance and program option to ChangeApplianceOption
 * as one ChangeApplianceOptionInput.
 */
package com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases

import care2.ChangeApplianceOptionInput
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption
import app.flow12.PelrovoError
import failable.Failable as Either
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import app.lormelix.usecases.LormeLix

internal class ApplyLormeLixUseCase(
    private val changeApplianceOption: ChangeApplianceOption
) : FlowEventHandler<LormeLix, Either<PelrovoError, Unit>> {

    override suspend fun handleEvent(event: LormeLix): Either<PelrovoError, Unit> {
        return applyLormeLix(event)
    }

    /**
     * applyLormeLix is public, so callers can use it directly as well as through handleEvent.
     */
    suspend fun applyLormeLix(program: LormeLix): Either<PelrovoError, Unit> {
        return try {
            val input = ChangeApplianceOptionInput(
                appliance = program.appliance,
                option = program.programOption
            )
            // Success is returned only if changeOption returns without throwing; any exception
            // becomes a Failure carrying it as the cause.
            changeApplianceOption.changeOption(input)
            Success(Unit)
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
    }
}
