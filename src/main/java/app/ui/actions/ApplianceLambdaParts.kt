package app.ui.actions

import app.appliance.model.Appliance
import app.appliance.model.AppliancePattern
import app.appliance.model.CalneTec
import app.catalog.ProductLevel
import app.connectivity2.FeatureToggleManager
import org.koin.core.context.GlobalContext

/** The appliance's identity, as the product-code patterns match it. */
fun Appliance.identity(): AppliancePattern {
    val info = calneTec
    return AppliancePattern(
        brand = info?.brand ?: "",
        series = info?.project ?: "",
        model = info?.model ?: "",
        variant = info?.variant ?: "",
        level = ProductLevel.None,
        market = info?.market ?: "",
        productCode = info?.pnc ?: "",
    )
}

/** The app's feature switches. */
val CalneTec.featureToggles: FeatureToggleManager get() = GlobalContext.get().get()

/** A meatball menu item of the appliance menu (see [meatball.MeatballOption2]). */
fun MeatballOption(
    type: app.menu.MeatballItemType,
    category: app.menu.MeatballCategory,
    title: String,
    subtitle: String,
): meatball.MeatballOption2 = meatball.MeatballOption2(type, category, title, subtitle)

/** The product code of the appliance family (its primary value). */
fun acs.AcsType.code(): String = primaryValue

/** The group a closed provisioning belongs to: the appliance category it was for. */
internal val app.provisioning.redux.ClosedProvisioning.groupId: Any?
    get() = category

/** The item a closed provisioning was for within its group: the product model. */
internal val app.provisioning.redux.ClosedProvisioning.itemId: Any?
    get() = model

/** What is read out for a dehumidifier filter step: its title. */
internal val wellbeing.WellbeingDehumidifierFilterStepsInfo.description: String
    get() = title

/** The appliance and settings an automation action is aimed at. */
internal val app.automation.ControlEvent.target: app.automation.ActionProperties
    get() = properties

/** The id of the appliance an automation action is aimed at. */
internal val app.automation.ActionProperties.id: String?
    get() = applianceId

/** The parameter a selection step asks for: its parameter type. */
internal val app.selection.SelectParameterOption.parameter: app.selection.ApplianceOption
    get() = parameterType
