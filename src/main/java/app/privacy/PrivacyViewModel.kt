/*
 * Declares PrivacyViewModel, a class without constructor parameters, members or state.
 */
package app.privacy

class PrivacyViewModel
