/*
 * Declares UpdateChecker as an empty class; UpdateHandler optionally holds one as its checker.
 */
package app.update.check

class UpdateChecker
