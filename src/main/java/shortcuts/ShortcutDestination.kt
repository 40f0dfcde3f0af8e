package shortcuts

/**
 * The appliance shortcut screen as a destination of the favorites flow: it carries no state, so
 * one instance stands for it (ToApplianceShortcutNavigationScreen compares and hashes by it).
 */
data object ShortcutDestination
