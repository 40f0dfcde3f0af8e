package app.api

import com.adyen.checkout.core.internal.data.model.ModelObject as PaymentModelObject

/**
 * The converter of a payment model to and from JSON (serialize / deserialize): the payment SDK's
 * model serializer, over any payment model.
 */
typealias JsonModelConverter = PaymentModelObject.Serializer<PaymentModelObject>
