/*
 * Page state carrying the kind of error a page load hit.
 */
package app.camera.snapshot

import sanity.model.ErrorType

class ErrorState(val errorType: ErrorType) : PageState()
