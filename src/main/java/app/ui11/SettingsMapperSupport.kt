package app.ui11

import app.cart.model.CartEntry
import app.cart.model.DeliveryMode
import app.cart.model.Price
import app.cart.model.ShoppingCart
import app.cart.model.ShoppingCartAddress
import shoppingcart.response.AddressCountryEntity
import shoppingcart.response.CartAddressEntity
import shoppingcart.response.CartEntryEntity

// What the shopping cart mapping of SettingsMapper.kt reads from the cart response entities, and
// the cart models in the form it builds them.

/** The address's town. */
val CartAddressEntity.city: String get() = town

/** The address's postal code. */
val CartAddressEntity.postcode: String get() = postalCode

/** The address's VAT number. */
val CartAddressEntity.vatNumber: String? get() = vatCode

/** The country's name. */
val AddressCountryEntity.countryName: String get() = name

/** The country's ISO code. */
val AddressCountryEntity.countryCode: String get() = isocode

/** Whether the entry's quantity may be changed. */
val CartEntryEntity.updatable: Boolean get() = updateable

/** The cart address whose server id is [apiId]. */
fun ShoppingCartAddress(
    apiId: String?,
    firstName: String,
    lastName: String,
    line1: String,
    line2: String?,
    city: String,
    province: String?,
    postcode: String,
    fiscalCode: String?,
    vatNumber: String?,
    countryName: String?,
    countryCode: String?,
    email: String,
    phone: String,
    formattedAddress: String,
): ShoppingCartAddress = ShoppingCartAddress(
    id = apiId,
    firstName = firstName,
    lastName = lastName,
    line1 = line1,
    line2 = line2,
    city = city,
    province = province,
    postcode = postcode,
    fiscalCode = fiscalCode,
    vatNumber = vatNumber,
    countryName = countryName,
    countryCode = countryCode,
    email = email,
    phone = phone,
    formattedAddress = formattedAddress,
)

/**
 * The cart [code] (the cart's id) with the guid [id], paid with [paymentModeCode], holding the
 * products of its [entries].
 */
fun ShoppingCart(
    id: String,
    site: String,
    deliveryAddress: ShoppingCartAddress?,
    billingAddress: ShoppingCartAddress?,
    deliveryMode: DeliveryMode?,
    code: String,
    paymentModeCode: String?,
    totalItems: Int,
    totalUnitCount: Int,
    subTotal: Price,
    totalDiscounts: Price?,
    totalTax: Price,
    totalPrice: Price,
    entries: List<CartEntry>,
): ShoppingCart = ShoppingCart(
    cartId = code,
    guId = id,
    site = site,
    deliveryAddress = deliveryAddress,
    billingAddress = billingAddress,
    deliveryMode = deliveryMode,
    paymentMethod = paymentModeCode,
    totalItems = totalItems,
    totalUnitCount = totalUnitCount,
    subTotal = subTotal,
    totalDiscounts = totalDiscounts,
    totalTax = totalTax,
    totalPrice = totalPrice,
    products = entries.map { it.product },
    entries = entries,
)

// What the settings mapper (SettingsMapper.kt) reads from its screen and builds its setting rows
// with, in the form it calls them.

/** The screen's finish-in data (the scheduler's minimum finish-in time and feature). */
fun app.viewmapper.ViewMapperScreen.finishInState(): app.viewmapper.ViewMapperSchedulerData? = finishInTime

/** Whether the appliance offers finishing in a given time. */
val app.viewmapper.ViewMapperSchedulerData.applianceHasFeatureFinishIn: Boolean
    get() = isApplianceHasFeatureFinishIn

/** The appliance model the screen is mapped from. */
fun app.viewmapper.ViewMapperScreen.statusModel(): app.internal.MelroZaModel = status

/** The screen's component options. */
fun app.viewmapper.ViewMapperScreen.componentOptions(): List<*> = options.orEmpty()

/** The label resolver of the appliance's texts. */
fun app.internal.MelroZaModel.labelResolver(): app.connectivity2.LabelResolver = getStringResources()

/**
 * The texts of the persistent remote control setting, looked up by the option's key
 * (the label key is the entry's name as the code spells it).
 */
fun app.internal.MelroZaModel.remoteControlResourceData(): app.elneto.ToggleViewResourceDataImpl {
    val title = getStringResources().translate(componentvalue.OptionKey.PersistentRemoteControl.key)
    return app.elneto.ToggleViewResourceDataImpl(title, title, title, "", "")
}

/** Whether the setting may be changed now: the appliance reports it enabled and writable. */
fun options.ApplianceOption2.isEditable(): Boolean = isEnabled() && component.isReadWrite

/** Whether [value] (when there is one) is the value that switches the toggle on. */
fun app.appliance.config.EnabledToggleLookup.isToggleEnabled(value: String?): Boolean =
    value != null && isToggleEnabled(value)

/** A switch setting of the screen: the [option] and whether it is on ([value]). */
data class ToggleSetting(val option: options.PlainItem, val value: Boolean)

/** Finds the settings of a screen among its component options. */
object SettingsOptionLookup {
    /** The switch setting [key] among [options]; null when there is none. */
    @JvmStatic
    fun findToggle(key: componentvalue.OptionKey, options: List<*>): ToggleSetting? =
        options.filterIsInstance<options.PlainItem>().firstOrNull { it.key == key.key }
            ?.let { ToggleSetting(it, it.value == true) }

    /** The selector setting [key] among [options]; null when there is none. */
    @JvmStatic
    fun findOption(key: componentvalue.OptionKey, options: List<*>): options.ApplianceOption? =
        options.filterIsInstance<options.ApplianceOption>().firstOrNull { it.key == key.key }

    /** Whether the appliance's settings are locked: its remote control is off. */
    @JvmStatic
    fun isLocked(model: app.internal.MelroZaModel): Boolean = model.isRemoteControlDisabled()
}

/**
 * The default Soft Plus setting row: the [setting], on when [isToggleEnabled], shown with a
 * warning (and not changeable) while [isWarningVisible].
 */
fun DefaultSoftPlusContainer(
    setting: ToggleSetting?,
    component: componentvalue.OptionKey,
    isToggleEnabled: Boolean,
    isWarningVisible: Boolean,
    resources: app.elneto.ToggleViewResourceDataImpl,
): app.elneto.DefaultSoftPlusContainer = app.elneto.DefaultSoftPlusContainer(
    option = setting?.option,
    componentName = component,
    isToggleOn = isToggleEnabled,
    isEnabled = !isWarningVisible,
    resource = resources,
)

/**
 * The texts of a switch setting: its [toggleTitle] (also the screen's title), its
 * [toggleDescription], and the [warningTitle] and [warningMessage] shown while it cannot be
 * changed, under the [noteTitle].
 */
fun ToggleViewResourceDataImpl(
    toggleTitle: String,
    toggleDescription: String,
    warningTitle: String,
    warningMessage: String,
    noteTitle: String,
): app.elneto.ToggleViewResourceDataImpl = app.elneto.ToggleViewResourceDataImpl(
    topBarTitle = toggleTitle,
    optionTitle = toggleTitle,
    cardTitle = noteTitle,
    optionDescription = toggleDescription,
    disabledDescription = if (warningTitle.isEmpty()) warningMessage else "$warningTitle\n$warningMessage",
)

/**
 * A switch setting row of [component], on when [isEnabled], changeable when [isToggleEnabled];
 * [eventListener] gives the command a change sends.
 */
fun ToggleViewContainerImpl(
    component: componentvalue.OptionKey,
    isEnabled: Boolean,
    isToggleEnabled: Boolean,
    resourceData: app.elneto.LocalizedLabels,
    eventListener: Function1<*, *>,
): app.elneto.ToggleViewContainerImpl {
    @Suppress("UNCHECKED_CAST")
    val listener = eventListener as (Boolean) -> commands.CommandEntry
    return app.elneto.ToggleViewContainerImpl(component, isEnabled, isToggleEnabled, resourceData, listener)
}

/**
 * The appliance screen mapping in the shape the settings mappers (SettingsMapper) implement: the
 * read side of app.viewmapper.ViewMapperScreen, with the option rows built from the appliance model
 * and the settings rows of the appliance (the other importers keep the Java
 * interface).
 */
interface SettingsViewMapper : app.viewmapper.ViewMapperScreen {
    fun buildItems(build: app.internal.MelroZaModel, components: Map<Any, Any>): List<Any>

    fun getSections(applianceMapModel: app.internal.MelroZaModel, body: List<Any>, header: List<Any>): List<Any>

    fun getSoftPlusSetting(): app.elneto.DefaultSoftPlusContainer

    fun getEndOfCycleSound(): app.elneto.EndOfCycleSoundContainer

    fun getPersistentRemoteControl(): app.elneto.ToggleViewContainerImpl?
}

/** The option rows of [components] (keyed by the component's name), as [ProgramHelpers.collectUpdatedComponents] builds them. */
fun ProgramHelpers.collectUpdatedComponents(
    screen: app.viewmapper.ViewMapperScreen,
    resources: app.internal.MelroZaModel,
    components: Map<Any, Any>,
): List<AbstractOptionSelectorCommand> {
    val byName = LinkedHashMap<String, options.ApplianceOption2>()
    components.forEach { (key, value) -> if (value is options.ApplianceOption2) byName[key.toString()] = value }
    return collectUpdatedComponents(screen, resources, byName)
}

/** The option rows of the program's [body] options and the appliance's [header] options, as [ProgramHelpers.filterComponents] builds them. */
fun ProgramHelpers.filterComponents(
    screen: app.viewmapper.ViewMapperScreen,
    resources: app.internal.MelroZaModel,
    body: List<Any>,
    header: List<Any>,
): List<AbstractOptionSelectorCommand> = filterComponents(
    screen,
    resources,
    body.filterIsInstance<options.ApplianceOption2>().toMutableList(),
    header.filterIsInstance<options.ApplianceOption2>(),
)

/**
 * The end-of-cycle sound setting of [screen] for its sound [option] (null when the appliance has
 * none): the sounds the option offers, each with its title and icon name, under the option's title
 * (the option's label keys are its name as the code spells it).
 */
fun ProgramHelpers.toToggleSetting(
    screen: app.viewmapper.ViewMapperScreen,
    option: options.ApplianceOption?,
): app.elneto.EndOfCycleSoundOption? {
    if (option == null) return null
    val strings = screen.status.getStringResources()
    val sounds = option.values.mapNotNull { value -> app.elneto.SoundOption.entries.firstOrNull { it.name == value } }
    val names = sounds.map { strings.getString(it.titleKey()) }
    return app.elneto.EndOfCycleSoundOption(
        option = option,
        titleText = strings.translate(componentvalue.OptionKey.EndOfCycleSound.key),
        descriptionText = "",
        range = sounds,
        soundNames = names,
        descriptions = names,
        buttonIconNames = sounds.map { it.iconName() },
        isEnabled = option.isEnabled() && !screen.isRunning,
        languageService = org.koin.core.context.GlobalContext.get().get(),
    )
}

/** The end-of-cycle sound row: the sound [setting] (none when the appliance has no such option), changeable when [isEnabled]. */
fun EndOfCycleSoundContainer(
    setting: app.elneto.EndOfCycleSoundOption?,
    isEnabled: Boolean,
): app.elneto.EndOfCycleSoundContainer = app.elneto.EndOfCycleSoundContainer(setting, isEnabled)
