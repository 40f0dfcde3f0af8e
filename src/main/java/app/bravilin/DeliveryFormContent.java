/*
 * Holds the arguments of one AirDirectionComposables.ProductInfoSection call and repeats that call
 * when invoked with a Composer. The stored modifier, callback, strings, lists, enabled flag and
 * alert state are forwarded in their constructor order, followed by the two change-flag words.
 */
package app.bravilin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.screens2.AirDirectionComposables;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeliveryFormContent implements Function2 {
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final String title;
    public final String subtitle;
    public final List options;
    public final String selectedValue;
    public final String hint;
    public final List errors;
    public final boolean enabled;
    public final AccountAlertState state;
    public final int changeCount;
    public final int flags;

    public DeliveryFormContent(Modifier modifier, Function1 function1, String str, String str2,
                               List list, String str3, String str4, List list2, boolean z, AccountAlertState accountAlertState, int i, int i2) {
        this.modifier = modifier;
        this.onValueChange = function1;
        this.title = str;
        this.subtitle = str2;
        this.options = list;
        this.selectedValue = str3;
        this.hint = str4;
        this.errors = list2;
        this.enabled = z;
        this.state = accountAlertState;
        this.changeCount = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj2).getClass();
        // Only the first flag word has its lowest bit set and is normalized by updateChangedFlags;
        // flags is forwarded exactly as stored. Example: a changeCount of 4 becomes 5 before
        // normalization.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changeCount | 1);
        AccountAlertState accountAlertState = this.state;
        int i = this.flags;
        AirDirectionComposables.ProductInfoSection(this.modifier, this.onValueChange, this.title, this.subtitle, this.options, this.selectedValue, this.hint, this.errors, this.enabled, accountAlertState, composer2, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
