/*
 * Declares an empty class: default constructor only, no fields or methods.
 */
package app.connectivity

class SocketConnector
