/*
 * Holds every argument for FridgeScreenKt.TabSelector and replays them when invoked with a
 * Composer, the only argument read. The first int is ORed with 1 and passed through
 * updateChangedFlags, while the second is passed unchanged as the last argument.
 */
package display.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.ui.background.BackgroundType;

import java.util.List;

import kotlin.Unit;

import app.screens2.FridgeScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentInvoker implements Function2 {
    /**
     * Field names do not match contents: $validator is the Modifier, $recipient the
     * BackgroundType, $scope the List and $action the boolean.
     */
    public final Modifier $validator;
    public final BackgroundType $recipient;
    public final ItemLocation $location;
    public final List $scope;
    /**
     * Passed to TabSelector as an ordinary int argument, not as part of the mask.
     */
    public final int $chipCount;
    public final boolean $action;
    public final ViewSize $size;
    public final Function1 $onBitmaskChange;
    public final int $$changed;
    public final int $$changed1;

    public ScreenContentInvoker(Modifier modifier, BackgroundType materialTheme, ItemLocation itemLocation, List list, int i, boolean z, ViewSize viewSize, Function1 function1, int i2, int i3) {
        this.$validator = modifier;
        this.$recipient = materialTheme;
        this.$location = itemLocation;
        this.$scope = list;
        this.$chipCount = i;
        this.$action = z;
        this.$size = viewSize;
        this.$onBitmaskChange = function1;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        FridgeScreenKt.TabSelector(this.$validator, this.$recipient, this.$location, this.$scope, this.$chipCount, this.$action, this.$size, this.$onBitmaskChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
