/*
 * Holds the resume state of a suspended ImageLoader.fetchImage call: the loader, the value handed
 * in on resumption, a Ktor HttpResponse slot and a label word whose top bit marks a resumption.
 */
package app.image;

import io.ktor.client.statement.HttpResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending ImageLoader.fetchImage.
public final class NetworkContinuationD extends ContinuationImpl {
    public final ImageLoader loader;
    public Object input;
    public HttpResponse response;
    public int label;

    public NetworkContinuationD(ImageLoader loader, Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        label |= Integer.MIN_VALUE; // flag the call as a resumption
        // Resumes through the static Companion.fetchImage, passing the loader explicitly, null as
        // the second argument and this object as the continuation.
        return ImageLoader.Companion.fetchImage(loader, null, this);
    }
}
