// Thin adapter: SideSheetBehavior's package-private size getters (material components), read by
// the project class that R8 merged the sheet's left/right edge delegates into
// (feedback/ui/SideSheetOffsetCalculator).
package com.google.android.material.sidesheet;

public final class SideSheetAccess {
    private SideSheetAccess() {
    }

    public static int childWidth(SideSheetBehavior<?> behavior) {
        return behavior.getChildWidth();
    }

    public static int parentWidth(SideSheetBehavior<?> behavior) {
        return behavior.getParentWidth();
    }

    public static int parentInnerEdge(SideSheetBehavior<?> behavior) {
        return behavior.getParentInnerEdge();
    }

    public static int innerMargin(SideSheetBehavior<?> behavior) {
        return behavior.getInnerMargin();
    }
}
