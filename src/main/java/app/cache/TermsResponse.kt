package app.cache

/**
 * Seen only as a type that app.resume.WarrantyRepository resolves from Koin and does not use
 * further; it declares nothing of its own.
 */
class TermsResponse
