/*
 * Declares the CleaningHistoryViewModel class, which has no properties or methods.
 */
package app.cleaning

class CleaningHistoryViewModel
