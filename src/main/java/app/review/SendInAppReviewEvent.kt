/*
 * Decides, for one review-prompt action, whether to ask for an in-app review, and if so sends an
 * analytics event and emits a command that records the current time for that appliance. Each of
 * the seven branches follows the same path. The AC, RVC and purifier branches first check a
 * feature flag. Every branch then reads a stored review value for each known appliance of its
 * type. Five branches also check the prompting appliance's creation time, and every branch that
 * gets past its checks makes the review request, sends the event and emits. State comes from
 * AppState, services from the effect handler, and the only output goes through the FlowCollector.
 */
package app.review

import app.analytics.AnalyticsEvent
import app.ui11.applyApplianceCode
import app.ui11.isAc
import app.appliance.model.ApplianceType
import app.care.debugmenu.AppState
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.feed3.FeedEffectHandler5 as FeedEffectHandler
import app.settings.commands.SetAcInAppReviewDate
import app.settings.commands.SetFridgeInAppReviewDate
import app.settings.commands.SetHobInAppReviewDate
import app.settings.commands.SetHoodInAppReviewDate
import app.settings.commands.SetOvenInAppReviewDate
import app.settings.commands.SetPurifierInAppReviewDate
import app.settings.commands.SetRvcInAppReviewDate
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Being an extension on FlowCollector, its sole output is the emitted Set...InAppReviewDate
 * command; an Action2 that matches no branch falls through the statement-form when, with no effect
 * and no emit.
 */
suspend fun FlowCollector<Any?>.sendInAppReviewEvent(
    prompt: Action2,
    deps: FeedEffectHandler,
    context: AppState,
) {
    when (prompt) {
        is AskForFridgeReviewIfPossible -> {
            val storage = context.appStorageState
            // A null appliance list skips the loop below, so the prompt then depends only on the
            // creation-time check.
            val applianceList = context.coreState.applianceState.appliances?.filter { it.type.isFridge() }

            // forEach is inline, so the return inside the lambda exits sendInAppReviewEvent
            // itself. If any one fridge fails isValidWithinYear, the prompt is blocked for all of
            // them. For example, with three fridges where the second fails, the third is never
            // read and nothing is requested or emitted.
            applianceList?.forEach { appliance ->
                val applianceId = appliance.id

                // The value is looked up by each appliance's own id under a key fixed for this
                // type, so every fridge is checked against its own record.
                val reviewDate = storage.getStorageValue(applianceId, "fridge_last_review_date")
                val isReviewDate = isValidWithinYear(deps, reviewDate)

                if (!isReviewDate) {
                    return
                }
            }

            // Only the prompting appliance's creation time is tested, and only after every stored
            // value has passed; a true result ends the call before any request.
            if (isWithinLastWeek(deps, prompt.appliance.created)) return

            // The request comes first, so the event and the stored date follow only if this call
            // returns normally.
            deps.client.requestReview()

            // A null info or model does not stop the event from being sent.
            val applianceModel = prompt.appliance.info?.model ?: ""

            val event = AnalyticsEvent("InAppReview_Sent", mutableMapOf(Pair("APPLIANCE_MODEL", applianceModel)))
            // The event is completed by applyApplianceCode with the same prompting appliance
            // before it is sent.
            event.applyApplianceCode(prompt.appliance)
            deps.source.sendEvent(event)

            // The current instant is converted to a UTC LocalDateTime, and its toString gives
            // ISO-8601 text with no zone suffix, so anything reading it back must treat it as UTC.
            val date =
            Clock.System.now().toLocalDateTime(TimeZone.UTC).toString()
            // The fridge command is keyed by the prompting appliance's applianceId, while the
            // oven, hood, hob, RVC and purifier branches use id.
            emit(SetFridgeInAppReviewDate(prompt.appliance.applianceId, date))
        }

        is AskForOvenReviewIfPossible -> {
            // Same path as the fridge branch, with the oven type test, the oven storage key and
            // SetOvenInAppReviewDate.
            val storage = context.appStorageState
            val applianceList = context.coreState.applianceState.appliances?.filter { it.type.isOven() }

            applianceList?.forEach { appliance ->
                val applianceId = appliance.id

                val reviewDate = storage.getStorageValue(applianceId, "oven_last_review_date")
                val isReviewDate = isValidWithinYear(deps, reviewDate)

                if (!isReviewDate) {
                    return
                }
            }

            if (isWithinLastWeek(deps, prompt.appliance.created)) return

            deps.client.requestReview()

            val applianceModel = prompt.appliance.info?.model ?: ""

            val event = AnalyticsEvent("InAppReview_Sent", mutableMapOf(Pair("APPLIANCE_MODEL", applianceModel)))
            event.applyApplianceCode(prompt.appliance)
            deps.source.sendEvent(event)

            val date = Clock.System.now().toLocalDateTime(TimeZone.UTC).toString()
            emit(SetOvenInAppReviewDate(prompt.appliance.id, date))
        }

        is AskForHoodReviewIfPossible -> {
            val storage = context.appStorageState
            // Hoods are matched by exact equality with ApplianceType.Hood rather than by a type
            // helper like the other branches.
            val applianceList = context.coreState.applianceState.appliances?.filter { it.type == ApplianceType.Hood }

            applianceList?.forEach { appliance ->
                val applianceId = appliance.id

                val reviewDate = storage.getStorageValue(applianceId, "hood_last_review_date")
                val isReviewDate = isValidWithinYear(deps, reviewDate)

                if (!isReviewDate) {
                    return
                }
            }

            if (isWithinLastWeek(deps, prompt.appliance.created)) return

            deps.client.requestReview()

            val applianceModel = prompt.appliance.info?.model ?: ""

            val event = AnalyticsEvent("InAppReview_Sent", mutableMapOf(Pair("APPLIANCE_MODEL", applianceModel)))
            event.applyApplianceCode(prompt.appliance)
            deps.source.sendEvent(event)

            val date = Clock.System.now().toLocalDateTime(TimeZone.UTC).toString()
            emit(SetHoodInAppReviewDate(prompt.appliance.id, date))
        }

        is AskForHobReviewIfPossible -> {
            val storage = context.appStorageState
            // Same path as the fridge branch, with the hob type test, hob key and
            // SetHobInAppReviewDate.
            val applianceList = context.coreState.applianceState.appliances?.filter { it.type.isHob() }

            applianceList?.forEach { appliance ->
                val applianceId = appliance.id

                val reviewDate = storage.getStorageValue(applianceId, "hob_last_review_date")
                val isReviewDate = isValidWithinYear(deps, reviewDate)

                if (!isReviewDate) {
                    return
                }
            }

            if (isWithinLastWeek(deps, prompt.appliance.created)) return

            deps.client.requestReview()

            val applianceModel = prompt.appliance.info?.model ?: ""


            val event = AnalyticsEvent("InAppReview_Sent", mutableMapOf(Pair("APPLIANCE_MODEL", applianceModel)))
            event.applyApplianceCode(prompt.appliance)
            deps.source.sendEvent(event)

            val date =
                Clock.System.now().toLocalDateTime(TimeZone.UTC).toString()
            emit(SetHobInAppReviewDate(prompt.appliance.id, date))
        }

        is AskForAcReviewIfPossible -> {
            // The flag is checked before any state is read, so with it off the branch does
            // nothing; deps.store is used through its FeatureToggleManager type.
            val featureToggleManager = deps.store as FeatureToggleManager
            val isFeatureOn = featureToggleManager.getBooleanFeature(FeatureFlag.Flag_Inapp_Review_AC)

            if (!isFeatureOn) return

            val storage = context.appStorageState
            val applianceList = context.coreState.applianceState.appliances?.filter { it.type.isAc() }

            // As in the other branches, one AC failing isValidWithinYear returns from the whole
            // function.
            applianceList?.forEach { ac ->
                val acId = ac.id

                val lastReviewDate = storage.getStorageValue(acId, "ac_last_review_date")
                val checkReviewDate = isValidWithinYear(deps, lastReviewDate)

                if (!checkReviewDate) {
                    return
                }
            }

            // This branch has no creation-time check, so the review is requested as soon as every
            // stored AC value passes.
            deps.client.requestReview()

            val applianceModel = prompt.appliance.info?.model ?: ""

            val event = AnalyticsEvent("InAppReview_Sent", mutableMapOf(Pair("APPLIANCE_MODEL", applianceModel)))
            event.applyApplianceCode(prompt.appliance)
            deps.source.sendEvent(event)

            val dateString =
                Clock.System.now().toLocalDateTime(TimeZone.UTC).toString()

            // Like the fridge branch, the AC command is keyed by applianceId.
            emit(SetAcInAppReviewDate(prompt.appliance.applianceId, dateString))
        }

        is AskForRvcReviewIfPossible -> {
            // Mirrors the AC branch, gated by the RVC flag instead.
            val featureToggleManager = deps.store as FeatureToggleManager
            val isFeatureOn = featureToggleManager.getBooleanFeature(FeatureFlag.Flag_Inapp_Review_RVC)

            if (!isFeatureOn) return

            val storage = context.appStorageState
            val applianceList = context.coreState.applianceState.appliances?.filter { it.type.isRvc() }

            applianceList?.forEach { rvc ->
                val rvcId = rvc.id

                val lastReviewDate = storage.getStorageValue(rvcId, "rvc_last_review_date")
                val checkReviewDate = isValidWithinYear(deps, lastReviewDate)

                if (!checkReviewDate) {
                    return
                }
            }

            // No creation-time check here either, so the request follows directly after the stored
            // values pass.
            deps.client.requestReview()

            val applianceModel = prompt.appliance.info?.model ?: ""

            val event = AnalyticsEvent("InAppReview_Sent", mutableMapOf(Pair("APPLIANCE_MODEL", applianceModel)))
            event.applyApplianceCode(prompt.appliance)
            deps.source.sendEvent(event)

            val dateString =
                Clock.System.now().toLocalDateTime(TimeZone.UTC).toString()

            emit(SetRvcInAppReviewDate(prompt.appliance.id, dateString))
        }

        is AskForPurifierReviewIfPossible -> {
            // The purifier branch uses every gate in turn: the flag, then each stored purifier
            // value, then the creation-time check.
            val featureToggleManager = deps.store as FeatureToggleManager
            val isFeatureOn = featureToggleManager.getBooleanFeature(FeatureFlag.Flag_Inapp_Review_AP)

            if (!isFeatureOn) return

            val storage = context.appStorageState
            val applianceList = context.coreState.applianceState.appliances?.filter { it.type.isPurifier() }

            applianceList?.forEach { airPurifier ->
                val airPurifierId = airPurifier.id

                val lastReviewDate = storage.getStorageValue(airPurifierId, "purifier_last_review_date")
                val checkReviewDate = isValidWithinYear(deps, lastReviewDate)

                if (!checkReviewDate) {
                    return
                }
            }

            // Here the check reads created from the plain Appliance carried by
            // AskForPurifierReviewIfPossible.
            if (isWithinLastWeek(deps, prompt.appliance.created)) return

            deps.client.requestReview()

            val applianceModel = prompt.appliance.info?.model ?: ""

            val event = AnalyticsEvent("InAppReview_Sent", mutableMapOf(Pair("APPLIANCE_MODEL", applianceModel)))
            event.applyApplianceCode(prompt.appliance)
            deps.source.sendEvent(event)

            val date =
                Clock.System.now().toLocalDateTime(TimeZone.UTC).toString()

            // The purifier command is keyed by id and, like every branch, is emitted only after
            // the request and the analytics event.
            emit(SetPurifierInAppReviewDate(prompt.appliance.id, date))
        }
    }
}
