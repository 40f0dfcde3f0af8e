package account2;

import DA.a_2;
import DA.k_2;

import app.provisioning3.AccountError;

import pA.C_2;

/**
 * Both mode branches behave the same: scope receives the stored failure reason and Unit is
 * returned.
 */
public final class ActionInvoker implements a_2 {
    public final int mode;
    public final k_2 scope;
    public final AccountError failureReason;

    public ActionInvoker(k_2 scope, AccountError failureReason, int i) {
        this.mode = i;
        this.scope = scope;
        this.failureReason = failureReason;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                k_2 function1 = this.scope;
                // The failure reason is passed as captured at construction, so it may be null if
                // the caller passed null.
                function1.invoke(this.failureReason);
                return C_2.a;
            default:
                k_2 function12 = this.scope;
                function12.invoke(this.failureReason);
                return C_2.a;
        }
    }
}
