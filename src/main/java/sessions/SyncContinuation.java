/*
 * Holds the locals of AccountClient.syncSession while it is suspended: Strings, two
 * AccountConnection references, an AccountConnectionStatus, an Object and I$0, plus label for the
 * resume step and result for the delivered value. invokeSuspend flags label's sign bit and
 * re-enters syncSession with itself.
 */
package sessions;

import accounts.AccountConnectionStatus;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import network.AccountConnection;
import kotlin.coroutines.Continuation;

public final class SyncContinuation extends ContinuationImpl {
    public AccountConnectionStatus L$3;
    public String L$4;
    public Object L$5;
    public AccountConnection L$6;
    public int I$0;
    public Object result;
    public String L$0;
    public int label;
    public AccountConnection L$1;
    public String L$2;
    public final AccountClient this$0;

    public SyncContinuation(AccountClient accountClient, Continuation continuation) {
        super(continuation);
        this.this$0 = accountClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncSession(null, null, null, null, null, this);
    }
}
