/*
 * Declares ViewType, a member-less class whose instances AlertTextProvider takes when choosing an
 * alert's leading and trailing texts.
 */
package alerts

class ViewType
