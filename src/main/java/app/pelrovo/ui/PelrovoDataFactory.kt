/*
 * Builds the localized text data for the liquid tank screens: the label data for a dosage mode and
 * the change-liquid tabs for a tank. Every text is looked up through ResourceStrings by key.
 */
package app.pelrovo.ui

import app.api.Keys
import galrora.PelrovoEstimator
import app.galrora.DetergentMode
import app.galrora.TankSide
import app.connectivity2.ResourceStrings

class PelrovoDataFactory(private val tankRepository: PelrovoEstimator) {

     fun createDosageGuideInfo(dosageMode: DetergentMode?): ChangeLabelData {
        // A null mode gives an empty header and description, but the rename note is still filled
        // in.
        val (header, description) = dosageMode?.let {
            // Only DETERGENT gets the detergent title; every other mode gets the elneto title.
            val title = if (dosageMode == DetergentMode.DETERGENT) {
                ResourceStrings.getString(Keys.of("Pelrovo_LabelDetergent_Title"))
            } else {
                ResourceStrings.getString(Keys.of("Pelrovo_LabelElneto_Title"))
            }
            // The same body text is used for both detergent and elneto.
            val body = ResourceStrings.getString(Keys.of("Pelrovo_LabelDetergent_Body"))
            title to body
        } ?: ("" to "")

        return ChangeLabelData(header, description, ResourceStrings.getString(Keys.of("Pelrovo_Rename_Note")))
    }

     fun createChangeLiquidTabData(
        tankType: TankSide,
        mode: DetergentMode,
        availableModes: List<DetergentMode>
    ): PelrovoChangeLiquidTabData {
        // Only the right tank offers liquid tabs; any other side gets no tabs with index 0.
        return if (tankType == TankSide.RIGHT) {
            // Sorting by ordinal keeps the tab order fixed whatever order availableModes arrives
            // in.
            val modes = availableModes.sortedBy { it.ordinal }

            val items = modes.mapNotNull {
                when (it) {
                    DetergentMode.DETERGENT -> PelrovoChangeLiquidTabItem(
                        mode = it,
                        modeIcon = "ic_care_pelrovo_detergent",
                        header = ResourceStrings.getString(Keys.of("DifferentDetergent_Header")),
                        description = ResourceStrings.getString(Keys.of("DifferentDetergent_Body"))
                    )
                    DetergentMode.ELNETO -> PelrovoChangeLiquidTabItem(
                        mode = it,
                        modeIcon = "ic_care_pelrovo_elneto",
                        header = ResourceStrings.getString(Keys.of("Elneto_Header")),
                        description = ResourceStrings.getString(Keys.of("Pelrovo_ElnetoDescription"))
                    )
                    DetergentMode.LINKED -> PelrovoChangeLiquidTabItem(
                        mode = it,
                        modeIcon = "iconLink",
                        header = ResourceStrings.getString(Keys.of("SameDetergent_Header")),
                        description = ResourceStrings.getString(Keys.of("SameDetergent_Body"))
                    )
                    // OFF yields no tab, so mapNotNull drops it.
                    DetergentMode.OFF -> null
                }
            }

            // Selects the tab for the current mode, or the first tab when that mode has none; e.g.
            // with tabs [DETERGENT, LINKED] and mode OFF, the index is 0.
            val initialIndex = items.indexOfFirst { it.mode == mode }.takeIf { it != -1 } ?: 0

            PelrovoChangeLiquidTabData(items, initialIndex)
        } else {
            PelrovoChangeLiquidTabData(emptyList(), 0)
        }
    }
}
