/*
 * Wraps the app's snackbar host as a two-argument composable body tagged by kind. Every kind
 * renders the same thing: it checks the incoming change flags and, unless Compose may skip, calls
 * AppSnackbarHost with no modifier and the host state held by the stored SnackbarController;
 * otherwise it skips to the end of the group. The only difference between the thirty branches is
 * that kind 14 tolerates a null controller; every branch returns Unit.
 */
package app.navigation;

import kotlin.jvm.functions.Function2;

import app.snackbar.SnackbarController;

import app.navigation.SnackbarHostBridges.PelroVoScreens;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class SwitchComposeLambda implements Function2 {
    /**
     * Chooses a branch in invoke; values 0 to 28 have explicit cases and any other value goes to
     * the default, which behaves like the non-null cases.
     */
    public final int kind;
    /**
     * Only its snackbarHostState is read; for every kind except 14 it must be non-null, or
     * rendering throws NullPointerException.
     */
    public final SnackbarController snackbarController;

    /**
     * Argument order is controller first, then kind.
     */
    public SwitchComposeLambda(SnackbarController snackbarController, int i) {
        this.kind = i;
        this.snackbarController = snackbarController;
    }

    @Override
    public final Object invoke(Object obj, Object arg2) {
        // obj is the Composer and arg2 the boxed change flags; arg2 is read through Number, so any
        // numeric box is accepted.
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the runtime passes anything but a
                // Composer.
                Composer composer = (Composer) obj;
                // Skipping is allowed only when the low two bits equal 2 and the composer reports
                // skipping: flags 2 or 6 give 2 and may skip, while 0, 1 or 3 always render, even
                // on a skipping composer.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer, 0, 1);
                    return Unit.INSTANCE;
                }
                // skipToGroupEnd moves the composer past this group without calling
                // AppSnackbarHost, keeping what the group emitted before.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Kinds 1 to 13 repeat case 0 exactly; only the local composer variable differs.
            case 1:
                Composer composer2 = (Composer) obj;
                // Flags 10 give 10 & 3 = 2 and may skip; flags 11 give 3 and render.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer2, 0, 1);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                // Flags 4 give 4 & 3 = 0, not 2, so this renders even when the composer is
                // skipping.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer3, 0, 1);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                // Flags 14 give 14 & 3 = 2, so with a skipping composer the host call is bypassed.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer4, 0, 1);
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                // With flags 2 but a composer that is not skipping, the first test fails yet the
                // second passes, so the host is rendered.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer5, 0, 1);
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer6, 0, 1);
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                // The same controller field is read on every render, so replacing the host state
                // inside the controller shows up on the next call.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer7, 0, 1);
                    return Unit.INSTANCE;
                }
                composer7.skipToGroupEnd();
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer8, 0, 1);
                    return Unit.INSTANCE;
                }
                composer8.skipToGroupEnd();
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer9, 0, 1);
                    return Unit.INSTANCE;
                }
                composer9.skipToGroupEnd();
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer10, 0, 1);
                    return Unit.INSTANCE;
                }
                composer10.skipToGroupEnd();
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                // A controller that is null for this kind throws when snackbarHostState is read,
                // before AppSnackbarHost is reached.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer11, 0, 1);
                    return Unit.INSTANCE;
                }
                composer11.skipToGroupEnd();
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer12.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer12, 0, 1);
                    return Unit.INSTANCE;
                }
                composer12.skipToGroupEnd();
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer13.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer13, 0, 1);
                    return Unit.INSTANCE;
                }
                composer13.skipToGroupEnd();
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer14.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer14, 0, 1);
                    return Unit.INSTANCE;
                }
                composer14.skipToGroupEnd();
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer15.getSkipping()) {
                    // Reads the field once into a local and checks it, so kind 14 renders nothing
                    // rather than throwing when the controller is null, and returns Unit without
                    // skipping the group.
                    SnackbarController snackbarController = this.snackbarController;
                    if (snackbarController != null) {
                        PelroVoScreens.AppSnackbarHost((Modifier) null, snackbarController.snackbarHostState, composer15, 0, 1);
                    }
                    return Unit.INSTANCE;
                }
                // When skipping is allowed, case 14 skips regardless of whether the controller is
                // null, matching the other branches.
                composer15.skipToGroupEnd();
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                // Kinds 15 to 28 return to the unchecked form, so the null tolerance of kind 14
                // does not carry over.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer16.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer16, 0, 1);
                    return Unit.INSTANCE;
                }
                composer16.skipToGroupEnd();
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer17.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer17, 0, 1);
                    return Unit.INSTANCE;
                }
                composer17.skipToGroupEnd();
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer18.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer18, 0, 1);
                    return Unit.INSTANCE;
                }
                composer18.skipToGroupEnd();
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer19.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer19, 0, 1);
                    return Unit.INSTANCE;
                }
                composer19.skipToGroupEnd();
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                // Flags 18 give 18 & 3 = 2, so this kind skips on a skipping composer just like
                // the others.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer20.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer20, 0, 1);
                    return Unit.INSTANCE;
                }
                composer20.skipToGroupEnd();
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer21.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer21, 0, 1);
                    return Unit.INSTANCE;
                }
                composer21.skipToGroupEnd();
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer22.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer22, 0, 1);
                    return Unit.INSTANCE;
                }
                composer22.skipToGroupEnd();
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer23.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer23, 0, 1);
                    return Unit.INSTANCE;
                }
                composer23.skipToGroupEnd();
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                // Flags 7 give 7 & 3 = 3 and always render here.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer24.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer24, 0, 1);
                    return Unit.INSTANCE;
                }
                composer24.skipToGroupEnd();
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer25.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer25, 0, 1);
                    return Unit.INSTANCE;
                }
                composer25.skipToGroupEnd();
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer26.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer26, 0, 1);
                    return Unit.INSTANCE;
                }
                composer26.skipToGroupEnd();
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer27.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer27, 0, 1);
                    return Unit.INSTANCE;
                }
                composer27.skipToGroupEnd();
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer28.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer28, 0, 1);
                    return Unit.INSTANCE;
                }
                composer28.skipToGroupEnd();
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                // Kind 28 is the last explicit case; kinds from 29 upward reach the default below.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer29.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer29, 0, 1);
                    return Unit.INSTANCE;
                }
                composer29.skipToGroupEnd();
                return Unit.INSTANCE;
            // Default covers kind 29 and above as well as negative values, with the same non-null
            // requirement as every kind other than 14.
            default:
                Composer composer30 = (Composer) obj;
                // Flags 0 give 0, so a first call always renders the host here too.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer30.getSkipping()) {
                    PelroVoScreens.AppSnackbarHost((Modifier) null, this.snackbarController.snackbarHostState, composer30, 0, 1);
                    return Unit.INSTANCE;
                }
                composer30.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
