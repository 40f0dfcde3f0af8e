/*
 * Declares AcSettingsMapper as an empty class with no members or state.
 */
package app.galririx

class AcSettingsMapper
