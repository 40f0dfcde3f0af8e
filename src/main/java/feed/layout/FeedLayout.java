package feed.layout;

/**
 * A source of the feed's layouts, as the feed's item loader holds one; layout.LayoutRepository
 * is the one the app registers.
 */
public interface FeedLayout {
}
