package handlers;

import androidx.compose.ui.semantics.SemanticsPropertiesAndroid;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A semantics block, chosen by kind (a merged lambda class). Kind 13 is the
 * block of a WelveVia child node's row (app.callbacks.ListItemsLambda case 1), applied right after
 * the row's test tag: it exposes the test tags of the row as resource ids. Any other kind sets
 * nothing. As a click (kind 5, app.animation2.ScreenContentLambda's manual entry button) it leaves
 * the scan step for the manual entry: the step's {@code onSearch} with the view model.
 */
public final class ActionLambda implements Function1<SemanticsPropertyReceiver, Unit>, Function0<Unit> {
    public final int kind;
    private final app.setup.ScanScreen state;
    private final app.actions2.ActionViewModel actions;

    public ActionLambda(int kind) {
        this.kind = kind;
        this.state = null;
        this.actions = null;
    }

    /** The click of [state]'s manual entry button; the flag is not used. */
    public ActionLambda(app.setup.ScanScreen state, app.actions2.ActionViewModel actions, boolean flag, int kind) {
        this.kind = kind;
        this.state = state;
        this.actions = actions;
    }

    @Override
    public Unit invoke() {
        if (this.kind == 5) {
            app.ui11.CodeScannerPartsKt.onSearch(this.state, this.actions);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver receiver) {
        if (this.kind == 13) {
            receiver.set(SemanticsPropertiesAndroid.INSTANCE.getTestTagsAsResourceId(), Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
