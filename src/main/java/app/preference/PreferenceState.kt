/*
 * An empty class that declares no members or state of its own.
 */
package app.preference

class PreferenceState
