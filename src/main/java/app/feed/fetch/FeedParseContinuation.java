/*
 * Holds the frame of a suspended FeedParseHandler.parseFeed call, with slots for a parser, two
 * auth clients, three text fields, a value and a counter. On resume it stores the delivered result
 * in feedParse, sets label's sign bit, and calls parseFeed again with null arguments and this
 * frame.
 */
package app.feed.fetch;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import feeds.FeedParser;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import adapters.ResultBox;

public final class FeedParseContinuation extends ContinuationImpl {
    public String otherText;
    public String lastText;
    public Object value;
    public AuthApiClient otherClient;
    public int counter;
    public Object feedParse;
    public String text;
    public int label;
    public FeedParser parser;
    public AuthApiClient client;
    public final FeedParseHandler handler;

    public FeedParseContinuation(FeedParseHandler feedParseHandler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = feedParseHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.feedParse = obj;
        // high bit marks this frame as resumed
        this.label |= 0x80000000;
        Object parseFeed = this.handler.parseFeed(null, null, null, this);
        // A finished result is wrapped in ResultBox.success. The suspension marker goes back bare
        // so that the caller suspends too.
        if (parseFeed != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ResultBox.success(parseFeed);
        }
        return parseFeed;
    }
}
