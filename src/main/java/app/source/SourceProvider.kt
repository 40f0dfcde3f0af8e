package app.source

/**
 * The account source the email verification flows of app.auth.AuthFlowDispatcher (kind 2) are
 * built with; seen only as that constructor's parameter type, it declares nothing of its own.
 */
interface SourceProvider
