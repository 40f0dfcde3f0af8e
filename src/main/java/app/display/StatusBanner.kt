package app.display

/**
 * Seen only as a type (of a property) where the program names it; it declares nothing of its own.
 */
class StatusBanner
