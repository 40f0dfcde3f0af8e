/*
 * Declares ScreenContext, a class with no fields, constructor parameters or methods.
 */
package app.text

class ScreenContext
