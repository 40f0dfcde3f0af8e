package app.appliance.model

/**
 * Seen only as a type: app/settings2/SettingsSheetContent.kt holds one (isExpandEnabled) and hands it
 * to the expanded view; it declares nothing of its own.
 */
open class ApplianceCommand
