/*
 * Builds four int tables when the class loads, one per enum, so that a switch can branch on
 * table[value.ordinal()]. Each table is indexed by a constant's ordinal and holds a case number
 * starting at 1. Ordinals of constants not listed keep 0 and match no numbered case.
 */
package app.compose3;

import emphasis.Emphasis;

import toolbar.ActionIcon;
import toolbar.NavigationIcon;
import topbar.TitleStyle;

/**
 * Ordinal lookup tables used by switch statements over the toolbar and emphasis enums.
 */
public abstract class SwitchMappings {
    public static final int[] $SwitchMap$toolbar$TitleStyle;
    public static final int[] $SwitchMap$toolbar$NavigationIcon;
    public static final int[] $SwitchMap$toolbar$ActionIcon;
    public static final int[] $SwitchMap$emphasis$Emphasis;

    static {
        // Sizing by values().length keeps every ordinal in range. Each store sits in its own try,
        // so a constant missing from the enum at run time leaves its slot at 0 instead of stopping
        // the class from loading. For example, LARGE maps to 1 and CENTRED to 2.
        int[] iArr = new int[TitleStyle.values().length];
        try {
            iArr[TitleStyle.LARGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TitleStyle.CENTRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$toolbar$TitleStyle = iArr;
        int[] iArr1 = new int[NavigationIcon.values().length];
        try {
            iArr1[NavigationIcon.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr1[NavigationIcon.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$toolbar$NavigationIcon = iArr1;
        int[] iArr2 = new int[ActionIcon.values().length];
        try {
            iArr2[ActionIcon.CLOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ActionIcon.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // MENU is listed third, so ActionIcon is the only table that holds a 3.
            iArr2[ActionIcon.MENU.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$toolbar$ActionIcon = iArr2;
        int[] iArr3 = new int[Emphasis.values().length];
        try {
            iArr3[Emphasis.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[Emphasis.LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$emphasis$Emphasis = iArr3;
    }
}
