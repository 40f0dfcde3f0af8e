package handlers;

import androidx.compose.ui.semantics.SemanticsPropertiesAndroid;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A semantics block, chosen by kind (a merged lambda class, CYCLE.md ruling 4). Kind 13 is the
 * block of a WelveVia child node's row (app.callbacks.ListItemsLambda case 1), applied right after
 * the row's test tag: it exposes the test tags of the row as resource ids. Any other kind sets
 * nothing.
 */
public final class ActionLambda implements Function1<SemanticsPropertyReceiver, Unit> {
    public final int kind;

    public ActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver receiver) {
        if (this.kind == 13) {
            receiver.set(SemanticsPropertiesAndroid.INSTANCE.getTestTagsAsResourceId(), Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
