/*
 * Carries the values of one sensor card and, when invoked as a composable body, draws them with
 * AirQualityComposables.SensorContent; the scope argument is not read.
 */
package app.airpurifier.ui

import androidx.compose.runtime.Composer
import app.api.TextKey
import app.ui11.AirQualityComposables
import app.card.CardColor
import wellbeing.SensorType

// Content of a GenericLayout; variant tells which layout scope it is used in.
class ContentLambda(
    private val sensorType: SensorType,
    private val value: Int?,
    private val label: TextKey,
    private val cardColor: CardColor,
    private val isEnabled: Boolean,
    private val secondaryLabel: TextKey,
    private val tertiaryLabel: TextKey,
    private val variant: Int
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Only a masked result of 16 allows skipping: changed 0x10 gives 16 and skips if the
        // composer is skipping, while 0x11 gives 17 and always draws.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AirQualityComposables.SensorContent(
                sensorType,
                value,
                label,
                cardColor,
                isEnabled,
                secondaryLabel,
                tertiaryLabel,
                composer,
                0
            )
        }
    }
}
