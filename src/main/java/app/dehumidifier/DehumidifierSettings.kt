package app.dehumidifier

import app.api.TextKey
import app.appliance.model.ApplianceType
import app.card.CardColor
import app.dalvolia.AirDimensionAdapter
import market.Market
import org.koin.core.context.GlobalContext
import wellbeing.SensorType

/**
 * The settings of the air appliances' reading cards (registered in Koin for the climate state
 * builder); its companion gives the texts of a card: title, description, source and status.
 */
class DehumidifierSettings {
    companion object {
        /** The title key of a card of [type]. */
        @JvmStatic
        fun nullFallback(type: SensorType): TextKey = type.label

        /** The description key of a card of [type], as the dehumidifier's cards describe it. */
        @JvmStatic
        fun zeroFallback(type: SensorType): TextKey = GlobalContext.get().get<AirDimensionAdapter>().descriptionFor(type)

        /** The key of the source of the card's scale. */
        @JvmStatic
        fun filterFallback(type: SensorType): TextKey = AirDimensionAdapter.sourceFor(type)

        /** The status key of a reading in band [cardColor]; none for a reading with no band. */
        @JvmStatic
        fun tooltip(
            applianceType: ApplianceType,
            productName: String,
            cardColor: CardColor,
            market: Market,
            type: SensorType,
            isOnline: Boolean,
        ): TextKey? = AirDimensionAdapter.statusDescriptor(cardColor)?.first
    }
}
