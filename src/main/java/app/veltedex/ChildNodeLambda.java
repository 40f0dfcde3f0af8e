package app.veltedex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import welvevia.WelveViaChildNode;

/**
 * The click of one child node's row in a WelveVia option list (app.callbacks.ListItemsLambda
 * case 1): hands the node to the list's action. A merged lambda class; kind 1
 * is the one that callers build, and every kind passes the node on.
 */
public final class ChildNodeLambda implements Function0<Unit> {
    public final Function1 action;
    public final WelveViaChildNode node;
    public final int kind;

    public ChildNodeLambda(Function1 action, WelveViaChildNode node, int kind) {
        this.action = action;
        this.node = node;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        this.action.invoke(this.node);
        return Unit.INSTANCE;
    }
}
