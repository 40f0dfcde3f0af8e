/*
 * Declares FaqViewModel as a class with no members or supertype.
 */
package app.faq

class FaqViewModel
