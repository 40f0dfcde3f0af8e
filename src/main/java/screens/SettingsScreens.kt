package screens

/**
 * The settings screens that di9.ServiceProvider resolves by type (index 28). The settings screen
 * that navigation4.ComposeLambda calls on it is not written yet: nothing in the tree gives its
 * content.
 */
class SettingsScreens
