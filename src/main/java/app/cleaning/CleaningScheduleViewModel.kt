/*
 * Declares the CleaningScheduleViewModel class, which has no properties or methods.
 */
package app.cleaning

class CleaningScheduleViewModel
