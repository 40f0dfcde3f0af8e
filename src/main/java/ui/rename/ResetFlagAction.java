package ui.rename;

import DA.a_2;
import S2.w_2;
import pA.C_2;
import y0.W_2;

/**
 * Clears the captured boolean state, then calls t() on the navigation state.
 */
public final class ResetFlagAction implements a_2 {
    public final int $r8$classId;
    public final w_2 $navState;
    public final W_2 $data;

    public ResetFlagAction(w_2 navState, W_2 data) {
        this.$r8$classId = 1;
        this.$navState = navState;
        this.$data = data;
    }

    /**
     * Both constructors store the same fields; only the argument order and the class id differ,
     * and both branches behave the same.
     */
    public ResetFlagAction(W_2 data, w_2 navState) {
        this.$r8$classId = 0;
        this.$data = data;
        this.$navState = navState;
    }

    @Override
    public final Object invoke() {
        int classId = $r8$classId;
        w_2 navState = $navState;
        switch (classId) {
            case 0: {
                Boolean old = Boolean.FALSE;
                // The flag is cleared before t() so that anything reacting to the navigation step
                // already sees false.
                $data.setValue(old);
                navState.t();
                return C_2.a;
            }
            default: {
                $data.setValue(Boolean.FALSE);
                navState.t();
                return C_2.a;
            }
        }
    }
}
