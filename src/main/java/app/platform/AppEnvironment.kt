/*
 * An empty class that declares no members or behaviour of its own.
 */
package app.platform

class AppEnvironment
