package app.actions;

import Gu.ItemTitle;
import app.device.UrlOpener;
import app.ui10.ContentRendererKt;
import app.ui9.StringFormat;
import java.util.List;
import yu.ButtonBar;
import yu.ButtonParams;
import yu.CardDefaults;

/**
 * Kind 0 draws one tile per item; any other kind wraps a kind 0 instance inside a button bar.
 */
public final class ListItemsContent implements DA.n_2 {

    public final int kind;
    public final Object items;
    public final List labels;
    public final UrlOpener onItemClick;

    public ListItemsContent(List list, List list2, UrlOpener urlOpener, int i) {
        this.kind = i;
        this.items = list;
        this.labels = list2;
        this.onItemClick = urlOpener;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                y0.p_2 composer = (y0.p_2) o;
                if ((((Number) o1).intValue() & 3) == 2 && composer.A()) {
                    composer.N();
                    return pA.C_2.a;
                }
                int index = 0;
                // Zips items with labels, so the shorter list decides the tile count and extra
                // entries are dropped.
                for (Object element : qA.A_2.G0((Iterable) this.items, (Iterable) this.labels)) {
                    int nextIndex = index + 1;
                    // Overflow guard on the running index; it can only fire after more than
                    // Integer.MAX_VALUE elements.
                    if (index < 0) {
                        qA.s_2.p();
                        throw null;
                    }
                    pA.m_2 pair = (pA.m_2) element;
                    // Each item is a pair of title and argument, and the label is used as the
                    // tile's test tag.
                    pA.m_2 innerPair = (pA.m_2) pair.a;
                    String tag = (String) pair.d;
                    String title = (String) innerPair.a;
                    String argument = (String) innerPair.d;
                    L0.r_2 modifier = androidx.compose.ui.platform.a_2.a(L0.o_2.a, tag);
                    ItemTitle content = new ItemTitle(title);
                    composer.T(-2118244355);
                    UrlOpener urlOpener = this.onItemClick;
                    // Uses a non-short-circuit OR so both change checks always run and record
                    // their slots.
                    boolean changed = composer.i(urlOpener) | composer.g(argument);
                    Object remembered = composer.J();
                    if (changed || remembered == y0.l_2.a) {
                        remembered = new ArgumentCallbackAction(urlOpener, argument, 0);
                        composer.d0(remembered);
                    }
                    DA.a_2 clickAction = (DA.a_2) remembered;
                    // Every tile but the last gets a divider; this index is compared against the
                    // items list, not the zipped length.
                    boolean z = index != qA.s_2.i((List) this.items);
                    ContentRendererKt.renderTile(modifier, false, null, content, null, null, null, null, null, StringFormat.wrapAction(composer, false, clickAction), z, null, null, composer, 0, 0, 6646);
                    index = nextIndex;
                }
                return pA.C_2.a;
            default:
                y0.p_2 composer2 = (y0.p_2) o;
                if ((((Number) o1).intValue() & 3) == 2 && composer2.A()) {
                    composer2.N();
                    return pA.C_2.a;
                }
                ButtonParams buttonParams = new ButtonParams(CardDefaults.DEFAULT, null, 6);
                // Rebuilds this same class with kind 0 as the inner content of the button bar.
                ButtonBar.Content(null, buttonParams, false, G0.g.c(-1864889694, new ListItemsContent((List) this.items, this.labels, this.onItemClick, 0), composer2), composer2, 3072, 5);
                return pA.C_2.a;
        }
    }
}
