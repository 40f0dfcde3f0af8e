/*
 * Declares an empty notification state type with no members.
 */
package app.notification

class NotificationState
