/*
 * Redraws one timer screen with the same arguments it was created with. The constructor stores
 * four lists, two strings, a LabelResolver, two Function2 values and the changed flags. invoke
 * ignores its integer argument and forwards all of these, plus the given Composer, to
 * TimerScreens.displayLists when variant is 0, or to TimerScreensVariant.displayVariant otherwise.
 */
package app.timer;

import kotlin.jvm.functions.Function2;

import app.connectivity2.LabelResolver;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.screens2.TimerScreens;

import caldatia.TimerScreensVariant;


public final class ScreenContentLambda implements Function2 {
    public final String config;
    public final String flags;
    public final List primaryItems;
    public final LabelResolver quaternaryItems;
    public final List secondaryItems;
    public final Function2 tertiaryItems;
    public final Function2 title;
    /**
     * A value of 0 selects displayLists; every other value selects displayVariant.
     */
    public final int variant;
    public final List extraItems;
    public final List additionalItems;
    /**
     * The changed flags from the original call, replayed on each invoke.
     */
    public final int changed;

    public ScreenContentLambda(List list, List list2, List list3, List list4, String str, String str2, LabelResolver labelResolver, Function2 suspendAction, Function2 suspendAction2, int $changed, int i) {
        this.variant = i;
        this.primaryItems = list;
        this.additionalItems = list2;
        this.secondaryItems = list3;
        this.extraItems = list4;
        this.config = str;
        this.flags = str2;
        this.quaternaryItems = labelResolver;
        this.tertiaryItems = suspendAction;
        this.title = suspendAction2;
        this.changed = $changed;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 1 is ORed into the stored flags, and the result is passed through
                // updateChangedFlags before the call, so each replay gets a recomputed flag word
                // instead of the raw stored one.
                TimerScreens.INSTANCE.displayLists(primaryItems, additionalItems, secondaryItems, extraItems, config, flags, quaternaryItems, tertiaryItems, title, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TimerScreensVariant.displayVariant(primaryItems, additionalItems, secondaryItems, extraItems, config, flags, quaternaryItems, tertiaryItems, title, $composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
