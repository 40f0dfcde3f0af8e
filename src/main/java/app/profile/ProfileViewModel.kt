/*
 * Declares an empty class with no constructor parameters, members or state.
 */
package app.profile

class ProfileViewModel
