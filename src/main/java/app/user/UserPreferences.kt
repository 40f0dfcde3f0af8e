/*
 * Declares UserPreferences as an empty class with no state or members.
 */
package app.user

class UserPreferences
