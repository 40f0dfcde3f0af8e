/*
 * Holds the frame of a suspended SettingsMetricsApplier.applySettingsMetrics call, with slots for
 * an HTTP response, an auth client, text and a value. On resume it stores the delivered result in
 * feedFetch, sets label's sign bit, and calls applySettingsMetrics again with null arguments, 0.0f
 * and this frame. It returns that result unwrapped.
 */
package app.feed.fetch;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.statement.HttpResponse;

public final class FeedFetchContinuation extends ContinuationImpl {
    public HttpResponse response;
    public Object feedFetch;
    public int label;
    public AuthApiClient client;
    public String text;
    public Object value;
    public final SettingsMetricsApplier applier;

    public FeedFetchContinuation(SettingsMetricsApplier settingsMetricsApplier, ContinuationImpl continuation) {
        super(continuation);
        this.applier = settingsMetricsApplier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.feedFetch = obj;
        // high bit marks this frame as resumed
        this.label |= 0x80000000;
        return this.applier.applySettingsMetrics(null, null, null, 0.0f, this);
    }
}
