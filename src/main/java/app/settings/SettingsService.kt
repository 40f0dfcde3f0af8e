/*
 * Declares SettingsService as a class with no members, constructor parameters or supertype.
 */
package app.settings

class SettingsService
