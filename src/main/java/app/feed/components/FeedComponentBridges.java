package app.feed.components;

import androidx.compose.runtime.Composer;
import app.feed12.FeedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The feed card composable in its compiled form (an explicit Composer and changed int), which
 * Kotlin compiled with the Compose plugin cannot call and Java can.
 */
public final class FeedComponentBridges {
    private FeedComponentBridges() {
    }

    /** app.ui10's FeedItemContent(feedItem, onClick). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void feedItemCard(FeedItem feedItem, Function1<Object, Unit> onClick, Composer composer, int changed) {
        app.ui10.FeedScreens.FeedItemContent(feedItem, (Function1) onClick, composer, changed);
    }
}
