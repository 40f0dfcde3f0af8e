/*
 * Compose restart lambda for ResourceScreens.ResultContent. It keeps the feed entry, the content
 * callback and the changed flags of the first call. On each restart it calls ResultContent again
 * with the composer it is given and the flags ORed with 1.
 */
package app.feed11;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.feed7.FeedEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import app.ui11.ResourceScreens;

/**
 * Restart lambda that re-invokes ResourceScreens.ResultContent with updated changed flags.
 */
public final class FeedItemContentLambda implements Function2 {
    public final int kind;
    public final FeedEntry owner;
    public final Function1 content;
    public final int changedFlags;

    public FeedItemContentLambda(FeedEntry feed, Function1 content, int i, int i2) {
        this.kind = i2;
        this.owner = feed;
        this.content = content;
        this.changedFlags = i;
    }

    public final Object invoke(Object composer, Object unchanged) {
        // Case 0 and the default branch make the same call, so the kind value does not change the
        // result.
        switch (kind) {
        case 0:
            Composer composer2 = (Composer) composer;
            ((Integer) unchanged).intValue();
            ResourceScreens.ResultContent(this.owner, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
        default:
            Composer composer3 = (Composer) composer;
            ((Integer) unchanged).intValue();
            ResourceScreens.ResultContent(this.owner, this.content, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
        }
    }
}
