package app.uievent

/**
 * The view-model base under the name the fridge settings model extends
 * (app.elvinor.CheckoutViewModel); the same as [UiEventViewModel].
 */
abstract class BaseViewModel : UiEventViewModel()
