package app.pelrovo.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TankSelection {
    LeftTank,
    RightTank,
    None;

    /**
     * Built once from values(), so order follows declaration order: LeftTank, RightTank, None.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
