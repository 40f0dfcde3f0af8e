/*
 * Holds one lazily created help value per notification topic. Each value comes from a factory:
 * either a FeedHelpTexts bound to this object with a selector number, or a ViewStateReducer with
 * its own number. Every factory goes through lazyValue. It wraps the factory with this object in a
 * TileProvider and hands that to LazyKt.lazy, so the wrapped work waits until a value is first
 * read. appendBullets is a static helper that writes numbered bullet markers into a StringBuilder.
 */
package app.feed.help;


import app.connectivity2.LabelResolver;


import care.scheduler.preset.ViewStateReducer;

import kotlin.Lazy;

import xC.TileProvider;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class NotificationSources {
    public final Lazy alertFlow;
    public final Lazy careFlow;
    public final Lazy descalingFlow;
    public final Lazy dishwasherFlow;
    public final Lazy drainFlow;
    public final Lazy dryerFlow;
    public final Lazy drumFlow;
    public final Lazy gasketFlow;
    public final Lazy heatExchangeFlow;
    public final Lazy leftDetergentFlow;
    public final Lazy lintFlow;
    public final Lazy pushFeedFlow;
    public final Lazy rightDetergentFlow;
    public final Lazy saltFlow;
    public final LabelResolver services;
    public final Lazy elnetoFlow;
    public final Lazy washerFlow;

    public NotificationSources(final LabelResolver services) {
        this.services = services;
        // Each FeedHelpTexts receives this while the constructor is still running, so at that
        // moment the fields assigned on later lines are still null.
        this.pushFeedFlow = lazyValue(new FeedHelpTexts(this, 0));
        this.careFlow = lazyValue(new FeedHelpTexts(this, 7));
        this.alertFlow = lazyValue(new FeedHelpTexts(this, 8));
        this.saltFlow = lazyValue(new ViewStateReducer(13));
        this.washerFlow = lazyValue(new FeedHelpTexts(this, 1));
        this.dryerFlow = lazyValue(new ViewStateReducer(7));
        this.dishwasherFlow = lazyValue(new FeedHelpTexts(this, 2));
        this.heatExchangeFlow = lazyValue(new FeedHelpTexts(this, 3));
        this.leftDetergentFlow = lazyValue(new ViewStateReducer(8));
        this.rightDetergentFlow = lazyValue(new ViewStateReducer(9));
        this.elnetoFlow = lazyValue(new FeedHelpTexts(this, 4));
        this.drainFlow = lazyValue(new FeedHelpTexts(this, 5));
        this.gasketFlow = lazyValue(new ViewStateReducer(10));
        this.lintFlow = lazyValue(new ViewStateReducer(11));
        this.descalingFlow = lazyValue(new FeedHelpTexts(this, 6));
        this.drumFlow = lazyValue(new ViewStateReducer(12));
    }

    /**
     * Numbering starts at 1 and follows the array order, and an empty array appends nothing. For
     * example, ("a", "b") adds "{{BULLET:1}a{{BULLET:2}b" to sb.
     */
    public static void appendBullets(StringBuilder sb, final String... strArr) {
        for (int i = 0; i < strArr.length; i++) {
            sb.append("{{BULLET:" + (i + 1) + "}");
            sb.append(strArr[i]);
        }
    }

    /**
     * Appends the numbered bullets of items to sb, as appendBullets does; the help texts call it
     * through their owner.
     */
    public final void getBullets(StringBuilder sb, String[] items) {
        appendBullets(sb, items);
    }

    /**
     * Wraps factory and this object in a TileProvider with the argument 3 and returns a Kotlin
     * Lazy over it. With LazyKt.lazy's default synchronized mode, the initializer runs at most
     * once, on the first read of value.
     */
    public final Lazy lazyValue(final Function1 factory) {
        return LazyKt.lazy(new TileProvider(3, factory, this));
    }
}
