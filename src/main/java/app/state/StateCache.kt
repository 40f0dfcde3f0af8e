/*
 * An empty class in the app state package, with no members.
 */
package app.state

class StateCache
