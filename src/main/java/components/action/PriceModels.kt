package components.action

import app.order.model.PriceModel
import app.ui10.HardnessFormat
import feed3.PriceEntity

/** [price] as the order models hold it (HardnessFormat's PriceEntity.toDomainModel, in the call form the payment result uses). */
internal fun HardnessFormat.toDomainModel(price: PriceEntity): PriceModel = price.toDomainModel()
