/*
 * Holds the suspended state of GetCareUserManualUrl.fetchUserManualUrl: result stores the resumed
 * value, and label stores the resume point.
 */
package care2;

import com.ixretra.oneapp.care.appliance.domain.usecases.GetCareUserManualUrl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class GetCareUserManualUrlContinuation extends ContinuationImpl {
    public Object result;
    public final GetCareUserManualUrl this$0;
    public int label;

    public GetCareUserManualUrlContinuation(GetCareUserManualUrl getCareUserManualUrl, Continuation continuation) {
        super(continuation);
        this.this$0 = getCareUserManualUrl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the use case.
        this.label |= Integer.MIN_VALUE;
        // On resume, fetchUserManualUrl is entered again with null and this continuation, which
        // carries the saved result and label.
        return this.this$0.fetchUserManualUrl(null, this);
    }
}
