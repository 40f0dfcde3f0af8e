/*
 * Builds, once at class load, a table that maps each NamingMode ordinal to case 1, 2 or 3 for
 * NAMING_24CHARS, USER_NAME and NONE. If a constant is absent at runtime, the NoSuchFieldError is
 * caught and its slot stays 0.
 */
package textfield;

import naming.NamingMode;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$naming$NamingMode;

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
    }
}
