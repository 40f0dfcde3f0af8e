package app.feed7;

/**
 * Common base type for the feed section variants.
 */
public abstract class FeedSection {
}
