/*
 * Declares an empty notification repository type with no members.
 */
package app.notification

class NotificationRepository
