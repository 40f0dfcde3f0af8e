/*
 * Describes a water hardness setting and turns it into ready-made display data: ordered levels,
 * selected index, labels, images, value text and unit labels. The primary constructor takes every
 * value. Three secondary constructors map other callers' argument names onto it, set scale to
 * null, and then store the info-click handler. All derived values are computed in property
 * initializers, in declaration order, using the Koin-injected label resolver. Per-level texts and
 * images come from resourceFor, which falls back to the level's own defaults when resources has no
 * entry.
 */
package app.elneto

import options.ApplianceOption
import options.PlainItem
import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import localization.get
import labels.ConfigurableItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WaterHardnessContainer(
    val waterHardnessOption: ApplianceOption?,
    val autoSensorOption: PlainItem? = null,
    val value: WaterHardness?,
    val range: List<WaterHardness>,
    val isEnabled: Boolean = true,
    val displayAsList: Boolean = false,
    val title: TextKey = Keys.keyOf("MenuItem_WaterHardness"),
    val description: TextKey?,
    val resources: Map<WaterHardness, WaterHardnessResources> = range.associateWith(
        WaterHardnessResources.Companion::createDefaultForValue
    ),
    val scale: UnitLabelFormatter?,
    val reverseOrder: Boolean = false
) : KoinComponent, ConfigurableItem {

    override val strings: LabelResolver by inject()

    /** What a tap on the setting's info icon does. */
    var onInfoClick: () -> Unit = {}
        /**
         * Only the secondary constructors replace the no-op handler; after construction it cannot
         * be changed from outside.
         */
        private set

    /**
     * The container under the names the care appliances give: the setting is enabled while it is
     * [isAvailable] and not [temporarilyLocked].
     */
    constructor(
        option: ApplianceOption?,
        sensorOption: PlainItem?,
        value: WaterHardness?,
        values: List<WaterHardness>,
        temporarilyLocked: Boolean,
        isAvailable: Boolean,
        description: TextKey?,
        onInfoClick: () -> Unit
    ) : this(
        waterHardnessOption = option,
        autoSensorOption = sensorOption,
        value = value,
        range = values,
        isEnabled = isAvailable && !temporarilyLocked,
        description = description,
        scale = null
    ) {
        this.onInfoClick = onInfoClick
    }

    /**
     * The container under the names the tumble dryer gives: the setting is enabled while feedback
     * may be asked ([canAskFeedback]); [stateMapper] gives each level its resources; [infoTitle]
     * and [infoText] are the title and description; with [showInfo] a tap on the info icon is
     * handed to [onWaterHardnessSelected].
     */
    constructor(
        key: ApplianceOption?,
        waterHardness: WaterHardness?,
        waterHardnessValues: List<WaterHardness>,
        canAskFeedback: Boolean,
        infoTitle: TextKey,
        infoText: TextKey?,
        stateMapper: Map<WaterHardness, Any?>,
        onWaterHardnessSelected: () -> Unit,
        showInfo: Boolean
    ) : this(
        waterHardnessOption = key,
        value = waterHardness,
        range = waterHardnessValues,
        isEnabled = canAskFeedback,
        title = infoTitle,
        description = infoText,
        resources = stateMapper.entries
            .mapNotNull { (level, res) -> (res as? WaterHardnessResources)?.let { level to it } }
            .toMap(),
        scale = null
    ) {
        // Without showInfo the handler stays the no-op default, so a tap does nothing. Entries of
        // stateMapper whose value is not a WaterHardnessResources were dropped above, so those
        // levels use the defaults from resourceFor.
        if (showInfo) this.onInfoClick = onWaterHardnessSelected
    }

    /**
     * The container under the names the washer dryer gives: the widget is enabled while it is shown
     * ([showWidget]); a tap on the edit button is [onEditWaterHardnessButtonClicked].
     */
    constructor(
        waterHardnessComponent: ApplianceOption?,
        selectedWaterHardness: WaterHardness?,
        waterHardnessOptions: List<WaterHardness>,
        showWidget: Boolean,
        waterHardnessSupportText: TextKey?,
        waterHardnessOptionsGroupResourceData: Map<WaterHardness, WaterHardnessResources>,
        onEditWaterHardnessButtonClicked: () -> Unit,
    ) : this(
        waterHardnessOption = waterHardnessComponent,
        value = selectedWaterHardness,
        range = waterHardnessOptions,
        isEnabled = showWidget,
        description = waterHardnessSupportText,
        resources = waterHardnessOptionsGroupResourceData,
        scale = null
    ) {
        // Here the handler is always set, whatever the other arguments are.
        this.onInfoClick = onEditWaterHardnessButtonClicked
    }

    /**
     * Sorts by enum declaration order, or by its reverse when reverseOrder is set. The lists below
     * are indexed by this order.
     */
    val orderedRange =
        if (reverseOrder) range.sortedByDescending { it.ordinal } else range.sortedBy { it.ordinal }

    /**
     * A value that is null or not in range makes indexOfFirst return -1, which is mapped to 0 so
     * the first entry is selected.
     */
    val selectedIndex: Int = orderedRange.indexOfFirst { it == value }.let { i -> if (i < 0) 0 else i }

    /**
     * Holds one translated description per ordered level, at the same indices as rangeImages.
     */
    val rangeLabels: List<String> = orderedRange.map {
        translate(resourceFor(it).descriptionToken)
    }

    /**
     * Must stay declared above valueText: properties initialize in order, and if read earlier it
     * would still be false.
     */
    val hasAutoSensor = autoSensorOption != null

    /**
     * In list mode the value is shown as its 1-based position; for example, the second of three
     * levels gives "2", and a value not in the range gives indexOf -1 and so "0". Otherwise it is
     * the translated name of the value, or null when value is null.
     */
    val valueText: String? =
        if (displayAsList) {
            val i = orderedRange.indexOf(value)
            // with an auto sensor the first entry stands for the automatic mode
            if (hasAutoSensor && i == 0)
                strings["Mode_Auto"]
            else
                (i + 1).toString()
        } else
            value?.let { it -> resourceFor(it).nameToken?.let(::translate) }

    val rangeImages: List<String> = orderedRange.map { resourceFor(it).imageResource }

    /**
     * Lists every unit in declaration order; unitNames and unitLabels share these indices.
     */
    val units = WaterHardnessUnit.values().toList()
    val unitNames: List<String> = units.map(WaterHardnessUnit::getUnit)

    /**
     * The when covers every unit with no else branch, so adding a unit fails to compile until it
     * gets a label here.
     */
    val unitLabels: List<String> = units.map {
        when (it) {
            WaterHardnessUnit.FRENCH_DEGREE -> strings["Readerlabel_Waterhardness_Fr"]
            WaterHardnessUnit.GERMAN_DEGREE -> strings["Readerlabel_Waterhardness_De"]
            WaterHardnessUnit.ENGLISH_DEGREE -> strings["Readerlabel_Waterhardness_UK"]
            WaterHardnessUnit.MMOL -> strings["Readerlabel_Waterhardness_MMOL"]
            WaterHardnessUnit.PPM -> strings["readerlabel_ppm"]
        }
    }

    val titleText = title.let(::translate)

    /**
     * Empty when there is no description key.
     */
    val descriptionText = description?.let(::translate) ?: ""

    /**
     * Missing entries fall back to the level's own tokens and image, so every level in range
     * resolves even when resources is partial or empty.
     */
    fun resourceFor(waterHardness: WaterHardness): WaterHardnessResources =
        resources[waterHardness]
            ?: WaterHardnessResources.createDefaultForValue(waterHardness)

    /**
     * onInfoClick and strings are left out, so containers that differ only in their click handler
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is WaterHardnessContainer) == false) return false

        if (waterHardnessOption != other.waterHardnessOption) return false
        if (autoSensorOption != other.autoSensorOption) return false
        if (value != other.value) return false
        if (range != other.range) return false
        if (isEnabled != other.isEnabled) return false
        if (displayAsList != other.displayAsList) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (resources != other.resources) return false
        if (scale != other.scale) return false
        if (reverseOrder != other.reverseOrder) return false

        return true
    }

    /**
     * Hashes the same eleven fields that equals compares, in the same order.
     */
    override fun hashCode(): Int {
        var result = waterHardnessOption?.hashCode() ?: 0
        result = 31 * result + (autoSensorOption?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + range.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + displayAsList.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + resources.hashCode()
        result = 31 * result + (scale?.hashCode() ?: 0)
        result = 31 * result + reverseOrder.hashCode()
        return result
    }

    override fun toString(): String {
        return "WaterHardnessContainer(waterHardnessOption=$waterHardnessOption, autoSensorOption=$autoSensorOption, value=$value, range=$range, isEnabled=$isEnabled, displayAsList=$displayAsList, title=$title, description=$description, resources=$resources, scale=$scale, reverseOrder=$reverseOrder)"
    }
}
