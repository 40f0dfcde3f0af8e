/*
 * Builds LATAM drain-filter guide pages and accepts any CleaningStep without checking it. The
 * number of pages comes from the step passed in. Every page is resolved with the fixed page count
 * of CLEAN_THE_DRAIN_FILTER_LATAM.
 */
package com.ixretra.oneapp.care.appliance.guides.domain.usecases

import app.care.cleaning.CleaningStep
import app.connectivity2.LabelResolver
import app.ui11.ListFactory
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success

class GetCleanTheDrainFilterLATAMContentUseCase(private val labelResolver: LabelResolver) :
    FlowEventHandler<CleaningStep, OptionalValue> {

    override suspend fun handleEvent(cleaningStep: CleaningStep): OptionalValue {
        val pageCount = CleaningStep.CLEAN_THE_DRAIN_FILTER_LATAM.numberOfPages
        val contents = ListFactory.create(cleaningStep.numberOfPages) { pagerIndex ->
            labelResolver.pageContent(
                pagerIndex,
                pageCount
            )
        }

        // Each page is keyed by its list position, starting at 0.
        return Success(contents.mapIndexed { index, model -> index to model }.toMap())
    }
}
