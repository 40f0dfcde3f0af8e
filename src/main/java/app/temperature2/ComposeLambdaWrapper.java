/*
 * Compose content lambda that renders a SnackbarHost bound to the controller's snackbarHostState.
 * invoke receives the Composer and the changed-flags integer. Every branch of the switch on
 * switchIndex, the default included, does the same thing: it renders the host unless Compose
 * reports that it can skip, in which case it jumps to the group end. The result is always Unit, so
 * switchIndex has no effect on what is drawn.
 */
package app.temperature2;

import app.snackbar.SnackbarController;

import app.ui11.PelroVoScreens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Chooses the switch branch in invoke; any value outside 0 to 7 lands in default, which
     * behaves like the rest.
     */
    public final int switchIndex;
    public final SnackbarController content;

    public ComposeLambdaWrapper(SnackbarController snackbarController, int i) {
        this.switchIndex = i;
        this.content = snackbarController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the changed flags equal 2 and the composer
                // reports skipping; otherwise it renders. Example: flags 6 give 6 & 3 = 2, so with
                // skipping true skipToGroupEnd runs, while flags 1 give 1 and SnackbarHost is
                // called.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The same call with the same arguments appears in all nine branches, so a
                    // change meant for every index has to be made in each one.
                    PelroVoScreens.SnackbarHost(null, this.content.snackbarHostState, composer, 0, 1);
                } else {
                    // skipToGroupEnd lets Compose keep the content already emitted for this group
                    // instead of recomposing it.
                    composer.skipToGroupEnd();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    PelroVoScreens.SnackbarHost(null, this.content.snackbarHostState, composer2, 0, 1);
                } else {
                    composer2.skipToGroupEnd();
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    PelroVoScreens.SnackbarHost(null, this.content.snackbarHostState, composer3, 0, 1);
                } else {
                    composer3.skipToGroupEnd();
                }
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    PelroVoScreens.SnackbarHost(null, this.content.snackbarHostState, composer4, 0, 1);
                } else {
                    composer4.skipToGroupEnd();
                }
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    PelroVoScreens.SnackbarHost(null, this.content.snackbarHostState, composer5, 0, 1);
                } else {
                    composer5.skipToGroupEnd();
                }
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    PelroVoScreens.SnackbarHost(null, this.content.snackbarHostState, composer6, 0, 1);
                } else {
                    composer6.skipToGroupEnd();
                }
                Unit unit6 = Unit.INSTANCE;
                return unit6;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    PelroVoScreens.SnackbarHost(null, this.content.snackbarHostState, composer7, 0, 1);
                } else {
                    composer7.skipToGroupEnd();
                }
                Unit unit7 = Unit.INSTANCE;
                return unit7;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    PelroVoScreens.SnackbarHost(null, this.content.snackbarHostState, composer8, 0, 1);
                } else {
                    composer8.skipToGroupEnd();
                }
                Unit unit8 = Unit.INSTANCE;
                return unit8;
            default:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    PelroVoScreens.SnackbarHost(null, this.content.snackbarHostState, composer9, 0, 1);
                } else {
                    composer9.skipToGroupEnd();
                }
                Unit unit9 = Unit.INSTANCE;
                return unit9;
        }
    }
}
