package app.remote.ui;

import L0.o_2;
import L0.r_2;
import app.talvarel.FormRuleHandler;
import app.screens2.FilterLevelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import q1.n_2;
import v0.z1_2;
import y0.l_2;
import y0.p_2;

/**
 * Variant 0 draws FilterLevel with a clickable modifier; every other variant draws $level as plain
 * text.
 */
public final class FilterTextLambda implements Function2 {
    public final int variant;
    public final int $level;

    public FilterTextLambda(int i, int i2) {
        this.variant = i2;
        this.$level = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                p_2 $composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !$composer.A()) {
                    o_2 modifierCompanion = o_2.a;
                    $composer.T(-1876421961);
                    Object member$iv = $composer.J();
                    // The handler is cached in the composition, so the clickable modifier gets the
                    // same instance on each recomposition.
                    if (member$iv == l_2.a) {
                        member$iv = new FormRuleHandler(14);
                        $composer.d0(member$iv);
                    }
                    Function1 handler = (Function1) member$iv;
                    // Closes the group opened by T just above. The two calls must stay paired or
                    // the slot table goes out of step.
                    $composer.q(false);
                    r_2 clickable = n_2.a(modifierCompanion, handler);
                    FilterLevelKt.FilterLevel(this.$level, 0, clickable, $composer);
                } else {
                    $composer.N();
                }
                return Unit.INSTANCE;
            case 1:
                p_2 $composer2 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !$composer2.A()) {
                    // The mask 131070 sets every default bit except bit 0, so only the text
                    // argument is taken from the call and the rest use defaults.
                    z1_2.b(String.valueOf(this.$level), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 0, 0, 131070);
                } else {
                    $composer2.N();
                }
                return Unit.INSTANCE;
            default:
                p_2 $composer3 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !$composer3.A()) {
                    z1_2.b(String.valueOf(this.$level), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer3, 0, 0, 131070);
                } else {
                    $composer3.N();
                }
                return Unit.INSTANCE;
        }
    }
}
