/*
 * Builds the drain-filter guide pages. handleEvent accepts only CLEAN_THE_DRAIN_FILTER and returns
 * a Failure for any other step. It resolves one page per index through guidePage and wraps the
 * pages in Success as a map from position to page. The resolver is also readable through
 * dataSource.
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

class GetCleanTheDrainFilterContentUseCase(private val labelResolver: LabelResolver) :
    FlowEventHandler<CleaningStep, OptionalValue> {

    /** The guide's texts, under the name its page builders read them by. */
    val dataSource: LabelResolver get() = labelResolver

    override suspend fun handleEvent(cleaningStep: CleaningStep): OptionalValue {
        // This guard keeps pages for another guide from being built with this guide's resolver
        // calls.
        if (cleaningStep != CleaningStep.CLEAN_THE_DRAIN_FILTER) {
            return Failure(PelrovoError("Wrong type of guide"))
        }
        val contents = ListFactory.create(cleaningStep.numberOfPages) { pagerIndex ->
            labelResolver.guidePage(
                cleaningStep,
                pagerIndex
            )
        }

        return Success(contents.mapIndexed { index, model -> index to model }.toMap())
    }
}
