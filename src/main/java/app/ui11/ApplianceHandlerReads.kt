package app.ui11

import albevex.ApplianceHandlers
import app.appliance.model.ApplianceType
import app.payments.ops.PaymentOperations

/** The state mapper of this appliance type (see [ApplianceHandlers.resolveHandler]). */
fun ApplianceType.resolveHandler(): PaymentOperations = ApplianceHandlers.resolveHandler(this)
