/*
 * Declares the CleaningViewModel class, which has no properties or methods.
 */
package app.cleaning

class CleaningViewModel
