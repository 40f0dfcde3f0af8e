/*
 * Renders a snackbar host for one SnackbarHostState as a Compose content lambda that takes a
 * Composer and a changed-flags int. The classId given at construction selects a switch branch, and
 * every branch makes the same PelroVoScreens.SnackbarHost call with the stored state, so the
 * output does not depend on classId. When the low two flag bits equal 2 and the composer is
 * skipping, the group is skipped instead of redrawn.
 */
package app.checkout;

import kotlin.Unit;
import app.ui11.PelroVoScreens;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

public final class ComponentLambda implements Function2 {
    public final int classId;
    public final SnackbarHostState model;

    public ComponentLambda(SnackbarHostState snackbarHostState, int i) {
        this.classId = i;
        this.model = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Example: flags 6 give 6 & 3 = 2, so with skipping on, the host is not
                // recomposed. Flags 1 give 1, so the host is always drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The null first argument and the trailing 0, 1 follow the generated
                    // default-argument form. Mask 1 sets bit 0, which leaves the first parameter
                    // at its default.
                    PelroVoScreens.SnackbarHost(null, this.model, composer, 0, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return obj3;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    PelroVoScreens.SnackbarHost(null, this.model, composer2, 0, 1);
                } else {
                    composer2.skipToGroupEnd();
                }
                return obj3;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    PelroVoScreens.SnackbarHost(null, this.model, composer3, 0, 1);
                } else {
                    composer3.skipToGroupEnd();
                }
                return obj3;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    PelroVoScreens.SnackbarHost(null, this.model, composer4, 0, 1);
                } else {
                    composer4.skipToGroupEnd();
                }
                return obj3;
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    PelroVoScreens.SnackbarHost(null, this.model, composer5, 0, 1);
                } else {
                    composer5.skipToGroupEnd();
                }
                return obj3;
        }
    }
}
