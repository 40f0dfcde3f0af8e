/*
 * Declares SettingsStore, an empty class with no constructor parameters, fields or methods.
 */
package app.api

class SettingsStore
