package app.dispatch2

/**
 * A span that marks text deleted only as a whole: a deletion that touches it removes all of its
 * text (app.checkout.models.ModelJsonSerializer.deleteSurroundingText).
 */
class ProtectedSpan
