/*
 * Declares an empty class that holds no members and takes no arguments.
 */
package app.legal

class LegalViewModel
