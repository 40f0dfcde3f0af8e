package app.enummap

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ConnectionState
import app.connectivity2.LabelResolver
import app.card.CardColor
import app.dalvolia.AirDimensionAdapter
import app.product.ProductLine
import app.strings.invoke
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import wellbeing.AirMode
import wellbeing.LineStyle2 as LineStyle
import wellbeing.RunState2
import wellbeing.Visibility
import wellbeing.WellbeingSensorScaleItem

object AirQualityLightHelper : KoinComponent {
    private val strings: LabelResolver by inject()

    fun getAqiLightName(
        productLine: String,
        cardColor: CardColor?,
        runState: RunState2?,
        mode: AirMode,
        otherMode: AirMode?,
        isOn: Boolean?,
        connectionState: ConnectionState?
    ): String {
        // All conditions must hold for a lit image; off, disconnected, dry mode, sleep in the
        // other mode, delayed start or isOn null or false all fall through to the empty name.
        if (productLine == ProductLine.Yushan.code &&
            runState != RunState2.Off &&
            isOn == true &&
            connectionState != ConnectionState.Disconnected &&
            mode != AirMode.Dry &&
            otherMode != AirMode.Sleep &&
            // if run state is delay start, image should be same as off
            runState != RunState2.DelayedStart
        )
            // Maps CardColor by ordinal, so reordering that enum changes the light chosen: the
            // first constant gives Green, the fourth Red. A null color becomes -1 and yields an
            // empty name.
            return when (cardColor?.ordinal?.plus(1) ?: -1) {
                1 -> "Yushan_AqiLight_Green"
                2 -> "Yushan_AqiLight_Blue"
                3 -> "Yushan_AqiLight_Orange"
                4 -> "Yushan_AqiLight_Red"
                else -> ""
            }

        // Every non-Yushan product line gets an empty name, as does any Yushan state that fails
        // the checks above.
        return ""
    }

    //Only Yushan lists are transformed, other product lines get the list unchanged
    fun filterByModel(
        productLine: String?,
        list: List<AirSensorSetting>?
    ): List<AirSensorSetting>? {
        return if (productLine == ProductLine.Yushan.code) {
            list?.reversed()
        } else {
            list
        }
    }

    //Sensor value - percentage - special case for Yushan to use the short version
    fun getSensorValueText(sensorValueState: LineStyle, value: Int, productLine: String?): String {
        // The when is exhaustive over LineStyle, so adding a constant there forces a new branch
        // here; X shows a dash, Triangle shows nothing.
        return when (sensorValueState) {
            LineStyle.Circle -> {
                if (productLine == ProductLine.Yushan.code) {
                    strings.getFormattedString(
                        Keys.keyOf("Humidity_Short_Percent"),
                        value.toString()
                    )
                } else {
                    strings.getFormattedString(
                        Keys.keyOf("Percentage_Value"),
                        value.toString()
                    )
                }
            }

            LineStyle.X -> {
                "-"
            }

            LineStyle.Triangle -> {
                ""
            }
        }
    }


    //Function Title - depending on function visibility
    fun getTitleForVisibility(functionVisibilityState: Visibility): TextKey {
        return if (functionVisibilityState == Visibility.Visible)
            Keys.keyOf("Function_Header")
        else
            Keys.keyOf("Remote_Mode_Title")
    }

    //Function icons - depending on product line - only dry mode has to be hidden
    fun getFunctionVisibility(productLine: String?, function: AirMode): Visibility {
        // A null productLine never matches Yushan, so every mode is visible for it.
        return if (productLine == ProductLine.Yushan.code &&
            function == AirMode.Dry
        )
            Visibility.Invisible
        else Visibility.Visible
    }

    fun getAirQualityLightHeader(productLine: String?): String {
        // A null productLine takes the StatusLight text, the same as any non-Yushan line.
        return if (productLine == ProductLine.Yushan.code) {
            strings("Remote_AirQualityLight_Header")
        } else
            strings("StatusLight_Title")
    }

    fun getAirQualityLightBody(productLine: String?): String {
        return if (productLine == ProductLine.Yushan.code) {
            strings("Remote_AirQualityLight_Body")
        } else
            strings("StatusLight_Dehum_Description")
    }

    // The humidity bands: no file gives them, so they take the bands of the
    // nearest like scale, the PM2.5 one in AirDimensionAdapter.airQualityLevel (placeholder values).
    /** The colour band of an indoor humidity reading in percent; negative readings have none. */
    fun colorFor(humidity: Int): CardColor = levels.firstOrNull { humidity in it.rangeStartValue..it.rangeEndValue }?.color
        ?: CardColor.None

    /** The status text of a humidity band, as the PM2.5 card names its bands; none for None or Dashed. */
    fun getHumidityStatusText(level: CardColor): TextKey? = AirDimensionAdapter.statusDescriptor(level)?.first

    /** The humidity scale, the legend of the dehumidifier's humidity card. */
    val levels: List<WellbeingSensorScaleItem> by lazy {
        listOf(
            WellbeingSensorScaleItem(Keys.keyOf("AirDimension_Status_VeryGood"), "0-15", 0, 15, CardColor.Blue),
            WellbeingSensorScaleItem(Keys.keyOf("AirDimension_Status_Good"), "16-35", 16, 35, CardColor.Green),
            WellbeingSensorScaleItem(Keys.keyOf("AirDimension_Status_Bad"), "36-75", 36, 75, CardColor.Orange),
            WellbeingSensorScaleItem(Keys.keyOf("AirDimension_Status_VeryBad"), ">75", 76, Int.MAX_VALUE, CardColor.Red),
        )
    }
}
