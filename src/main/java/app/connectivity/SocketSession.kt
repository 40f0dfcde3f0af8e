/*
 * An empty class carrying no state, members or constructor parameters.
 */
package app.connectivity

class SocketSession
