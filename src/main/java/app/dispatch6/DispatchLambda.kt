/*
 * Implements many small one-argument functions in one class: the integer kind picks a branch of
 * invoke, which casts the argument and the captured value to the types that branch expects. Each
 * branch then either returns a computed value or performs a side effect and returns Unit. Branches
 * set accessibility semantics on Compose nodes, copy alert and appliance state, render collection,
 * map and type-projection text, append menu options, fill payment configurations, add request
 * headers, filter components and launch view-model work. No state is shared between calls apart
 * from the captured object, which some branches mutate. A kind without its own branch falls
 * through to the sound-setting branch.
 */
package app.dispatch6

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.traversalIndex
import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.actions6.OvenProgramsViewModel
import app.alerts2.AccountAlertState
import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.product.ProductLine
import appliance.rules.ComponentRule
import app.auth.AuthFlowDispatcher
import app.connectivity2.DatadogLogger
import app.connectivity2.ResourceStrings
import app.control.ApplianceState
import app.care.debugmenu.AppState
import androidx.compose.runtime.Composer
import io.ktor.http.HeadersBuilder as Headers
import app.coroutines.ViewModelLaunch
import app.effects.EffectDispatch
import app.fan.FanSpeedRange
import app.fan.FanSpeedState
import app.feed.model.FeedGuidelines
import app.feed.model.WeightGuideData
import app.herobar.CurrentProgramText
import app.herobar.TimeStatusText
import app.hood.PresentedProgram
import app.intent.RegionLocaleResolver
import app.payments.ops.PaymentOperations
import app.productdetails.ContentType
import app.productdetails.ProductDetailsViewModel
import app.dispatch6.ApplianceHeroBarItem
import app.programs.ProgramLabel
import app.screen.ActionRunnable
import settings.sound.SoundSettingsViewModel
import settings.sound.streamTone
import app.dispatch6.ApplianceSnapshot
import app.ui11.getReturnUrl
import app.ui11.ListFactory
import wellbeing.WellbeingDehumidifier
import app.wellbeing.reducer.State
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.threeds2.customization.UiCustomization
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import androidx.compose.ui.layout.boundsInWindow
import java.util.Locale
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import meatball.Icon2 as Icon
import meatball.MeatballOption3 as MeatballOption
import meatball.MeatballToggle
import meatball.MeatballType

/**
 * Dispatches a numbered lambda body; [kind] selects the case and [captured] holds the captured value.
 */
class DispatchLambda(
    val kind: Int,
    val captured: Any?,
) : Function1<Any?, Any?> {

    /**
     * Accepts and discards a middle argument, so a caller passing three values gets the same
     * function as with the two-argument constructor.
     */
    constructor(kind: Int, ignored: Any?, captured: Any?) : this(kind, captured)

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = (captured as SemanticsLabel).text
            Unit
        }

        // Returns a copy of the alert state with only the address navigation replaced; every other
        // field comes from the input state.
        1 -> (p1 as AccountAlertState).copy(
            addressUpdateNavigation = captured as ActionRunnable?
        )

        2 -> {
            val s = p1 as AccountAlertState
            // Replaces the nested payment error details with a copy whose three leading parameters
            // are true, the captured key and false; the other nested fields keep their values.
            s.copy(
                paymentErrorAlertDetails = s.paymentErrorAlertDetails.copy(true, captured as Keys, false)
            )
        }

        // Compares case-insensitively under Locale.ROOT, so the result does not depend on the
        // device locale; for example "heat" against an enum constant HEAT gives true.
        3 -> (p1 as String).uppercase(Locale.ROOT) == (captured as Enum<*>).name.uppercase(Locale.ROOT)

        // Renders a type projection the way it appears in a Kotlin type signature.
        4 -> {
            val kType = p1 as KTypeProjection
            val variance = kType.variance
            // A null variance marks a star projection, which renders as a bare asterisk.
            if (variance == null) {
                "*"
            } else {
                val type = kType.type
                // A TypeReference is rendered without the reflection-unavailable suffix that its
                // toString() adds (asString is private to it); any other KType by its toString().
                val classifierFqName = if (type is TypeReference) type.toString().removeSuffix(" (Kotlin reflection is not available)") else type.toString()
                // For example an OUT projection of a type printing as kotlin.String renders as
                // "out kotlin.String".
                when (variance) {
                    KVariance.INVARIANT -> classifierFqName
                    KVariance.IN -> "in $classifierFqName"
                    KVariance.OUT -> "out $classifierFqName"
                }
            }
        }

        5 -> {
            @Suppress("UNCHECKED_CAST")
            val list = p1 as MutableList<MeatballOption>
            val wellbeingDehumidifier = captured as WellbeingDehumidifier
            val wbDehumidifier = wellbeingDehumidifier.calneTec
            val name = wbDehumidifier?.productCode
            // Only the Yushan product line counts as containing the particle filter; a null
            // calneTec gives false here and the plain iconFilter name below.
            val containsFilterParticle = name == ProductLine.Yushan.code()
            val airQualitySystemType = wellbeingDehumidifier.dustFilter
            // For Yushan the dust filter icon is iconFilter when the dust filter has a state and
            // iconFilterParticle otherwise; Dolomite gets iconFilterSmall, and any other or
            // missing product code gets iconFilter.
            val iconName = if (ProductLine.Yushan.code() == wbDehumidifier?.productCode) {
                (if (airQualitySystemType?.state != null) "iconFilter" else "iconFilterParticle")
            } else if (ProductLine.Dolomite.code() == wbDehumidifier?.productCode) {
                "iconFilterSmall"
            } else "iconFilter"
            // For Yushan the group header is left blank and the singular air filter text becomes
            // the row title instead; other lines use that text as the group header and the dust
            // filter's own title key as the row title.
            val meatBallGroupHeader = if (containsFilterParticle) "" else ResourceStrings.getString(TextKey.keyOf("AirFilters_Header_Singular"))
            val subHeader = if (containsFilterParticle) TextKey.keyOf("AirFilters_Header_Singular") else airQualitySystemType?.titleKey()
            val header = ResourceStrings.getString(subHeader)
            // The dust filter row is appended only when that filter reports a state, so a null
            // filter or a null state adds nothing from this block.
            if (airQualitySystemType?.state != null) {
                ListFactory.append(list, MeatballOption(
                    MeatballToggle(false),
                    navigationIconName = Icon(iconName = iconName), type = MeatballType.ShowDehumidifierDustFilter, navigationTitle = header,
                    actionId = "WelveMexTypeDependent dust filter button",
                    groupHeader = meatBallGroupHeader))
            }
            // The particle filter row needs both hasParticleFilter and a non-null state on
            // particleFilter; it reuses the dust filter's action id.
            if (wellbeingDehumidifier.hasParticleFilter()) {
                val airQualitySystemType1 = wellbeingDehumidifier.particleFilter
                if (airQualitySystemType1?.state != null) {
                    ListFactory.append(list, MeatballOption(
                        MeatballToggle(false),
                        navigationIconName = Icon(iconName = "iconFilterParticle"), type = MeatballType.ShowDehumidifierParticleFilter, navigationTitle = airQualitySystemType1.title,
                        actionId = "WelveMexTypeDependent dust filter button",
                        groupHeader = ResourceStrings.getString(TextKey.keyOf("DeviceInformation_ParticleFilter_Header"))))
                }
            }
            Unit
        }

        // Stores the node's window bounds in the captured holder on each call, overwriting the
        // previous value.
        6 -> { val p = p1 as LayoutCoordinates; (captured as LayoutBounds).bounds = p.boundsInWindow(); Unit }
        7 -> {
            // Derives card and 3DS2 component configurations from the shared checkout
            // configuration and writes both into its availableConfigurations map. The effect is
            // therefore visible through the passed object, not through the return value.
            val product = p1 as CheckoutConfiguration
            val environment = product.environment
            val clientKey = product.clientKey
            val builder = CardConfiguration.Builder(environment, clientKey)
            val shopperLocale = product.shopperLocale
            // Locale, amount and analytics settings are copied only when present, leaving the
            // builder's own values for any null ones; the same three checks repeat for the 3DS2
            // builder below.
            if (shopperLocale != null) {
                builder.a = shopperLocale
            }
            val amount = product.amount
            if (amount != null) {
                builder.c(amount)
            }
            val analyticsConfiguration = product.analyticsConfiguration
            if (analyticsConfiguration != null) {
                builder.d = analyticsConfiguration
            }
            builder.g = true
            builder.h = false
            // The region code comes from the current app state held by the captured resolver's
            // repository; with no region, an empty code is set rather than null.
            builder.i = ((captured as RegionLocaleResolver).regionRepository.getState() as AppState).coreState.account.region?.code ?: ""
            builder.j = true
            val f = builder.a()
            val configurations = product.availableConfigurations
            // The card configuration is stored under the "scheme" key, while the 3DS2 one below is
            // keyed by its class name; an existing entry under either key is replaced.
            configurations["scheme"] = f
            val threeDsBuilder = Adyen3DS2Configuration.Builder(environment, clientKey)
            if (shopperLocale != null) {
                threeDsBuilder.a = shopperLocale
            }
            if (amount != null) {
                threeDsBuilder.c(amount)
            }
            if (analyticsConfiguration != null) {
                threeDsBuilder.d = analyticsConfiguration
            }
            threeDsBuilder.g = getReturnUrl()
            threeDsBuilder.f = UiCustomization()
            configurations[Adyen3DS2Configuration::class.java.name] = threeDsBuilder.a()
            Unit
        }

        8 -> {
            (p1 as PresentedProgram).let { program ->
                with(captured as OvenProgramsViewModel) {
                    selectProgram(program)
                }
            }
            Unit
        }

        9 -> {
            // The activity may be null, in which case no window flag is set, but an EffectDispatch
            // of kind 9 holding null is still returned.
            val v = captured as Activity?
            v?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            EffectDispatch(9, v)
        }

        10 -> { val p = p1 as Int; val u = captured as MutableIntState
            // Records only the first non-zero value: once the state holds 3, a later call with 7
            // leaves it at 3, while a call with 0 writes 0 and leaves the state open for the next
            // value.
            if (u.intValue == 0) u.intValue = p
            Unit }
        // A new list of option keys is built on every call of this branch and of case 12, so each
        // component checked costs one list allocation.
        11 -> { val p = p1 as EcpApplianceComponent
            if (p.isUserSelections) when {
                // A user-selection component is dropped when it is not in the rule's hidden names
                // and also not an pelrovo key; in every other case it is kept. The pelrovo list
                // here matches the one in case 12.
                p.name !in (captured as ComponentRule).hiddenComponentNames() &&
                        p.name !in listOf(
                    OptionKey.PelrovoFineTuning.key(), OptionKey.PelrovoTankAConfiguration.key(), OptionKey.PelrovoTankBConfiguration.key(), OptionKey.PelrovoTankADetergentStandardDose.key(), OptionKey.PelrovoTankBDetergentStandardDose.key(), OptionKey.PelrovoTankBElnetoStandardDose.key(), OptionKey.PelrovoTankAState.key(), OptionKey.PelrovoTankBState.key(), OptionKey.PelrovoTankAReserveState.key(), OptionKey.PelrovoTankBReserveState.key(), OptionKey.AdFineTuneDetLevel.key(), OptionKey.AdFineTuneSoftLevel.key()) -> {
                    false
                }
                else -> true
            } else true
        }
        12 -> {
            val component = p1 as EcpApplianceComponent
            // True only for the pelrovo option keys; the list must stay the same as the one in
            // case 11.
            component.name in listOf(
                OptionKey.PelrovoFineTuning.key(),
                OptionKey.PelrovoTankAConfiguration.key(),
                OptionKey.PelrovoTankBConfiguration.key(),
                OptionKey.PelrovoTankADetergentStandardDose.key(),
                OptionKey.PelrovoTankBDetergentStandardDose.key(),
                OptionKey.PelrovoTankBElnetoStandardDose.key(),
                OptionKey.PelrovoTankAState.key(),
                OptionKey.PelrovoTankBState.key(),
                OptionKey.PelrovoTankAReserveState.key(),
                OptionKey.PelrovoTankBReserveState.key(),
                OptionKey.AdFineTuneDetLevel.key(),
                OptionKey.AdFineTuneSoftLevel.key()
            )
        }
        13 -> {
            // Only an explicit false logs; true writes nothing. The captured dispatcher's client
            // must be the logger type or the cast fails.
            if (p1 as Boolean == false)
                ((captured as AuthFlowDispatcher).client as DatadogLogger).logError("Enable push notifications failed!", null, null)
            Unit
        }

        14 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = (captured as CurrentProgramText).contentDescription
            Unit
        }

        15 -> {
            val i = captured as ProgramLabel
            (p1 as SemanticsPropertyReceiver).contentDescription = i.accessibilityLabel ?: i.title
            Unit
        }
        // Adds the brand in lower case under Context-Brand; append adds a further value rather
        // than replacing one already present.
        16 -> { val h = p1 as Headers; h.append("Context-Brand", (captured as CalneTec).brand.lowercase(Locale.ROOT)); Unit }

        17 -> {
            val semantics = p1 as SemanticsPropertyReceiver
            semantics.contentDescription = (captured as TimeStatusText).contentDescription
            // Marks the node as a heading in addition to setting its description, so screen
            // readers can jump to it.
            semantics.heading()
            Unit
        }

        18 -> {
            val semantics = p1 as SemanticsPropertyReceiver
            semantics.contentDescription = (captured as ApplianceHeroBarItem).description
            Unit
        }

        19 -> {
            val semantics = p1 as SemanticsPropertyReceiver
            semantics.contentDescription = (captured as WeightGuideData).label
            semantics.heading()
            Unit
        }

        20 -> {
            val semantics = p1 as SemanticsPropertyReceiver
            semantics.contentDescription = (captured as FeedGuidelines).description
            Unit
        }

        21 -> { val r = p1 as SemanticsPropertyReceiver
            r.contentDescription = (captured as ApplianceState).accessibilityLabel
            Unit }

        22 -> {
            val semantics = p1 as SemanticsPropertyReceiver
            val fanSpeedState = captured as FanSpeedState
            // Unselected states leave the node untouched; a selected one gets its description and
            // traversal index 5.0, which orders it after siblings with lower indices.
            if (fanSpeedState.isSelected) {
                semantics.contentDescription = fanSpeedState.description
                semantics.traversalIndex = 5.0f
            }
            Unit
        }

        // Prints a placeholder for the collection itself instead of calling its toString, which
        // would recurse without end when a collection contains itself.
        23 -> if (p1 === captured) "(this Collection)" else p1.toString()
        // Applies the same guard to maps, checking key and value separately; an entry whose value
        // is the map prints as key=(this Map).
        24 -> (p1 as Map.Entry<*, *>).let { (key, value) ->
            (if (key === captured) "(this Map)" else key.toString()) +
                    '=' + (if (value !== captured) value.toString() else "(this Map)")
        }

        25 -> {
            val semantics = p1 as SemanticsPropertyReceiver
            val fanSpeedRange = captured as FanSpeedRange
            // Joins the localized title and subtitle with a comma and a space; for example, title
            // Low and subtitle Quiet give "Low, Quiet".
            semantics.contentDescription = "${ResourceStrings.getString(fanSpeedRange.title())}, ${ResourceStrings.getString(fanSpeedRange.subtitle())}"
            // The node is always announced as a selected button, whatever the range.
            semantics.role = Role.Button
            semantics.selected = true
            Unit
        }

        26 -> {
            // The appliance must actually be an ApplianceSnapshot, or the cast throws; the value
            // returned is the new copy, not the input.
            val appliance = p1 as Appliance
            val session = (captured as PaymentOperations).session
            // The two trailing numbers are the masks of the parameters left at their defaults.
            ApplianceSnapshot.copyWithDefaults(
                appliance as ApplianceSnapshot, null, null, null, false, null, null, null, false,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                false, null, null, null, 2147480575, 454
            )
        }

        27 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            // Builds the two-element descriptor of a polymorphic value: a string "type" element
            // followed by a contextual "value" element named after the base class, for example
            // kotlinx.serialization.Polymorphic<Shape> for a base class Shape.
            builder.element("type", String.serializer().descriptor, emptyList(), false)
            val serializer = captured as PolymorphicSerializer<*>
            builder.element(
                "value",
                buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">", SerialKind.CONTEXTUAL),
                emptyList(),
                false
            )
            builder.annotations = emptyList()
            Unit
        }
        28 -> {
            (captured as ProductDetailsViewModel).openUrl(
                contentType = ContentType.DocumentDownload,
                qrCodeToken = p1 as String
            )
            Unit
        }
        else -> {
            // Every kind not matched above, including negative ones, lands here. The Boolean is
            // cast only as a type check and its value is ignored, so each call streams the tone.
            p1 as Boolean
            val viewModel = captured as SoundSettingsViewModel
            ViewModelLaunch.launch(viewModel) { viewModel.streamTone() }
            Unit
        }
    }
}
