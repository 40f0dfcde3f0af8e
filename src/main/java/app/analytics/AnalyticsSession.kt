/*
 * Declares a class with no members, so its instances compare only by identity.
 */
package app.analytics

class AnalyticsSession
