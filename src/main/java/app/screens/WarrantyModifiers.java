package app.screens;

import androidx.compose.runtime.Composer;
import app.care.cycle.CycleContentViewsKt;
import androidx.compose.ui.Modifier;

/** The extended warranty screen's button modifier, under the compiled-form call (with the Composer) its callers make. */
public final class WarrantyModifiers {
    private WarrantyModifiers() {
    }

    public static Modifier buttonModifier(Composer composer) {
        return CycleContentViewsKt.warrantyButtonModifier();
    }
}
