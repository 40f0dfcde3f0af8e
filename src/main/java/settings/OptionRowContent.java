/*
 * Restart lambda for a labelled hint row. Id 0 redraws NavHostComposable.showHint, and id 1
 * redraws NavScreenKt.HintText. Each call gets the stored flags with bit 0 set, the label, the
 * value, the composer and the enabled flag.
 */
package settings;

import app.screens2.NavHostComposable;
import app.ui10.compiled.NavScreenKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionRowContent implements Function2 {
    public final int $id;
    public final String $label;
    public final String value;
    public final boolean $enabled;
    public final int $changedFlags;

    /**
     * The two constructors differ only in whether the boolean comes before or after the second
     * String. That order alone fixes the id: 0 here and 1 below.
     */
    public OptionRowContent(String str, String str2, boolean z, int i) {
        this.$id = 0;
        this.$label = str;
        this.value = str2;
        this.$enabled = z;
        this.$changedFlags = i;
    }

    public OptionRowContent(String str, boolean z, String str2, int i) {
        this.$id = 1;
        this.$label = str;
        this.$enabled = z;
        this.value = str2;
        this.$changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.$id;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches pass the same arguments in the same order, so only the target composable
        // differs.
        switch (id) {
            case 0:
                NavHostComposable.showHint(RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), this.$label, this.value, composer, this.$enabled);
                return Unit.INSTANCE;
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
                    String str = this.$label;
                    boolean enabled = this.$enabled;
                    NavScreenKt.HintText(changed, str, this.value, composer, enabled);
                    return Unit.INSTANCE;
                }
        }
    }
}
