/*
 * Runs the network side of each FAQ action and turns the outcome into follow-up actions for the
 * collector. User-visible results go to the shared effects flow. Fetches choose the v3 endpoint or
 * the legacy typed endpoint from a feature flag. A success emits SetFAQs; a failure emits an error
 * side effect and then Error. Like and comment actions submit feedback through the repository. The
 * handler's client and store are cast to FaqRepository and FeatureToggleManager, so other types
 * there throw ClassCastException.
 */
package faq

import app.api.StringKey
import app.appliance.model.ApplianceType
import app.appliance13.ApplianceCommands
import app.appliance13.ApplianceModel
import app.appliance13.DishwasherAppliance
import app.appliance13.TumbleDryerAppliance
import app.appliance13.WasherDryerAppliance
import app.capabilities2.WellbeingAc
import app.care.debugmenu.AppState
import app.connectivity2.BooleanFeature
import app.connectivity2.FeatureToggleManager
import app.faq.FaqRepository
import app.faq.rating.FeedbackRating
import app.faq.types.ApplianceFaqType
import app.faq.types.FAQItem
import app.faq.types.SmartFeatureType
import app.feed3.FeedAction
import app.feed3.FeedEffectHandler3 as FeedEffectHandler
import app.feedback.FeedbackEntity
import app.product.ProductLine
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import wellbeing.ApplianceValueItem
import wellbeing.WellbeingDehumidifier
import wellbeing.WellbeingStateBase

class FetchFaqsAction(private val repo: FeedEffectHandler, private val action: Action2, private val effects: MutableSharedFlow<FaqSideEffects>, private val applianceHolder: AppState) {

    /**
     * Handles only the action given to the constructor. An action type with no branch emits
     * nothing.
     */
    suspend operator fun invoke(collector: FlowCollector<FeedAction>) {
        val faqRepo = repo.client as FaqRepository
        when (action) {
            is ApplianceRequest -> {
                if(action.clearCache){
                    faqRepo.invalidateStaleFaqCache()
                }
                val apiV3 = (repo.store as FeatureToggleManager).getBooleanFeature(BooleanFeature.FLAG_FAQ_API_V3_ENDPOINT)
                // The legacy path requests the APP FAQ type with no feature filter.
                val faqResponse = if (apiV3) faqRepo.fetchAccountFaqs() else faqRepo.fetchFaqs(ApplianceFaqType.APP, null)
                if (faqResponse.success) {
                    collector.emit(SetFAQs(faqResponse.data.orEmpty(), FaqViewType.APP))
                } else {
                    // The side effect goes out before Error. Error lets the reducer stop progress
                    // and keep any data the failed response carried.
                    effects.emit(FaqSideEffects(FaqEffectType.FETCH_FAQ, false, StringKey("Error_SomethingWentWrong_Title")))
                    collector.emit(Error(faqResponse.data))
                }
            }
            is ApplianceRemoval, is GetApplianceFeatureFAQs -> {
                // GetApplianceFeatureFAQs always clears the cache, while ApplianceRemoval clears
                // it only when its flag is set.
                if(action is GetApplianceFeatureFAQs || (action is ApplianceRemoval && action.clearCache)){
                    faqRepo.invalidateStaleFaqCache()
                }
                // With no selected appliance nothing is emitted, so no SetFAQs or Error arrives to
                // end the progress the reducer raised.
                val appliance = applianceHolder.applianceStore.selection.currentAppliance() ?: return
                val apiV3 = (repo.store as FeatureToggleManager).getBooleanFeature(BooleanFeature.FLAG_FAQ_API_V3_ENDPOINT)
                val faqResponse = if (apiV3) faqRepo.fetchApplianceFaqs(appliance.id) else {
                    // Only GetApplianceFeatureFAQs supplies a feature filter; ApplianceRemoval
                    // passes null.
                    val type = (this.action as? GetApplianceFeatureFAQs)?.applianceFeatureType
                    // The first matching branch wins, so an appliance that is both
                    // TumbleDryerAppliance and ApplianceCommands maps to TUMBLE_DRYER. A
                    // dehumidifier with a null calneTec or any other product line gets
                    // NA_DEHUMIDIFIER.
                    val faqRequestType = when (appliance) {
                        is ApplianceValueItem -> { ApplianceFaqType.AIR_PURIFIER }
                        is WellbeingStateBase -> { ApplianceFaqType.ROBOT_VACUUM }
                        is WellbeingDehumidifier -> { if(appliance.calneTec?.productLine == ProductLine.Yushan.code) ApplianceFaqType.APAC_DEHUMIDIFIER else ApplianceFaqType.NA_DEHUMIDIFIER }
                        is WellbeingAc -> { ApplianceFaqType.AC }
                        is TumbleDryerAppliance -> { ApplianceFaqType.TUMBLE_DRYER }
                        is WasherDryerAppliance -> { ApplianceFaqType.WASHER_DRYER }
                        is ApplianceCommands -> { ApplianceFaqType.WASHING_MACHINE }
                        is DishwasherAppliance -> { ApplianceFaqType.DISH_WASHER }
                        else -> { ApplianceFaqType.APP }
                    }
                    faqRepo.fetchFaqs(faqRequestType, type)
                }
                if (faqResponse.success) {
                    // A null data list becomes empty, and entries that are not FAQItem are
                    // dropped.
                    var faqList = faqResponse.data.orEmpty().filterIsInstance<FAQItem>()
                    val type = repo.source

                    // Drop the PELROVO and WIFI_ALWAYS_ON FAQs when the appliance does not support them
                    when (appliance.applianceType) {
                        // Only these four appliance types are filtered, and only when the
                        // appliance is an ApplianceModel. Every other appliance keeps the full
                        // list.
                        ApplianceType.DISH_WASHER, ApplianceType.WASHER_DRYER, ApplianceType.TUMBLE_DRYER, ApplianceType.WASHING_MACHINE -> {
                            (appliance as? ApplianceModel) ?.let{
                                if(!it.isPaired){
                                    // Removes only the FAQ group whose name equals the PELROVO
                                    // type string.
                                    faqList = faqList.filterNot { it.name ==SmartFeatureType.PELROVO.type }
                                }
                                // The filters add up: an unpaired appliance that is not ready
                                // loses both groups.
                                if(!it.isReady){
                                    faqList = faqList.filterNot { it.name == SmartFeatureType.WIFI_ALWAYS_ON.type }
                                }
                            }
                        }
                        else -> {}
                    }

                    // The reducer stores this list under the APPLIANCE view type.
                    collector.emit(SetFAQs(faqList, FaqViewType.APPLIANCE))
                } else {
                    effects.emit(FaqSideEffects(FaqEffectType.FETCH_FAQ, false, StringKey("Error_SomethingWentWrong_Title")))
                    collector.emit(Error(faqResponse.data))
                }
            }
            is LikeStatus -> {
                // A like or dislike becomes a rating value in feedback keyed by the question id.
                val feedback =  (FeedbackEntity("FAQ", "Question", action.questionId, (if(action.status) FeedbackRating.LIKED else FeedbackRating.DISLIKED).value))
                val result = faqRepo.feedbackRepository.submitFeedback(feedback)
                if(result.success){
                    // Local state changes only after the server accepts the feedback.
                    collector.emit(SetLikeStatus(action.questionId, action.status))
                } else {
                    effects.emit(FaqSideEffects(FaqEffectType.LIKE_FAQ, false, StringKey("Error_SomethingWentWrong_Title")))
                    // Error(null) ends any running fetch and leaves the list untouched.
                    collector.emit(Error(null))
                }
            }

            is SubmitMessage -> {
                val result = faqRepo.feedbackRepository.submitFeedback(FeedbackEntity("FAQ", "Question", action.questionId, action.message))
                if(result.success){
                    // Success only shows a toast through the effect, because no FAQ state changes.
                    effects.emit(FaqSideEffects(FaqEffectType.COMMENT_FAQ, true, StringKey("FAQ_Feedback_Toast")))
                } else {
                    effects.emit(FaqSideEffects(FaqEffectType.COMMENT_FAQ, false, StringKey("Error_SomethingWentWrong_Title")))
                    collector.emit(Error(null))
                }
            }
        }
    }



}
