/*
 * Declares a class holding no state: no fields, methods or parameters.
 */
package app.connectivity

class NetworkStateStore
