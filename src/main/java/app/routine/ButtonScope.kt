/*
 * Declares ButtonScope, a final class with no constructor parameters, members or declared
 * supertype.
 */
package app.routine

class ButtonScope
