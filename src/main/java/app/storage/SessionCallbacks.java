/*
 * Callback contract for an account session: a success with an account and a handler, a failure
 * with cancel and failure handlers, and a result step.
 */
package app.storage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import feedback.ErrorHandler;

public interface SessionCallbacks {
    void onSuccess(AccountEntry account, Function1 onSuccess);

    void onFailure(Function0 onCancel, Function2 onFailure);

    void onResult(device.AccountAlertState result, boolean silent, ErrorHandler onError);
}
