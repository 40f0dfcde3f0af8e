/*
 * Replays one of two doneness composables for the same view state, callback and resolver, as a
 * (Composer, Int) function that Compose can call again to recompose. Which screen it draws depends
 * only on which constructor built it: the state-callback-resolver order sets kind 1, and the
 * state-resolver-callback order sets kind 0.
 */
package app.navigation.events;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.connectivity2.LabelResolver;

import app.navigation.events.OvenAssistantScreens;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentRenderer implements Function2 {

    public final Function1 callback;
    public final LabelResolver navigator;
    public final AssistedFoodProbeProgramSelectionViewState state;

    /**
     * 0 draws DonenessDetails and 1 draws DonenessContent; the constructors set no other value.
     */
    public final int kind;

    public final int flags;


    public ContentRenderer(AssistedFoodProbeProgramSelectionViewState stateArg, Function1 callbackArg, LabelResolver navigatorArg, int flagsArg) {
        this.state = stateArg;
        this.callback = callbackArg;
        this.navigator = navigatorArg;
        this.flags = flagsArg;
        this.kind = 1;
    }

    public ContentRenderer(AssistedFoodProbeProgramSelectionViewState stateArg, LabelResolver navigatorArg, Function1 callbackArg, int flagsArg) {
        this.kind = 0;
        this.state = stateArg;
        this.navigator = navigatorArg;
        this.callback = callbackArg;
        this.flags = flagsArg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg){
        final Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();

        // The incoming changed value is only unboxed and then dropped; both branches pass on the
        // flags saved at construction instead, with bit 0 set.
        if(this.kind == 0){
            int flg = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
            OvenAssistantScreens.DonenessDetails(
                    flg, this.callback, this.navigator, this.state, composer);
        }
        else{
            int code2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
            OvenAssistantScreens.DonenessContent(
                    code2, this.callback, this.navigator, this.state, composer);
        }

        return (Object)Unit.INSTANCE;
    }
}
