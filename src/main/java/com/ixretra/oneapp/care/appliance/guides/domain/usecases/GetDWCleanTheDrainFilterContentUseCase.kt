/*
 * Builds the dishwasher drain-filter guide pages. Only DW_CLEAN_THE_DRAIN_FILTER is accepted; any
 * other step gives a Failure. Each page comes from drainFilterPage by index alone, and the pages
 * are returned as a Success map keyed by position.
 */
package com.ixretra.oneapp.care.appliance.guides.domain.usecases

import app.care.cleaning.CleaningStep
import app.connectivity2.LabelResolver
import app.ui11.ListFactory
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success

class GetDWCleanTheDrainFilterContentUseCase(private val labelResolver: LabelResolver) :
    FlowEventHandler<CleaningStep, OptionalValue> {

    override suspend fun handleEvent(cleaningStep: CleaningStep): OptionalValue {
        if (cleaningStep != CleaningStep.DW_CLEAN_THE_DRAIN_FILTER) {
            return Failure(PelrovoError("Wrong type of guide"))
        }
        // Unlike guidePage, drainFilterPage is not given the step, only the page index.
        val contents = ListFactory.create(cleaningStep.numberOfPages) { pagerIndex ->
            labelResolver.drainFilterPage(
                pagerIndex
            )
        }

        return Success(contents.mapIndexed { index, model -> index to model }.toMap())
    }
}
