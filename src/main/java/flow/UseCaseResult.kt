package flow

import app.flow12.OptionalValue

/**
 * The result of the shop's payment use cases (MakePaymentUseCase, SubmitPaymentDetailsUseCase):
 * an app.flow12.Success holding the [T] the service answered, or an app.flow12.Failure holding an
 * error of the kind [E], as failable.Failable. The type arguments only document the two sides.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias UseCaseResult<T, E> = OptionalValue
