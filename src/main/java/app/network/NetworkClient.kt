/*
 * Declares NetworkClient, an empty class with no members, constructor parameters or state.
 */
package app.network

class NetworkClient
