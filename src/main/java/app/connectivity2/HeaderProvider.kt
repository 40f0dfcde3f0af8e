/*
 * Declares a class with no members, fields or methods of its own.
 */
package app.connectivity2

class HeaderProvider
