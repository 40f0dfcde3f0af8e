/*
 * Declares the CleaningReminderViewModel class, which has no properties or methods.
 */
package app.cleaning

class CleaningReminderViewModel
