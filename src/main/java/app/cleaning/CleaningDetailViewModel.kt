/*
 * Declares the CleaningDetailViewModel class, which has no properties or methods.
 */
package app.cleaning

class CleaningDetailViewModel
