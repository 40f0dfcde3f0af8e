/*
 * Composes either the footer or the header labels for a search view state. caseIndex 0 calls
 * RoutineScreenComposables.FooterLabels and any other index calls HeaderLabels. Both branches pass
 * the captured state and the stored flags, with bit 0 set, through updateChangedFlags.
 */
package app.welvevia.search;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui10.RoutineScreenComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CookingAssistantLambda implements Function2 {
    public final int caseIndex;
    public final WelveViaSearchViewState state;
    public final int flags;

    public CookingAssistantLambda(WelveViaSearchViewState state, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // The second argument is cast to Integer and unboxed only so that a null or a
                // wrong type throws. The number itself is unused.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                WelveViaSearchViewState viewState = this.state;
                RoutineScreenComposables.FooterLabels(viewState, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                WelveViaSearchViewState viewState2 = this.state;
                RoutineScreenComposables.HeaderLabels(viewState2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }
}
