/*
 * Declares a plain class with no members, supertype or parameters.
 */
package api

class ResolvableException
