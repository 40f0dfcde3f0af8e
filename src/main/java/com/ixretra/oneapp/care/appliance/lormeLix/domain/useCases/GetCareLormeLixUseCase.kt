/*
 * Looks up the program uid of a recent care suggestion of type LM_WM_FREQUENT_LOW_LOAD_TEMP for
 * one appliance in the care feed. getCareLormeLix reads the feed from CareRepository and returns
 * the first matching message's programUid, or an empty string when nothing matches.
 */
package com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases

import carerepository.CareRepository
import feed.FeedData
import feed.feed
import feed.careSuggestionType
import app.ui11.feedState
import app.feed5.FeedTimeFormatter
import app.flow12.PelrovoError
import failable.Failable as Either
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.periodUntil
import suggestion.CareSuggestionType
import suggestion.code

private const val CARE_SUGGESTION_VALIDITY_DAYS = 30

class GetCareLormeLixUseCase(
    private val careRepository: CareRepository
) : FlowEventHandler<String, Either<PelrovoError, String>> {

    override suspend fun handleEvent(pncId: String): Either<PelrovoError, String> = getCareLormeLix(pncId)

    suspend fun getCareLormeLix(pncId: String): Either<PelrovoError, String> = try {
        val careState = careRepository.getState()
        val feed: FeedData = careState.feedState.feed
        // Items are searched before pending messages. Each createdAt is parsed before the pncId
        // and type checks, so one unparseable date met before a match throws and turns the whole
        // call into a Failure.
        val feedMessage = feed.items
            .plus(feed.pending)
            .firstOrNull { message ->
                Instant.parse(FeedTimeFormatter.ensureUtcSuffix(message.createdAt.toString()))
                    .let { suggestedDate ->
                        val difference = suggestedDate.daysUntil(Clock.System.now(), TimeZone.UTC)

                        message.pncId == pncId &&
                                difference <= CARE_SUGGESTION_VALIDITY_DAYS &&
                                message.careSuggestionType == CareSuggestionType.LM_WM_FREQUENT_LOW_LOAD_TEMP.code
                    }
            }

        Success(feedMessage?.programUid ?: "")
    } catch (e: Exception) {
        Failure(PelrovoError(e.message, e))
    }

    // Note: Use case is selecting a program uid only from the first message from last 30 days
}
