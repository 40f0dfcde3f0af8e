/*
 * Declares UsageViewModel as an empty class with no state or members.
 */
package app.usage

class UsageViewModel
