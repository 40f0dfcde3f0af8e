package app.dalvolia

import app.api.TextKey
import app.card.CardColor
import wellbeing.ConnectionStatus2
import wellbeing.DustFilterState
import wellbeing.ErrorDialog
import wellbeing.FilterStatus
import wellbeing.PurifierErrorCode
import wellbeing.SupportAction
import wellbeing.WellbeingDehumidifierParticleFilter
import wellbeing.WellbeingSensorScaleItem

/*
 * The wellbeing values under the parameter names the air dimension builders of this package give
 * them (as PurifierErrorOf.kt does for the purifier errors).
 */

/** An error dialog; one with no error codes, and without a second button unless [secondaryKey] is given. */
fun ErrorDialog(
    status: ConnectionStatus2,
    code: PurifierErrorCode,
    titleKey: TextKey,
    bodyKey: TextKey,
    showButton: Boolean,
    secondaryKey: TextKey? = null,
    secondaryAction: SupportAction? = null,
): ErrorDialog = ErrorDialog(status, code, titleKey, bodyKey, null, showButton, secondaryKey, secondaryAction)

/** One band of a sensor's scale: its label, the range text, its bounds and its colour. */
fun WellbeingSensorScaleItem(
    labelKey: TextKey,
    rangeKey: String,
    min: Int,
    max: Int,
    color: CardColor,
): WellbeingSensorScaleItem = WellbeingSensorScaleItem(labelKey, rangeKey, min, max, color)

/** The state of the dust filter, from its [filterStatus]. */
fun DustFilterState(filterStatus: FilterStatus): DustFilterState = DustFilterState(filterStatus)

/**
 * A particle filter: its [id] (state), its remaining life as text ([percentage]) and as a number
 * ([ratio]), and the hours it has been used ([elements]).
 */
fun WellbeingDehumidifierParticleFilter(
    id: String?,
    percentage: String,
    ratio: Float,
    elements: Long,
): WellbeingDehumidifierParticleFilter = WellbeingDehumidifierParticleFilter(id, percentage, ratio, elements)
