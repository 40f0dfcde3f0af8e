// Thin adapter: SwipeDismissBehavior's package-private swipe direction (material components), read
// by the project class that R8 merged the behavior's accessibility dismiss command into (My/Holder).
package com.google.android.material.behavior;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    /** SWIPE_DIRECTION_START_TO_END (0), END_TO_START (1) or ANY (2). */
    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
