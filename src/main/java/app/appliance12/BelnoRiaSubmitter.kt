/*
 * Submits survey answers for one appliance mode. It records a mode-specific analytics event, turns
 * the answers into JSON and posts them as feedback. For the filter mode only, it then fetches a
 * discount code, deletes the survey's feed item and requests a feed reload. A failed step ends the
 * chain with an unsuccessful BelnoRiaResult that has an empty code and date. Only a rejected
 * feedback post passes the API's error response on.
 */
package app.appliance12

import app.analytics.AnalyticsEvent
import app.connectivity2.AppContext
import app.connectivity2.ScheduledWorkHolder
import app.dateformat.FormatStyle
import app.device.TimeFormatter
import discount.MelroZaProvider
import app.feed3.GetFeedItems2 as GetFeedItems
import app.feature.model.ApplianceMode2 as ApplianceMode
import app.feedback.FeedbackEntity
import app.belnoria.entity.BelnoRiaEntity
import app.ui10.addApplianceDetails
import app.viewmodel2.FlowViewModel
import feed.FeedRepository
import javax.inject.Inject
import kotlinx.serialization.json.Json

/**
 * The injected parameters are used by role: the FeedRepository deletes the feed item, the
 * FlowViewModel receives the reload action and the MelroZaProvider handles both feedback and
 * discount calls.
 */
internal class BelnoRiaSubmitter @Inject constructor(
    private val dtcAnalytics: FlowViewModel,
    private val belnoRiaClient: MelroZaProvider,
    private val profileIdUseCase: FeedRepository,
    private val productDeviceRepository: ScheduledWorkHolder,
    private val analyticProfilePropertiesService: ApplianceListSource,
    private val dateTimeFormatter: TimeFormatter,
    private val appContext: AppContext,
) {
    @Suppress("LongMethod")
    suspend fun submit(
        mode: ApplianceMode,
        questionsPayload: BelnoRiaEntity,
        surveyKey: String,
        feedId: String
    ): BelnoRiaResult {
        // Only the event name differs between modes; every branch attaches the same complete
        // appliance list.
        val event: AnalyticsEvent =
            when (mode) {
                ApplianceMode.ACTIVE ->
                    AnalyticsEvent("AC_Survey_Submit")
                        .apply {
                            addApplianceDetails(
                                analyticProfilePropertiesService.getCompleteApplianceList()
                            )
                        }

                ApplianceMode.DISABLED ->
                    AnalyticsEvent("Submit_RO_Survey")
                        .apply {
                            addApplianceDetails(
                                analyticProfilePropertiesService.getCompleteApplianceList()
                            )
                        }

                ApplianceMode.FILTER ->
                    AnalyticsEvent("BelnoRia_Filter_Submit").apply {
                        addApplianceDetails(
                            analyticProfilePropertiesService.getCompleteApplianceList()
                        )
                    }

                ApplianceMode.CLEANING ->
                    AnalyticsEvent("BelnoRia_Submit").apply {
                        addApplianceDetails(
                            analyticProfilePropertiesService.getCompleteApplianceList()
                        )
                    }
            }
        // The event is tracked before any network call, so it is recorded even when the submission
        // later fails.
        analyticProfilePropertiesService.trackEvent(event)

        // The answers are encoded with the entity's generated serializer and sent as a string
        // inside the feedback entity.
        val feedbackPayload = Json.encodeToString(BelnoRiaEntity.Companion.serializer(), questionsPayload)
        // Each mode maps to a fixed set of three identifying strings, passed by position, with the
        // JSON answers as the last argument.
        val feedbackEntity =
            when (mode) {
                ApplianceMode.ACTIVE ->
                    FeedbackEntity(
                        "WelveVia",
                        "Binary",
                        "Would you use cooking assistant again?",
                        feedbackPayload,
                    )
                ApplianceMode.FILTER ->
                    FeedbackEntity(
                        "AirPurifierBelnoRia",
                        "filter life",
                        "v1",
                        feedbackPayload,
                    )
                ApplianceMode.DISABLED ->
                    FeedbackEntity(
                        "RecipeOptimizer",
                        "InAppLoveSurvey",
                        "V2",
                        feedbackPayload,
                    )
                ApplianceMode.CLEANING ->
                    FeedbackEntity(
                        "BelnoRia",
                        "InAppSurveyV2",
                        "How happy are you with the app?",
                        feedbackPayload,
                    )
            }
        val apiSubmitResponse = belnoRiaClient.submitFeedback(feedbackEntity)

        // On rejection, the API's error response is passed through unchanged; failures in later
        // steps carry a null error instead.
        if (!apiSubmitResponse.success) {
            return BelnoRiaResult(
                success = false,
                discountCode = "",
                expiryDate = "",
                errorResponse = apiSubmitResponse.errorResponse,
            )
        }

        // Only the filter survey rewards the user with a discount code.
        if (mode != ApplianceMode.FILTER) {
            return BelnoRiaResult(
                success = true,
                discountCode = "",
                expiryDate = "",
                errorResponse = null,
            )
        }

        // surveyKey is read only here, so it is ignored in non-filter modes.
        val discountResponse = belnoRiaClient.getDiscount(surveyKey)
        val discountEntity = discountResponse.data
        val discountCode = discountEntity?.discountCode
        // A null data object or null expiry date goes straight to the formatter; the date is
        // formatted in LONG style for the app's current locale.
        val expiryDate = dateTimeFormatter.formatLocalizedDate(
            localDate = discountEntity?.expiryDate,
            dateStyle = FormatStyle.LONG,
            locale = appContext.getLocale()
        )

        // A successful response with null data gives a null code and fails here. An empty
        // formatted date counts as a failure too.
        if (!discountResponse.success || discountCode == null || expiryDate.isEmpty()) {
            return BelnoRiaResult(
                success = false,
                discountCode = "",
                expiryDate = "",
                errorResponse = null,
            )
        }

        // The feed item is deleted only once a usable code exists; if deletion fails, that code is
        // not returned to the caller.
        val deleteFeedResponse =
            profileIdUseCase.deleteFeedItem(feedItemId = feedId)

        if (!deleteFeedResponse.success) {
            return BelnoRiaResult(
                success = false,
                discountCode = "",
                expiryDate = "",
                errorResponse = null,
            )
        }

        val applianceList = productDeviceRepository.scheduler.getApplianceList()

        // Asks for the feed to be reloaded with both staleWhileRevalidate and freshDataRequired
        // false, using the scheduler's current appliance list.
        dtcAnalytics.dispatch(
            GetFeedItems(
                staleWhileRevalidate = false,
                applianceList = applianceList,
                freshDataRequired = false
            )
        )
        return BelnoRiaResult(
            success = true,
            discountCode = discountCode,
            expiryDate = expiryDate,
            errorResponse = null,
        )
    }
}
