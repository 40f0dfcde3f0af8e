/*
 * Resolves which CookingItem handles a feature name and converts stored message-queue entities
 * into MessageQueue values. The resolver prefers an assisted program when the name is an assist
 * program and assistance is allowed, otherwise it falls back to two normalized-name lookups in a
 * fixed order. The companion converter needs no instance and replaces every missing or
 * unrecognised entity field with a default.
 */
package app.fridge.state

import app.connectivity2.FeatureFlag
import app.oven.entity.OvenMessageQueueEntity
import app.messages.MessageBehaviour
import app.messages.MessageQueue
import app.messages.MessageQueueType
import app.valroren.CategoryRepository
import app.ui.maps.AssistPrograms
import appliance.oven.WelveViaProgramV2
import appliance.oven.CookingItem
import appliance.oven.NormalizedNameLookup
import appliance.oven.OvenFamily
import appliance.oven.ProgramNameUtil

/**
 * Rozpoznávanie handlera pre programy a funkcie + konverzia MessageQueue.
 */
class HandlerResolver(
    val settings: CategoryRepository,
) {
    /** Fallback vyhľadávačov - skúša Assisted programy, potom štandardné. */
    fun resolveFeatureHandler(
        featureName: String,
        applianceCode: String?,
    ): CookingItem? {
        // The assisted candidate exists only for names AssistPrograms recognises; any other name
        // skips straight to the fallbacks.
        val assistedProgram = if (AssistPrograms.isAssist(featureName)) {
            WelveViaProgramV2(featureName)
        } else {
            null
        }

        // When isAvailable() is true, the feature flag and oven family are not consulted at all.
        val useAssisted = if (settings.isAvailable()) {
            true
        } else {
            val flagEnabled = settings.featureFlags.isFeatureEnabled(
                FeatureFlag.FLAG_OVEN_FENIX_FOOD_PROBE_ASSISTANCE_FEATURE,
            )
            // Both conditions are required, so a FENIX oven without the flag, or the flag on
            // another family, gets no assisted program.
            flagEnabled && OvenFamily.resolve(applianceCode) == OvenFamily.FENIX
        }
        val handler = if (useAssisted) assistedProgram else null

        // Fallback podľa normalizovaného názvu
        return handler
            ?: ProgramNameUtil.findByNormalizedName(featureName)
            ?: NormalizedNameLookup.findByNormalizedName(featureName)
    }

    companion object {
        /** Prevedie entitu fronty správ na MessageQueue; chýbajúce hodnoty dostanú predvolené. */
        fun parseCallOptions(entity: OvenMessageQueueEntity?): MessageQueue {
            // A null entity yields the MessageQueue defaults.
            if (entity == null) return MessageQueue()

            val id = entity.messageQueueId ?: -1
            // Names are uppercased before the exact match, so "not_blocking" becomes
            // "NOT_BLOCKING". A null or unmatched name falls back to UNKNOWN here and to
            // NOT_BLOCKING for behaviour.
            val typeName = (entity.messageQueueType ?: "").uppercase()
            val type = MessageQueueType.all().find { it.name == typeName } ?: MessageQueueType.UNKNOWN

            val behaviourName = (entity.messageBehaviour ?: "").uppercase()
            val behaviour = MessageBehaviour.all().find { it.name == behaviourName } ?: MessageBehaviour.NOT_BLOCKING

            // -1 stands in for a missing index, just as it does for a missing id.
            val activeIndex = entity.activeMessageIndex ?: -1

            return MessageQueue(
                messageQueueId = id,
                messageQueueType = type,
                messageBehaviour = behaviour,
                activeMessageIndex = activeIndex,
            )
        }
    }
}
