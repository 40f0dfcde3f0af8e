package app.ac

import L7.ApplianceData
import app.appliance.model.CalneTec
import app.card.CardColor
import wellbeing.ConnectionStatusLevel
import wellbeing.PurifierCapabilities3
import wellbeing.SensorType
import wellbeing.SensorValue
import app.ui10.MenuItemBuilder
import wellbeing.WellbeingPurifierError

/*
 * What the air purifier state mappers read from the models, under the names they give them.
 */

/** Whether the error is active ([WellbeingPurifierError.state]). */
internal val WellbeingPurifierError.nucleoState: ConnectionStatusLevel
    get() = state

/** The product's name as the purifier's description shows it ([CalneTec.modelName]). */
internal val CalneTec.displayName: String
    get() = modelName

/** The colour of the reading's level ([SensorValue.levelText]). */
internal val SensorValue.color: CardColor
    get() = levelText

/** Whether the purifier has an odour (VOC) filter: its EvsaTec odour filter ([PurifierCapabilities3.hasEvsaTec]). */
internal val PurifierCapabilities3.hasVocFilter: Boolean
    get() = hasEvsaTec

/** The appliance's model ([ApplianceData.model]). */
internal val ApplianceData.modelName: String?
    get() = model

/** When the appliance was added ([ApplianceData.created]). */
internal val ApplianceData.createdAt: kotlinx.datetime.LocalDateTime?
    get() = created

/** The reading of [type] among [args] (the purifier's sensor readings); null where there is none. */
internal fun MenuItemBuilder.findTypeArgument(args: List<SensorValue>, type: SensorType): SensorValue? =
    args.find { it.type == type }
