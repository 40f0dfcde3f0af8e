/*
 * Declares an empty class with no members, state or parameters.
 */
package app.support

class SupportViewModel
