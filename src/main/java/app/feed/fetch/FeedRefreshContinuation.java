/*
 * Holds the frame of a suspended FeedRefreshHandler.refreshFeed call, with slots for a feed
 * fetcher, two auth clients, three text fields, a value and a counter. On resume it stores the
 * delivered result in feedRefresh, sets label's sign bit, and calls refreshFeed again with null
 * arguments and this frame.
 */
package app.feed.fetch;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import feeds.FeedFetcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import adapters.ResultBox;

public final class FeedRefreshContinuation extends ContinuationImpl {
    public String otherText;
    public String lastText;
    public Object value;
    public AuthApiClient otherClient;
    public int counter;
    public Object feedRefresh;
    public String text;
    public int label;
    public FeedFetcher fetcher;
    public AuthApiClient client;
    public final FeedRefreshHandler handler;

    public FeedRefreshContinuation(FeedRefreshHandler feedRefreshHandler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = feedRefreshHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.feedRefresh = obj;
        // high bit marks this frame as resumed
        this.label |= 0x80000000;
        Object refreshFeed = this.handler.refreshFeed(null, null, this);
        // Only a completed result is wrapped in ResultBox.success. The suspension marker passes
        // through unchanged so that the caller suspends as well.
        if (refreshFeed != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ResultBox.success(refreshFeed);
        }
        return refreshFeed;
    }
}
