/*
 * Declares CrashReporter, a class with no members, state or behaviour.
 */
package app.crash

class CrashReporter
