/*
 * Renders the snackbar host inside a composable slot, handing it the host state held by a captured
 * controller. invoke receives the Composer and a change-flag integer. When the flag's two low bits
 * equal 2 and the composer reports it may skip, the group is skipped; otherwise the host is
 * emitted. The switch on the stored selector has one branch per value from 0 to 28 plus a default,
 * and every branch runs the same body, so the selector never changes what is drawn.
 */
package app.map2;

import androidx.compose.runtime.Composer;
import app.snackbar.SnackbarController;
import app.ui11.PelroVoScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shows the snackbar host; skips recomposition when nothing changed.
public final class ContentLambda implements Function2 {
    /**
     * Read on every non-skipped invoke, not at construction, so the controller must be non-null by
     * then or reading snackbarHostState throws.
     */
    public final SnackbarController content;
    /**
     * Any int is accepted: negative values and values above 28 take the default branch, which
     * behaves exactly like the numbered ones.
     */
    public final int switchId;
    /**
     * Stores both values without checks; the argument order is controller first, then selector.
     */
    public ContentLambda(SnackbarController contentLambda, int switchId) {
        this.switchId = switchId;
        this.content = contentLambda;
    }
    @Override
    public final Object invoke(Object plumberComposable, Object changed) {
        // Changing any single branch would make that selector value diverge from the rest, since
        // all branches are currently identical.
        switch (this.switchId) {
            case 0:{
                // The first argument must be a Composer and the second a Number, otherwise the
                // casts throw ClassCastException; a null second argument fails when intValue is
                // called.
                Composer composer = (Composer) plumberComposable;
                // Only bits 0 and 1 of the flag count. For example, 2 & 3 = 2 and 6 & 3 = 2, so
                // both may skip; 3 & 3 = 3 and 0 & 3 = 0, so those always draw the host.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    // Skipping jumps past the rest of this group, leaving the previously emitted
                    // host in place without calling SnackbarHost.
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    // Reached whenever the low bits differ from 2 or getSkipping returns false; in
                    // every branch the first argument is null and the trailing ints are 0 and 1.
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                // Unit is returned on both paths, so callers see the same value whether or not the
                // group was skipped.
                return Unit.INSTANCE;
            }
            case 1:{
                Composer composer = (Composer) plumberComposable;
                // Selector 1: with flag 10, 10 & 3 = 2, so this branch skips if the composer
                // allows it.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 2:{
                Composer composer = (Composer) plumberComposable;
                // Selector 2: flag 1 gives 1 & 3 = 1, never 2, so the host is drawn regardless of
                // getSkipping.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 3:{
                Composer composer = (Composer) plumberComposable;
                // Selector 3: flag 14 gives 14 & 3 = 2; skipping still needs getSkipping to return
                // true.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 4:{
                Composer composer = (Composer) plumberComposable;
                // Selector 4: flag 7 gives 7 & 3 = 3, so the host is always emitted here.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 5:{
                Composer composer = (Composer) plumberComposable;
                // Selector 5: flag 4 gives 4 & 3 = 0, which forces a call to SnackbarHost.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 6:{
                Composer composer = (Composer) plumberComposable;
                // Selector 6: flag 18 gives 18 & 3 = 2; with getSkipping false the host is drawn
                // anyway.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 7:{
                Composer composer = (Composer) plumberComposable;
                // Selector 7: flag 5 gives 5 & 3 = 1, so no skip is possible.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 8:{
                Composer composer = (Composer) plumberComposable;
                // Selector 8: flag 22 gives 22 & 3 = 2, so it may skip when the composer is
                // skipping.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 9:{
                Composer composer = (Composer) plumberComposable;
                // Selector 9: flag 11 gives 11 & 3 = 3, so SnackbarHost runs.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 10:{
                Composer composer = (Composer) plumberComposable;
                // Selector 10: flag 8 gives 8 & 3 = 0, so SnackbarHost runs.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 11:{
                Composer composer = (Composer) plumberComposable;
                // Selector 11: flag 26 gives 26 & 3 = 2, so the skip depends only on getSkipping.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 12:{
                Composer composer = (Composer) plumberComposable;
                // Selector 12: flag 9 gives 9 & 3 = 1; the host is emitted.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 13:{
                Composer composer = (Composer) plumberComposable;
                // Selector 13: flag 30 gives 30 & 3 = 2; it skips when allowed.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 14:{
                Composer composer = (Composer) plumberComposable;
                // Selector 14: flag 15 gives 15 & 3 = 3; the host is emitted.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 15:{
                Composer composer = (Composer) plumberComposable;
                // Selector 15: flag 12 gives 12 & 3 = 0; the host is emitted.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 16:{
                Composer composer = (Composer) plumberComposable;
                // Selector 16: flag 34 gives 34 & 3 = 2; it skips when allowed.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 17:{
                Composer composer = (Composer) plumberComposable;
                // Selector 17: flag 13 gives 13 & 3 = 1; the host is emitted.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 18:{
                Composer composer = (Composer) plumberComposable;
                // Selector 18: flag 38 gives 38 & 3 = 2; it skips when allowed.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 19:{
                Composer composer = (Composer) plumberComposable;
                // Selector 19: flag 19 gives 19 & 3 = 3; the host is emitted.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 20:{
                Composer composer = (Composer) plumberComposable;
                // Selector 20: flag 16 gives 16 & 3 = 0; the host is emitted.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 21:{
                Composer composer = (Composer) plumberComposable;
                // Selector 21: flag 42 gives 42 & 3 = 2; it skips when allowed.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 22:{
                Composer composer = (Composer) plumberComposable;
                // Selector 22: flag 17 gives 17 & 3 = 1; the host is emitted.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 23:{
                Composer composer = (Composer) plumberComposable;
                // Selector 23: flag 46 gives 46 & 3 = 2; it skips when allowed.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 24:{
                Composer composer = (Composer) plumberComposable;
                // Selector 24: flag 23 gives 23 & 3 = 3; the host is emitted.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 25:{
                Composer composer = (Composer) plumberComposable;
                // Selector 25: flag 20 gives 20 & 3 = 0; the host is emitted.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 26:{
                Composer composer = (Composer) plumberComposable;
                // Selector 26: flag 50 gives 50 & 3 = 2; it skips when allowed.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 27:{
                Composer composer = (Composer) plumberComposable;
                // Selector 27: flag 21 gives 21 & 3 = 1; the host is emitted.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 28:{
                Composer composer = (Composer) plumberComposable;
                // Selector 28: flag 54 gives 54 & 3 = 2; it skips when allowed.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) plumberComposable;
                // Any other selector, for example -1 or 29, lands here; flag 27 gives 27 & 3 = 3,
                // so the host is emitted.
                if (((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    SnackbarController controller = content;
                    PelroVoScreens.SnackbarHost(null, controller.snackbarHostState, composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
