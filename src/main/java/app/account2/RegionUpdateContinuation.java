/*
 * Holds the suspended state of SessionManager3's onRegionUpdate, including the country code,
 * region, Gigya initializer, manager, an intermediate value, the step in label and the last
 * result. On resumption invokeSuspend records the result and re-enters onRegionUpdate with this
 * object, so the method continues from label.
 */
package app.account2;

import app.auth.gigya.GigyaInitializer;
import app.codec.Region;
import app.export.SessionManager3;

public final class RegionUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String countryCode;
    public GigyaInitializer gigyaInitializer;
    public int label;
    public SessionManager3 manager;
    public Object result;
    public Region region;
    public Object value;
    public final SessionManager3 sessionManager;
    public RegionUpdateContinuation(final SessionManager3 sessionManager, final kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.sessionManager = sessionManager;
    }
    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // The sign bit tells the suspending method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return SessionManager3.access$onRegionUpdate(this.sessionManager, null, this);
    }
}
