/*
 * A click action that sets the captured MutableState to false and then calls navigateUp. Which
 * constructor is used only fixes the class id: NavController first gives 1, MutableState first
 * gives 0. Both branches do the same thing.
 */
package ui.rename;

import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetFlagAction implements Function0 {
    public final int $r8$classId;
    public final NavController $navState;
    public final MutableState $data;

    public ResetFlagAction(NavController navState, MutableState data) {
        this.$r8$classId = 1;
        this.$navState = navState;
        this.$data = data;
    }

    public ResetFlagAction(MutableState data, NavController navState) {
        this.$r8$classId = 0;
        this.$data = data;
        this.$navState = navState;
    }

    @Override
    public final Object invoke() {
        int classId = $r8$classId;
        NavController navState = $navState;
        switch (classId) {
            case 0: {
                // The flag is cleared before navigating up, so the state is already false when the
                // destination changes.
                Boolean old = Boolean.FALSE;
                $data.setValue(old);
                navState.navigateUp();
                return Unit.INSTANCE;
            }
            default: {
                $data.setValue(Boolean.FALSE);
                navState.navigateUp();
                return Unit.INSTANCE;
            }
        }
    }
}
