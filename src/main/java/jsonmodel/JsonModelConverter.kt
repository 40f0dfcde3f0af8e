package jsonmodel

/** The payment model base (Adyen's ModelObject), as the stand-in in package model names it. */
typealias ModelObject = model.ModelObject

/**
 * The converter of a payment model to and from JSON (toJson / fromJson). The type argument names the
 * model handled; the contract itself is the one in package model, which takes any [ModelObject].
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias JsonModelConverter<T> = model.JsonModelConverter
