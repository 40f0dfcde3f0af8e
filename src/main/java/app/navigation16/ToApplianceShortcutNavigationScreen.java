/*
 * A navigation destination whose route is the empty string and whose identity is tied to the
 * single ShortcutDestination.INSTANCE. Any two instances of this class compare equal, because
 * equals compares that one instance with itself. They also share INSTANCE's hash code and print
 * the same text.
 */
package app.navigation16;

import shortcuts.ShortcutDestination;

public final class ToApplianceShortcutNavigationScreen extends ApplianceNavigationScreen {
    @Override
    public final String route() {
        return "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToApplianceShortcutNavigationScreen)) {
            return false;
        }
        ToApplianceShortcutNavigationScreen toApplianceShortcutNavigationScreen = (ToApplianceShortcutNavigationScreen) obj;
        ShortcutDestination shortcutDestination = ShortcutDestination.INSTANCE;
        toApplianceShortcutNavigationScreen.getClass();
        // The argument itself is not read beyond getClass(), which cannot fail here because
        // instanceof has already ruled out null. Both sides of the comparison are the same shared
        // INSTANCE.
        return shortcutDestination.equals(shortcutDestination);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: every instance hashes to INSTANCE's hash code.
        return ShortcutDestination.INSTANCE.hashCode();
    }

    @Override
    public String toString() {
        return "ToApplianceShortcutNavigationScreen(shortcutDestination=" + ShortcutDestination.INSTANCE + ")";
    }
}
