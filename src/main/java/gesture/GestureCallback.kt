package gesture

/**
 * The receiver of a view's gestures that a serializer is built with
 * (app.checkout.models.PaymentModelSerializer). No caller uses a member of it, so it declares none.
 */
class GestureCallback
