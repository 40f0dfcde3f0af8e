/*
 * Declares ReviewViewModel, a final class with no constructor parameters, members or declared
 * supertype.
 */
package app.review

class ReviewViewModel
