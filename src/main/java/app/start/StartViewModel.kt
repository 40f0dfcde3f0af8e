/*
 * An empty class with no members, supertype or constructor parameters.
 */
package app.start

class StartViewModel
