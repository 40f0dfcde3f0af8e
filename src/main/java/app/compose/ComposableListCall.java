/*
 * Replays one of two composable calls from the same set of stored arguments: variant 0 calls
 * ListRenderer.renderList and variant 1 calls ScreenLayout.render. The constructor used fixes the
 * variant, and invoke casts the Object fields back to the types that constructor took, so the
 * field contents only make sense together with variant.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import topbar.TopBarType;

import app.navigation12.ListComposables;
import app.navigation12.ScreenComposables;

import extras.ListExtra;

import layout.ScreenLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import widgets.ListRenderer;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableListCall implements Function2 {
    /**
     * Set only by the constructors: 1 for the TopBarType one, 0 for the Modifier one.
     */
    public final int variant;
    public final int $changed;
    public final int $changedTwo;
    public final long $color;
    public final Object $first;
    public final Object $listA;
    public final Object $listB;
    public final String $title;
    /**
     * Holds a ListExtra in variant 1 and a TextStyle in variant 0; the two constructors take it in
     * different parameter positions.
     */
    public final Object extra;

    public ComposableListCall(TopBarType topBarType, String str, ScreenComposables screenComposables, ListComposables listComposables, long j, ListExtra listExtra, int i, int i2) {
        this.variant = 1;
        this.$first = topBarType;
        this.$title = str;
        this.$listA = screenComposables;
        this.$listB = listComposables;
        this.$color = j;
        this.extra = listExtra;
        this.$changed = i;
        this.$changedTwo = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every field is read before the switch; both branches set the low bit of $changed and
        // pass $changedTwo through unchanged.
        int i = this.variant;
        int i2 = this.$changedTwo;
        Object obj3 = this.extra;
        long j = this.$color;
        int i3 = this.$changed;
        Object obj4 = this.$listA;
        Object obj5 = this.$first;
        String str = this.$title;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                ListRenderer.renderList((Modifier) obj5, str, (List) obj4, (List) this.$listB, (TextStyle) obj3, j, composer, updateChangedFlags, i2);
                return Unit.INSTANCE;
            // Any variant other than 0 takes this branch, so the casts here assume the TopBarType
            // constructor was used.
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                ListExtra listExtra = (ListExtra) obj3;
                ScreenLayout.render((TopBarType) obj5, str, (ScreenComposables) obj4, (ListComposables) this.$listB, j, listExtra, composer2, updateChangedFlags2, i2);
                return Unit.INSTANCE;
        }
    }

    public ComposableListCall(Modifier modifier, String str, List list, List list2, TextStyle textStyle, long j, int i, int i2) {
        this.variant = 0;
        this.$first = modifier;
        this.$title = str;
        this.$listA = list;
        this.$listB = list2;
        this.extra = textStyle;
        this.$color = j;
        this.$changed = i;
        this.$changedTwo = i2;
    }
}
