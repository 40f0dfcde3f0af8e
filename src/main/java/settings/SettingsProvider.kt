package settings

/** The source of the crash reporter's settings (when and how reports are sent). */
interface SettingsProvider
