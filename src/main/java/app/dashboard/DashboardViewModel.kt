/*
 * Declares an empty class with no members, constructor parameters or state of its own.
 */
package app.dashboard

class DashboardViewModel
