/*
 * Renders one lazy-list item, either an appliance card (kind 0) or a recipe rail (kind 1). The
 * private constructor is reached only through the two secondary constructors, and each sets kind
 * together with the fields its branch needs while leaving the others null. That pairing is what
 * makes the non-null assertions in invoke hold. For cards, invoke finds the appliance matching the
 * list entry, derives an image name and a status text from the appliance's concrete type, and
 * passes them to the product card. For rails, it turns a content group's preparations into
 * thumbnail items and wires a recipe-details navigation action.
 */
package app.settings4

import app.galririx.AcStatusPresenter
import app.actions2.ActionViewModel
import aircon.AirConditioner
import app.enummap.AirQualityLightHelper
import app.enummap.DeviceIconResolver
import androidx.compose.ui.platform.testTag
import app.appliance.model.Appliance
import appliances.ApplianceData
import oneapp.border.Brand2
import app.ui11.ErrorHandler
import app.ui11.ProductCardContent2 as ProductCardContent
import content.ContentGroup
import app.appliance24.ContentModule
import app.di10.ScopeRegistry
import fridgedata.ApplianceDataItem
import app.coldstorage.FridgeAppliance
import generic.GenericAppliance
import homeactions.ApplianceCardAction
import app.brightness.HoodModel
import app.connectivity2.ScheduledWorkHolder
import app.appliance13.ApplianceModel
import androidx.navigation.NavController as Navigator
import appliance.oven.OvenStatus
import app.recipedetails.RecipeDetailsNavigation
import androidx.compose.runtime.Composer
import screens.HomeProducts
import app.settings4.HomeCards as HomeScreenKt
import app.screens2.SettingsScreens3
import app.ui10.MenuItemBuilder
import app.melroza.MelroZaText
import app.di.lambdas.ThumbnailHorizontalItem
import androidx.compose.ui.Modifier
import wellbeing.ApplianceValueItem
import wellbeing.ConnectionStatus
import wellbeing.SensorType
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingDehumidifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7
import wellbeing.WellbeingStateBase
import java.util.ArrayList
import java.util.NoSuchElementException

/**
 * Lazy list item content: appliance cards (kind 0) or recipe rails (kind 1).
 */
class ApplianceListItems private constructor(
    private val kind: Int,
    private val appliances: List<Appliance>?,
    private val entries: ArrayList<ApplianceData>?,
    private val actionViewModel: ActionViewModel?,
    private val acStatusPresenter: AcStatusPresenter?,
    private val setContentHeight: Function1<*, *>?,
    private val groups: List<ContentGroup>?,
    private val contentModule: ContentModule?,
    private val navController: Navigator?,
    private val title: String?,
    private val subtitle: String?
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /** Appliance-list flavour. */
    constructor(
        list: ArrayList<ApplianceData>,
        list1: List<Appliance>,
        actionViewModel: ActionViewModel,
        acStatusPresenter: AcStatusPresenter,
        onItemClick: Function1<*, *>
    ) : this(0, list1, list, actionViewModel, acStatusPresenter, onItemClick, null, null, null, null, null)

    /** Recipe-rail flavour. */
    constructor(
        list: List<ContentGroup>,
        contentModule: ContentModule,
        navigator: Navigator,
        str: String,
        str2: String
    ) : this(1, null, null, null, null, null, list, contentModule, navigator, str, str2)

    /**
     * The item index arrives as the second argument and the Composer as the third; the first and
     * fourth arguments are not read.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Unit {
        val index = (o2 as Number).toInt()
        val composer = o3 as Composer
        when (kind) {
            0 -> {
                // An index outside entries throws here. An entry whose applianceId matches no
                // appliance throws NoSuchElementException on the next line.
                val p3 = entries!![index]
                val applianceData = (appliances!!.find { it.id == p3.applianceId }
                    ?: throw NoSuchElementException("Collection contains no element matching the predicate."))
                val actions = actionViewModel!!
                // Alternate and compact cards return early, so they skip the image and text lookup
                // below. The compact card gets empty strings for both.
                if (p3.usesAlternateCard) {
                    HomeScreenKt.alternateCard(actions, applianceData, p3.alternateCardState, composer, 0)
                    return Unit
                }
                if (p3.usesCompactCard) {
                    HomeScreenKt.compactCard(
                        actions, p3, HomeProducts.create(applianceData, p3, "", ""), applianceData.name, composer, 0
                    )
                    return Unit
                }
                // The test tag carries the appliance id, so each card can be located by id, for
                // example "HomeViewAppliance_42".
                val modifier = Modifier.testTag("HomeViewAppliance_" + applianceData.id)
                // The type checks run in order and the first match wins. A value that matches
                // several checks therefore gets the earliest branch's image name, and an unmatched
                // type gets an empty name.
                val state = when {
                    applianceData is WellbeingAirPurifier || applianceData is ApplianceValueItem ->
                        applianceData.info()?.imageName ?: ""
                    applianceData is WellbeingStateBase -> DeviceIconResolver.resolve(
                        applianceData.applianceType(),
                        applianceData.info()?.colorVariant,
                        applianceData.info()?.imageName
                    ).imageName
                    applianceData is AirConditioner -> acStatusPresenter!!.presentStatus(applianceData.status).imageName
                    applianceData is WellbeingDehumidifier -> applianceData.info?.imageName ?: ""
                    applianceData is ApplianceModel -> applianceData.appliance().info().defaultImageName
                    applianceData is OvenStatus -> applianceData.imageKey()
                    applianceData is FridgeAppliance -> {
                        // The scheduled-work holder is resolved from the root scope of the
                        // registry each time, and its configured brand picks the image name. Any
                        // brand other than the two listed uses the third name.
                        val holder = (SettingsScreens3.context().registry as ScopeRegistry).rootScope
                            .get(ScheduledWorkHolder::class, null, null) as ScheduledWorkHolder
                        when (holder.config.brand()) {
                            Brand2.AEG -> "ayran_dark_gray"
                            Brand2.Ixretra -> "ayran_white"
                            else -> "ayran_gray"
                        }
                    }
                    applianceData is ApplianceDataItem -> applianceData.imageName
                    applianceData is HoodModel -> applianceData.imageName
                    applianceData is GenericAppliance -> applianceData.imageKey()
                    else -> ""
                }
                // Purifier texts use the colour of the PM2.5 sensor. When no such sensor is found,
                // the colour passed on is null rather than the lookup failing.
                val text = when {
                    applianceData is WellbeingAirPurifier -> applianceData.statusText()
                    applianceData is WellbeingPurifierA5A7 -> {
                        val sensor = MenuItemBuilder.findSensor(applianceData.sensors, SensorType.PM2_5)
                        MelroZaText.format(
                            applianceData.type, sensor?.color, applianceData.fanMode,
                            applianceData.extraState, applianceData.config
                        )
                    }
                    applianceData is WellbeingPurifier -> {
                        val sensor = MenuItemBuilder.findSensor(applianceData.sensors, SensorType.PM2_5)
                        MelroZaText.format(
                            applianceData.type, sensor?.color, applianceData.fanMode,
                            applianceData.extraState, applianceData.config
                        )
                    }
                    applianceData is AirConditioner -> acStatusPresenter!!.statusText(applianceData)
                    applianceData is WellbeingDehumidifier -> {
                        val variant = applianceData.info?.variantName ?: ""
                        val sensor = MenuItemBuilder.findSensor(applianceData.sensors, SensorType.PM2_5)
                        val airMode = applianceData.airMode()
                        val secondaryAirMode = applianceData.secondaryAirMode()
                        // The dehumidifier counts as on only when its connection status is exactly
                        // ON; every other status passes false.
                        val isOn = applianceData.status.connection == ConnectionStatus.ON
                        AirQualityLightHelper.describe(
                            variant, sensor?.color, applianceData.fanMode, airMode, secondaryAirMode,
                            isOn, applianceData.config
                        )
                    }
                    else -> ""
                }
                // The derived image name and status text feed the card fields. The click handling
                // gets setContentHeight, which only the appliance-list constructor sets.
                val homeFields = HomeProducts.create(applianceData, p3, state, text)
                val appliance = ApplianceCardAction(applianceData, actions, p3, setContentHeight!!)
                ProductCardContent.render(modifier, homeFields, appliance, composer, 0)
            }
            else -> {
                // An index outside groups throws. Each preparation becomes one thumbnail, keeping
                // its order, so an empty preparations list gives an empty rail.
                val product = groups!![index]
                val header = product.title
                val modifiers = ArrayList<ThumbnailHorizontalItem>()
                for (rail in product.preparations) {
                    modifiers.add(ThumbnailHorizontalItem(rail.id, rail.name, rail.image, rail.detail))
                }
                // The navigation action is bound to this group plus the title and subtitle given
                // at construction, so every rail built by one instance shares those two strings.
                val dismiss = RecipeDetailsNavigation(contentModule!!, product, navController!!, title!!, subtitle!!)

                ErrorHandler.render(header, product.subtitle, product.caption, modifiers, false, dismiss, composer, 0, 16)
            }
        }
        return Unit
    }
}
