package app.terms

/**
 * The service that the setup's connection handler holds for its kind 2
 * (app.provisioning2.ConnectionHandler.service), made without arguments; the
 * air conditioner's text mapper [TermsResponse] keeps its own shape. Seen only where it is made,
 * it declares nothing of its own.
 */
class TermsResponse2
