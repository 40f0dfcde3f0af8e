/*
 * Converts a FeedCardViewEntity into a serializable FeedCardView of macro components. A component
 * is kept only when its type matches a CardType and its payloads, componentVersion and index are
 * all present. Any other component is skipped, and a null component list makes the whole result
 * null.
 */
package app.feed7

import feed.entity2.FeedCardViewEntity
import kotlinx.serialization.Serializable

@Serializable
data class FeedCardView(val macroComponents: List<FeedMacroComponent>) {
    companion object {
        fun fromEntity(feedCardViewEntity: FeedCardViewEntity): FeedCardView? {
            val macroComponentList = feedCardViewEntity.macroComponents?.mapNotNull {
                val type = it?.type ?: return@mapNotNull null
                // The type match ignores case, so "chart" finds a CardType titled "Chart".
                val cardType = CardType.entries.find { it.title.equals(type, true) }
                // Null payload entries, and entries that FeedPayload.fromEntity maps to null, are
                // dropped.
                val payloads = it.payloads?.mapNotNull { it?.let { FeedPayload.fromEntity(it) } } ?: return@mapNotNull null
                FeedMacroComponent(
                    type = cardType ?: return@mapNotNull null,
                    componentVersion = it.componentVersion ?: return@mapNotNull null,
                    index = it.index ?: return@mapNotNull null,
                    payloads = payloads,
                )
            } ?: return null
            return FeedCardView(macroComponentList)
        }
    }
}
