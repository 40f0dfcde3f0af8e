/*
 * An empty class; nothing is declared inside it, so instances carry no state.
 */
package app.platform

class ConnectionState
