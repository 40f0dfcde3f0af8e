/*
 * Holds every argument of one call to either CheckoutScreens2.AddressFieldsForm or
 * PricingFormComposables.PricingForm, and repeats that call when invoked with a Composer. The
 * constructor used sets kind: the address constructor sets 0 and the pricing constructor sets 1.
 * Invoke casts each stored Object back to the type that constructor put in it. The two saved
 * change-flag words are normalized on each call before being forwarded.
 */
package app.billing.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.reflect.KFunction;

import androidx.compose.ui.Modifier;

import app.connectivity2.LabelResolver;

import app.billing.CheckoutAddressViewState;
import app.pricing.Dimensions;
import app.pricing.Overview;
import app.screens2.CheckoutScreenBridges.CheckoutScreens2;
import app.ui10.PricingFormComposables;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AddressFormStateContent implements Function2 {
    /**
     * 0 for the address form and 1 for the pricing form. Invoke sends every value other than 0 to
     * the pricing branch.
     */
    public final int kind;
    /**
     * The fields from state to phoneState are shared slots whose names fit neither caller. In kind
     * 0, state holds the view state, and countryState and phoneState hold the two Function4
     * getters. In kind 1, state holds the Modifier, and countryState and phoneState hold two
     * strings. Reading a slot as the other kind's type throws ClassCastException.
     */
    public final Object state;
    public final Object onSubmit;
    public final boolean enabled;
    public final Object onDismiss;
    public final Object onSelect;
    public final Object items;
    public final String label;
    public final Object value;
    public final Object placeholder;
    public final Object error;
    public final Object helper;
    public final Object countryState;
    public final Object phoneState;
    public final Function formState;
    /**
     * changeCount and flags keep the two change-flag words given at construction.
     */
    public final int changeCount;
    public final int flags;

    /**
     * The parameter order matches AddressFieldsForm exactly, so the call in invoke forwards each
     * value to the same position it came from.
     */
    public AddressFormStateContent(CheckoutAddressViewState checkoutAddressViewState, Function0 clickAction, KFunction declaration, KFunction declaration2, KFunction declaration3, KFunction declaration4, KFunction declaration5, Function0 clickAction2, Function0 clickAction3, boolean z, String str, Function4 composableFunction4, Function4 composableFunction42, Function3 composableLambda2, int i, int i2) {
        this.kind = 0;
        this.state = checkoutAddressViewState;
        this.onSubmit = clickAction;
        this.items = declaration;
        this.value = declaration2;
        this.placeholder = declaration3;
        this.error = declaration4;
        this.helper = declaration5;
        this.onDismiss = clickAction2;
        this.onSelect = clickAction3;
        this.enabled = z;
        this.label = str;
        this.countryState = composableFunction4;
        this.phoneState = composableFunction42;
        this.formState = composableLambda2;
        this.changeCount = i;
        this.flags = i2;
    }

    public AddressFormStateContent(Modifier modifier, LabelResolver labelResolver, boolean z, Dimensions dimensions, Overview overview, List list, String str, String str2, String str3, String str4, String str5, String str6, String str7, Function1 function1, int i, int i2) {
        this.kind = 1;
        this.state = modifier;
        this.onSubmit = labelResolver;
        this.enabled = z;
        this.onDismiss = dimensions;
        this.onSelect = overview;
        this.items = list;
        this.label = str;
        this.value = str2;
        this.placeholder = str3;
        this.error = str4;
        this.helper = str5;
        this.countryState = str6;
        this.phoneState = str7;
        this.formState = function1;
        this.changeCount = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CheckoutAddressViewState checkoutAddressViewState = (CheckoutAddressViewState) this.state;
                Function0 clickAction = (Function0) this.onSubmit;
                KFunction declaration = (KFunction) this.items;
                KFunction declaration2 = (KFunction) this.value;
                KFunction declaration3 = (KFunction) this.placeholder;
                KFunction declaration4 = (KFunction) this.error;
                KFunction declaration5 = (KFunction) this.helper;
                Function0 clickAction2 = (Function0) this.onDismiss;
                Function0 clickAction3 = (Function0) this.onSelect;
                boolean z = this.enabled;
                String str = this.label;
                Function4 composableFunction4 = (Function4) this.countryState;
                Function4 composableFunction42 = (Function4) this.phoneState;
                Function3 composableLambda2 = (Function3) this.formState;
                // The lowest bit of the first word is set before updateChangedFlags normalizes it;
                // the second word is normalized as stored. Example: a stored changeCount of 6
                // reaches updateChangedFlags as 7.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changeCount | 1);
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags);
                CheckoutScreens2.AddressFieldsForm(checkoutAddressViewState, clickAction, declaration, declaration2, declaration3, declaration4, declaration5, clickAction2, clickAction3, z, str, composableFunction4, composableFunction42, composableLambda2, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
                break;
                default:
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    Modifier modifier = (Modifier) this.state;
                    LabelResolver labelResolver = (LabelResolver) this.onSubmit;
                    boolean z2 = this.enabled;
                    Dimensions dimensions = (Dimensions) this.onDismiss;
                    Overview overview = (Overview) this.onSelect;
                    List list = (List) this.items;
                    String str2 = this.label;
                    String str3 = (String) this.value;
                    String str4 = (String) this.placeholder;
                    String str5 = (String) this.error;
                    String str6 = (String) this.helper;
                    String str7 = (String) this.countryState;
                    String str8 = (String) this.phoneState;
                    Function1 function1 = (Function1) this.formState;
                    int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changeCount | 1);
                    int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags);
                    // Same flag handling as branch 0, with the pricing arguments in their
                    // constructor order.
                    PricingFormComposables.PricingForm(modifier, labelResolver, z2, dimensions, overview, list, str2, str3, str4, str5, str6, str7, str8, function1, composer2, iUpdateChangedFlags3, iUpdateChangedFlags4);
                    break;
        }
        return Unit.INSTANCE;
    }
}
