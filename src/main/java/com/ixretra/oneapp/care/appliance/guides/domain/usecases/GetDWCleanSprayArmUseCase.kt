/*
 * Builds the dishwasher spray-arm guide pages without checking the incoming step. The step passed
 * in sets how many pages are built. Each page is resolved with the page count of
 * DW_CLEAN_SPRAY_ARMS, and the pages are returned keyed by position.
 */
package com.ixretra.oneapp.care.appliance.guides.domain.usecases

import app.care.cleaning.CleaningStep
import app.connectivity2.LabelResolver
import app.ui11.ListFactory
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success

class GetDWCleanSprayArmUseCase(private val labelResolver: LabelResolver) : FlowEventHandler<CleaningStep, OptionalValue>{
    override suspend fun handleEvent(currentStep: CleaningStep): OptionalValue {
        // This total is fixed by DW_CLEAN_SPRAY_ARMS and does not depend on currentStep.
        val pageCount = CleaningStep.DW_CLEAN_SPRAY_ARMS.numberOfPages
        val contents = ListFactory.create(currentStep.numberOfPages) { index ->
            labelResolver.pageContent(index, pageCount)
        }

        return Success(contents.mapIndexed { index, model -> index to model }.toMap())
    }
}
