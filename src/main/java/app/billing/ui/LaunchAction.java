/*
 * Wraps a coroutine launch as a no-argument callback: invoke hands one job to CloudFactory.launch
 * in the stored CoroutineScope and then returns Unit. The kind fixed at construction picks the job
 * class. Every job is built from the same FocusManager and Function0 held by the instance. The
 * fields are final, so one instance launches the same kind of job every time it is invoked.
 */
package app.billing.ui;

import account2.DelayedAction;
import app.coroutine5.CloudFactory;
import app.refresh.DelayedCallJob;
import app.refresh.DelayedCallbackJob;
import app.refresh.DelayedInvokeJob;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.focus.FocusManager;

public final class LaunchAction implements Function0 {
    public final int kind;

    public final CoroutineScope scope;

    public final FocusManager onBack;

    public final Function0 onBuy;

    public LaunchAction(CoroutineScope actionHandler, FocusManager sessionHelper, Function0 clickAction, int kind) {
        this.kind = kind;
        this.scope = actionHandler;
        this.onBack = sessionHelper;
        this.onBuy = clickAction;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kinds 0 and 1 both use DelayedCallback, and kinds 2 and 3 both use DelayedAction, so
        // each pair behaves alike here; every job gets null as its third constructor argument.
        switch (this.kind) {
            case 0:
                CloudFactory.launch(this.scope, null, null, new DelayedCallback(this.onBack, this.onBuy, null), 3);
                return unit;
            case 1:
                CloudFactory.launch(this.scope, null, null, new DelayedCallback(this.onBack, this.onBuy, null), 3);
                return unit;
            case 2:
                CloudFactory.launch(this.scope, null, null, new DelayedAction(this.onBack, this.onBuy, null), 3);
                return unit;
            case 3:
                CloudFactory.launch(this.scope, null, null, new DelayedAction(this.onBack, this.onBuy, null), 3);
                return unit;
            case 4:
                CloudFactory.launch(this.scope, null, null, new DelayedInvokeJob(this.onBack, this.onBuy, null), 3);
                return unit;
            case 5:
                LaunchAction launchAction = this;
                CloudFactory.launch(launchAction.scope, null, null, new DelayedCallJob(launchAction.onBack, launchAction.onBuy, null), 3);
                return unit;
            // Any kind other than 0 to 5, negative values included, lands here and runs
            // DelayedCallbackJob.
            default:
                CloudFactory.launch(this.scope, null, null, new DelayedCallbackJob(this.onBack, this.onBuy, null), 3);
                return unit;
        }
    }
}
