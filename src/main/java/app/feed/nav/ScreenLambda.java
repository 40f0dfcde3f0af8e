/*
 * Replays one of three list-style composables, each given the refreshed change mask, an event
 * callback, a modifier and a list. The four-argument constructor always builds the network list.
 * The five-argument constructor takes the variant from the caller: 0 selects the item list, and
 * any value other than 0 and 1 selects the item grid.
 */
package app.feed.nav;

import app.screens2.ApplianceRepository;

import app.ui10.ListScreens;

import kotlin.Unit;

import app.ui11.NetworkConfigKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenLambda implements Function2 {
    public final int variant;
    public final Modifier state;
    public final List items;
    public final Function1 onEvent;
    public final int changed;

    public ScreenLambda(List list, Function1 function, Modifier modifier, int i) {
        this.variant = 1;
        this.items = list;
        this.onEvent = function;
        this.state = modifier;
        this.changed = i;
    }

    public ScreenLambda(Modifier modifier, List list, Function1 function, int i, int i2) {
        this.variant = i2;
        this.state = modifier;
        this.items = list;
        this.onEvent = function;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int v = this.variant;
        // The stored mask is ORed with 1 before the refresh, so a stored 4 enters as 5 and the
        // call is forced.
        var changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer c = (Composer) composer;
        switch (v) {
            case 0: {
                ((Number) flags).intValue();
                // All three targets take the mask first and the composer last.
                ListScreens.ItemList(changed2, this.onEvent, this.state, this.items, c);
                break;
            }
            case 1: {
                ((Number) flags).intValue();
                NetworkConfigKt.NetworkList(changed2, this.onEvent, this.state, this.items, c);
                break;
            }
            default: {
                ((Number) flags).intValue();
                ApplianceRepository.ItemGrid(changed2, this.onEvent, this.state, this.items, c);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
