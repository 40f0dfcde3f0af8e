package ui.layout;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * The row scope of Compose's Row as the compiled screens reach it ({@code ui.layout.E0_2.a}):
 * {@code a(modifier, weight, fill)} is RowScope.weight, handed on to the library's row scope.
 */
public final class E0_2 {
    public static final E0_2 a = new E0_2();

    private E0_2() {
    }

    /** {@code modifier.weight(weight, fill)} inside a Row. */
    public Modifier a(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }
}
