package app.feed7;

import feed.entity2.FeedCardViewEntity;
import feed.entity2.FeedLayoutEntity;
import kotlinx.serialization.KSerializer;

/**
 * Maps feed layout entities to domain FeedLayout values.
 */
public final class ItemPairMapper {
    /**
     * Returns null unless both views convert and feedType and dataVersion are present, so a
     * partial layout is dropped rather than built.
     */
    public static FeedLayout parsePair(FeedLayoutEntity feedEntity) {
        FeedCardView cardView;
        FeedCardView extendedView;
        String feedType;
        String dataVersion;
        FeedCardViewEntity cardViewEntity = feedEntity.getCardView();
        if (cardViewEntity == null || (cardView = FeedCardView.Companion.fromEntity(cardViewEntity)) == null) {
            return null;
        }
        FeedCardViewEntity extendedViewEntity = feedEntity.getExtendedView();
        if (extendedViewEntity == null || (extendedView = FeedCardView.Companion.fromEntity(extendedViewEntity)) == null || (feedType = feedEntity.getFeedType()) == null || (dataVersion = feedEntity.getDataVersion()) == null) {
            return null;
        }
        return new FeedLayout(feedType, dataVersion, cardView, extendedView);
    }

    /**
     * Returns the shared FeedLayout serializer instance.
     */
    public final KSerializer serializer() {
        return FeedLayoutSerializer.INSTANCE;
    }
}
