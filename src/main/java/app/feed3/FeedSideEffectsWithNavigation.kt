/*
 * Side effect with a feed result and the VoiceAssistantLinkingType to navigate to.
 */
package app.feed3

import app.feed12.VoiceAssistantLinkingType
import app.wellbeing.reducer.CareStoreEffect

data class FeedSideEffectsWithNavigation(
    val type: FeedResult,
    val id: VoiceAssistantLinkingType
) : CareStoreEffect
