/*
 * Builds two lookup tables once, when the class loads: one for NamingMode and one for
 * MaterialTheme. Each table maps a constant's ordinal to a small case number. NAMING_24CHARS,
 * USER_NAME and NONE map to 1, 2 and 3, and OnSurface maps to 1. If a constant is absent at
 * runtime, the NoSuchFieldError is caught and its slot stays 0.
 */
package textfield;

import naming.NamingMode;
import app.progress.MaterialTheme;

public abstract class BrinoLin {
    public static final int[] $SwitchMap$naming$NamingMode;
    public static final int[] $SwitchMap$palette$ColorRole;

    static {
        int[] map = new int[NamingMode.values().length];
        try {
            map[NamingMode.NAMING_24CHARS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NamingMode.USER_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[NamingMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$naming$NamingMode = map;
        int[] colorRoleMap = new int[MaterialTheme.values().length];
        try {
            colorRoleMap[MaterialTheme.OnSurface.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$palette$ColorRole = colorRoleMap;
    }
}
