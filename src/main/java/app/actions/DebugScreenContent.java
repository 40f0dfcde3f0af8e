/*
 * Supplies the composable bodies for several debug and navigation screens, picking one by kind and
 * reading the shared screenState and navigator on each call. Every branch first lets Compose skip
 * when nothing changed. It then builds callbacks, caches them in the composition with
 * rememberedValue and updateRememberedValue, and hands them to shared screen composables. Cached
 * callbacks are rebuilt only when their key inputs change, so recompositions reuse the same lambda
 * objects. Branches 3 to 5 pair a back handler and a top bar action, both calling popBackStack on
 * the navigator, around a Panels.FullPanel.
 */
package app.actions;

import app.panel.Panels;
import topbar.ActionHandler;
import topbar.BackHandlerState;
import topbar.TopBarType;
import Ti.ScreenState;
import Uu.DemoContent;
import app.appliance14.StateSetterLambda;
import app.care.cycle.SettingsContent;
import app.care.debugmenu.AppState;
import app.coroutine3.BoundFunctionRef;
import app.screens2.CycleInfoSheet;
import app.ui.mapping.UiCallbackHandler;
import app.ui10.ApplianceScreens;
import app.ui10.NavScreens;
import datepicker.ComposeUtils;
import java.util.List;

public final class DebugScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke; 0 to 5 have their own branches, and any other value falls to
     * the default, which renders the same bottom bar as 0.
     */
    public final int kind;
    /**
     * Read on every invocation, and its value type depends on kind: AppState for 0 and the
     * default, ScreenState for 1, so a caller must pair the matching state with the kind or the
     * cast fails with ClassCastException.
     */
    public final androidx.compose.runtime.MutableState screenState;
    /**
     * Target of every navigation callback built here; branches 3 to 5 bind its popBackStack both
     * for the back handler and for the top bar action.
     */
    public final androidx.navigation.NavController navigator;

    public DebugScreenContent(androidx.navigation.NavController navigator, androidx.compose.runtime.MutableState screenState, int i) {
        this.kind = i;
        this.navigator = navigator;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                // The low two bits of the changed mask equal 2 when no input changed; together
                // with getSkipping this lets Compose keep the previous output instead of
                // re-running the body. Example: a mask of 6 has low bits 2 and can skip, while 7
                // has low bits 3 and always runs.
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                // The state is read inside the composable body, so Compose tracks the read and a
                // later change to its value recomposes this branch.
                AppState value = (AppState) this.screenState.getValue();
                NavScreens.showBottomBar(this.navigator, value, composer, 0);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                androidx.compose.runtime.State composeState = this.screenState;
                List list = ((ScreenState) composeState.getValue()).info.items;
                composer2.startReplaceGroup(-1334486052);
                androidx.navigation.NavController navController = this.navigator;
                // The handler is rebuilt when either the navigator instance or the state object
                // differs from the last composition; the non-short-circuit OR makes sure both
                // changed calls run, so each records its slot.
                boolean changed = composer2.changedInstance(navController) | composer2.changed(composeState);
                Object remembered = composer2.rememberedValue();
                // Composer.Empty marks a slot that was never written, so the first composition
                // always creates the handler.
                if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new UiCallbackHandler(19, navController, composeState);
                    composer2.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) remembered;
                composer2.endReplaceGroup();
                // Shows the item list from the current ScreenState; selection goes through the
                // cached handler, which holds both the navigator and the state.
                CycleInfoSheet.Content(list, onSelect, composer2, 0);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                composer3.startReplaceGroup(2020925498);
                Object remembered2 = composer3.rememberedValue();
                // No key is checked here, so the setter is created once for this composition site
                // and then kept for as long as the site stays in the composition.
                if (remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered2 = new StateSetterLambda(4, this.screenState);
                    composer3.updateRememberedValue(remembered2);
                }
                kotlin.jvm.functions.Function1 stateSetter = (kotlin.jvm.functions.Function1) remembered2;
                composer3.endReplaceGroup();
                // The trailing 1 is the default mask marking the first argument as omitted, which
                // is why null is passed in that position.
                ApplianceScreens.ApplianceScreen(null, this.navigator, stateSetter, composer3, 384, 1);
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                composer4.startReplaceGroup(-1897223693);
                androidx.navigation.NavController navController2 = this.navigator;
                boolean changed2 = composer4.changedInstance(navController2);
                Object remembered3 = composer4.rememberedValue();
                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                if (changed2 || remembered3 == empty) {
                    // A bound reference to NavController.popBackStack, cached until the navigator
                    // instance changes, which createEntry turns into the panel's back handler.
                    remembered3 = new BoundFunctionRef(0, navController2, androidx.navigation.NavController.class, "popBackStack", "popBackStack()Z", 8, 23);
                    composer4.updateRememberedValue(remembered3);
                }
                BackHandlerState backHandlerState = ComposeUtils.createEntry(composer4, false, (kotlin.jvm.functions.Function0) remembered3, null, 6);
                composer4.startReplaceGroup(-1897220941);
                androidx.navigation.NavController navController3 = this.navigator;
                boolean changed3 = composer4.changedInstance(navController3);
                Object remembered4 = composer4.rememberedValue();
                if (changed3 || remembered4 == empty) {
                    // A second, separately cached popBackStack reference used as the top bar's
                    // click action, so both the back press and the top bar button pop the
                    // navigator's back stack.
                    remembered4 = new BoundFunctionRef(0, navController3, androidx.navigation.NavController.class, "popBackStack", "popBackStack()Z", 8, 24);
                    composer4.updateRememberedValue(remembered4);
                }
                kotlin.jvm.functions.Function0 clickAction2 = (kotlin.jvm.functions.Function0) remembered4;
                composer4.endReplaceGroup();
                ActionHandler actionHandler = new ActionHandler(clickAction2, null, null, 6);
                // No top bar type is passed here, unlike the INLINE panels in branches 4 and 5;
                // the body is a composable lambda remembered under its constant key, so the same
                // SettingsContent instance survives recomposition.
                Panels.FullPanel(null, false, false, null, "ShapeUIAllIconsDebug", backHandlerState, actionHandler, null, null, null, null, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1837468831, true, new SettingsContent(9, this.screenState), composer4, 54), null, null, composer4, 24624, 3072, 57229);
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                TopBarType topBarType = TopBarType.INLINE;
                composer5.startReplaceGroup(1001284565);
                androidx.navigation.NavController navController4 = this.navigator;
                boolean changed4 = composer5.changedInstance(navController4);
                Object remembered5 = composer5.rememberedValue();
                Object empty2 = androidx.compose.runtime.Composer.Companion.getEmpty();
                if (changed4 || remembered5 == empty2) {
                    remembered5 = new BoundFunctionRef(0, navController4, androidx.navigation.NavController.class, "popBackStack", "popBackStack()Z", 8, 7);
                    composer5.updateRememberedValue(remembered5);
                }
                BackHandlerState backHandlerState2 = ComposeUtils.createEntry(composer5, false, (kotlin.jvm.functions.Function0) remembered5, null, 6);
                composer5.startReplaceGroup(1001287317);
                androidx.navigation.NavController navController5 = this.navigator;
                boolean changed5 = composer5.changedInstance(navController5);
                Object remembered6 = composer5.rememberedValue();
                if (changed5 || remembered6 == empty2) {
                    remembered6 = new BoundFunctionRef(0, navController5, androidx.navigation.NavController.class, "popBackStack", "popBackStack()Z", 8, 8);
                    composer5.updateRememberedValue(remembered6);
                }
                kotlin.jvm.functions.Function0 clickAction4 = (kotlin.jvm.functions.Function0) remembered6;
                composer5.endReplaceGroup();
                ActionHandler actionHandler2 = new ActionHandler(clickAction4, null, null, 6);
                // Same layout as branch 3, but with an INLINE top bar, a different title and
                // SettingsContent kind 10 as the body.
                Panels.FullPanel(null, false, false, topBarType, "ShapeDivider", backHandlerState2, actionHandler2, null, null, null, null, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(993769895, true, new SettingsContent(10, this.screenState), composer5, 54), null, null, composer5, 27648, 3072, 57223);
                return kotlin.Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                composer7.startReplaceGroup(-1993594785);
                Object remembered7 = composer7.rememberedValue();
                Object empty3 = androidx.compose.runtime.Composer.Companion.getEmpty();
                // Two Boolean states start as false and last as long as this composition site; the
                // structural equality policy means that writing an equal value again does not
                // trigger recomposition.
                androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
                if (remembered7 == empty3) {
                    remembered7 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                    composer7.updateRememberedValue(remembered7);
                }
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) remembered7;
                // readSlot returns the next cached slot for the second flag, and the same Empty
                // check creates that flag on first composition.
                Object slot = ComposeUtils.readSlot(-1993592897, composer7, false);
                if (slot == empty3) {
                    slot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                    composer7.updateRememberedValue(slot);
                }
                androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) slot;
                composer7.endReplaceGroup();
                TopBarType topBarType2 = TopBarType.INLINE;
                composer7.startReplaceGroup(-1993585896);
                androidx.navigation.NavController navController6 = this.navigator;
                boolean changed6 = composer7.changedInstance(navController6);
                Object remembered8 = composer7.rememberedValue();
                if (changed6 || remembered8 == empty3) {
                    remembered8 = new BoundFunctionRef(0, navController6, androidx.navigation.NavController.class, "popBackStack", "popBackStack()Z", 8, 19);
                    composer7.updateRememberedValue(remembered8);
                }
                BackHandlerState backHandlerState3 = ComposeUtils.createEntry(composer7, false, (kotlin.jvm.functions.Function0) remembered8, null, 6);
                composer7.startReplaceGroup(-1993583144);
                androidx.navigation.NavController navController7 = this.navigator;
                boolean changed7 = composer7.changedInstance(navController7);
                Object remembered9 = composer7.rememberedValue();
                if (changed7 || remembered9 == empty3) {
                    remembered9 = new BoundFunctionRef(0, navController7, androidx.navigation.NavController.class, "popBackStack", "popBackStack()Z", 8, 20);
                    composer7.updateRememberedValue(remembered9);
                }
                kotlin.jvm.functions.Function0 clickAction6 = (kotlin.jvm.functions.Function0) remembered9;
                composer7.endReplaceGroup();
                // Both local flags and the shared screenState go to DemoContent as the body of the
                // INLINE panel titled ShapeSwitch.
                Panels.FullPanel(null, false, false, topBarType2, "ShapeSwitch", backHandlerState3, new ActionHandler(clickAction6, null, null, 6), null, null, null, null, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1257460607, true, new DemoContent(this.screenState, mutableState, mutableState2, 1), composer7, 54), null, null, composer7, 27648, 3072, 57223);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                // Matches branch 0: any unlisted kind shows the bottom bar for the current
                // AppState.
                AppState value2 = (AppState) this.screenState.getValue();
                NavScreens.showBottomBar(this.navigator, value2, composer8, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
