/*
 * Declares a class with no fields, methods or constructor parameters at all.
 */
package app.connectivity

class ConnectivityInteractor
