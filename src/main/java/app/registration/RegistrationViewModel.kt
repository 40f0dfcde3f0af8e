/*
 * Declares RegistrationViewModel, a class with no members or supertype.
 */
package app.registration

class RegistrationViewModel
