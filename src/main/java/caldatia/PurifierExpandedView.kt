/*
 * Groups independent helpers with a purifier detail screen. parseHttpDate walks a date string
 * token by token, using findDelimiter to find where each token begins and ends, and fills year,
 * month, day and time fields before building a UTC timestamp. isSpecialBuiltinOverride checks
 * Kotlin descriptors recursively, and parseFrozenFrame maps a Gson object to a FrozenFrame. The
 * two composables build the purifier's status card and its full-screen expanded view from the
 * appliance state held by an ActionViewModel. The object holds no state of its own.
 */
package caldatia

import app.analytics.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.dalvolia.ApplianceDisplayProvider
import app.api.Keys
import app.melroza.MelroZaText
import app.compose3.ComposeScreenContent
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.connectivity2.TrackingDispatcher
import app.status.StatusCallToAction as CapturedAction
import app.display.mode.LowPowerMode
import app.dispatch6.ApplianceHeroBarItem
import app.appliance.nav.StatusIconStyle as Outcome
import app.errors.ErrorMessageBuilder
import app.handlers.DispatchAction
import app.screens2.OnLifecycleEvent
import app.sensorgraph.SensorGraphBar
import ota.ApplianceOtaState
import app.dalvolia.ApplianceDisplayOverrides as StatusOverrides
import app.ui10.ApplianceCard
import app.ui10.MenuItemBuilder
import app.ui10.ModelQueries
import app.ui10.isFlagSet
import app.ui11.ApplianceNavigation
import app.screens2.getWifiIconResOrNull
import app.ui5.FullPanel
import app.ui5.NoInsets
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as CallableDescriptor
import http.DatePatterns
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import org.koin.core.context.GlobalContext
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import com.datadog.android.rum.model.ViewEvent.FrozenFrame
import okhttp3.internal.UTC
import topbar.BackHandlerState
import topbar.MeatballButton
import topbar.TopBarType
import wellbeing.ApplianceValueItem
import wellbeing.SupportLinkType as CtaType
import wellbeing.SensorType
import wellbeing.Visibility
import wellbeing.WellbeingPurifierA5A7
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import app.display.mode.LowPowerMode.INSTANCE as LowPowerMode
import app.ui5.NoInsets.INSTANCE as NoInsets

object PurifierExpandedView {

 // Returns the first index in [start, end) holding a date delimiter when invert is set, or a non-delimiter otherwise.
 public fun findDelimiter(start: Int, end: Int, input: String, invert: Boolean): Int {
  var i: Int = start
  while (i < end) {
   val charAt = input[i]
   // A character counts as part of a token when it is a digit, an ASCII letter, a colon, a control
   // character other than tab, or anything from DEL upward. Space, tab and other printable
   // punctuation are delimiters, so in "Nov, 06" the comma and the following space both are.
   val dateCharacter = (charAt < ' ' && charAt != '\t') || charAt >= '\u007f' || ('0' <= charAt && charAt < ':') || ('a' <= charAt && charAt < '{') || ('A' <= charAt && charAt < '[') || charAt == ':'
   if (dateCharacter == !invert) {
    return i
   }
   i++
  }
  // When no character in range qualifies, end is returned, and callers treat that as the end of
  // the input.
  return end
 }

 /**
  * A member qualifies directly when its name is special, its fully qualified name is listed and it takes no
  * parameters. Otherwise a built-in member qualifies only if some member it overrides does, checked recursively
  * up the override chain.
  */
 public fun isSpecialBuiltinOverride(callableMemberDescriptor: CallableDescriptor): Boolean {
  // The short-name check runs at every recursion level, so an overridden member with an unlisted
  // name also fails.
  if (!BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES().contains(callableMemberDescriptor.name)) {
   return false
  }
  // Reaching this branch means the direct test failed; only built-in members may still qualify
  // through what they override.
  if (!BuiltinSpecialProperties.INSTANCE.getSPECIAL_FQ_NAMES().contains(DescriptorUtilsKt.fqNameOrNull(callableMemberDescriptor)) || !callableMemberDescriptor.valueParameters.isEmpty()) {
   if (!KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) {
    return false
   }
   val overriddenDescriptors: Collection<CallableDescriptor> = callableMemberDescriptor.overriddenDescriptors
   // A member with no overrides ends the chain without a match.
   if (overriddenDescriptors.isEmpty()) {
    return false
   }
   val iterator: Iterator<CallableDescriptor> = overriddenDescriptors.iterator()
   while (iterator.hasNext()) {
    // The search stops at the first overridden member that qualifies.
    if (isSpecialBuiltinOverride(iterator.next())) {
     return true
    }
   }
   return false
  }
  return true
 }

 public fun parseFrozenFrame(json: JsonObject): FrozenFrame {
  // A missing "count" key gives a null element, so reading asLong throws NullPointerException.
  // That exception, IllegalStateException and NumberFormatException are all rethrown as
  // JsonParseException with the cause kept, so callers handle one exception type.
  try {
   return FrozenFrame(count = json.get("count").asLong)
  } catch (e: IllegalStateException) {
   throw JsonParseException("Unable to parse json into type FrozenFrame", e)
  } catch (e: NumberFormatException) {
   throw JsonParseException("Unable to parse json into type FrozenFrame", e)
  } catch (e: NullPointerException) {
   throw JsonParseException("Unable to parse json into type FrozenFrame", e)
  }
 }

 /**
  * Only input[0, end) is read, and the result is milliseconds since the epoch in UTC. Each field
  * starts at -1 as a "not yet seen" marker, and a field left at -1 fails the checks below.
  */
 public fun parseHttpDate(end: Int, input: String): Long {
  // Leading delimiters are skipped so that pos starts on the first token.
  var pos: Int = findDelimiter(0, end, input, false)
  // One matcher is reused for all tokens: usePattern swaps the pattern, and region limits matching
  // to the current token.
  val matcher = DatePatterns.TIME_PATTERN.matcher(input)
  var year: Int = -1
  var hour: Int = -1
  var dayOfMonth: Int = -1
  var month: Int = -1
  var minute: Int = -1
  var second: Int = -1
  while (pos < end) {
   // The search starts at pos + 1 because the character at pos is already known to be a token
   // character.
   val tokenEnd: Int = findDelimiter(pos + 1, end, input, true)
   matcher.region(pos, tokenEnd)
   // Patterns are tried in the order time, day, month, year, and each one only while its field is
   // still -1. The first token that matches a field fills it, later matches for that field are
   // ignored, and a token matching nothing is skipped.
   if (hour == -1 && matcher.usePattern(DatePatterns.TIME_PATTERN).matches()) {
    hour = Integer.parseInt(matcher.group(1))
    minute = Integer.parseInt(matcher.group(2))
    second = Integer.parseInt(matcher.group(3))
   } else if (dayOfMonth == -1 && matcher.usePattern(DatePatterns.DAY_PATTERN).matches()) {
    dayOfMonth = Integer.parseInt(matcher.group(1))
   } else if (month == -1 && matcher.usePattern(DatePatterns.MONTH_PATTERN).matches()) {
    val monthString: String = matcher.group(1).lowercase(Locale.US)
    val pattern: String = DatePatterns.MONTH_PATTERN.pattern()
    // Month names sit four characters apart in the month pattern.
    month = pattern.indexOf(monthString) / 4
   } else if (year == -1 && matcher.usePattern(DatePatterns.YEAR_PATTERN).matches()) {
    year = Integer.parseInt(matcher.group(1))
   }
   // tokenEnd is either a delimiter or end. When it is end, the search starts past end and returns
   // end, which ends the loop.
   pos = findDelimiter(tokenEnd + 1, end, input, false)
  }
  // Two-digit years are widened: 94 becomes 1994 and 25 becomes 2025, while 1994 is kept as it is.
  // A missing year stays -1.
  val fullYear: Int = if (70 <= year && year < 100) {
   year + 1900
  } else if (year in 0..69) {
   year + 2000
  } else {
   year
  }
  // Each require throws IllegalArgumentException, so any missing or out-of-range field, such as a
  // year still at -1 or hour 24, rejects the whole string.
  require(fullYear >= 1601)
  require(month != -1)
  // The day is only checked against 1 to 31 here; whether it fits the month is left to the
  // non-lenient calendar.
  require(1 <= dayOfMonth && dayOfMonth < 32)
  require(hour in 0..23)
  require(minute in 0..59)
  require(second in 0..59)
  val instance: Calendar = GregorianCalendar(UTC)
  // With leniency off, an impossible date such as day 31 in a 30-day month makes getTimeInMillis
  // throw rather than roll over into the next month.
  instance.setLenient(false)
  // The numeric field arguments are the Calendar constants YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
  // MINUTE, SECOND and MILLISECOND.
  instance.set(1, fullYear)
  // Calendar.MONTH counts from zero, so one is subtracted from the derived month number.
  instance.set(2, month - 1)
  instance.set(5, dayOfMonth)
  instance.set(11, hour)
  instance.set(12, minute)
  instance.set(13, second)
  // A new calendar carries the current time's milliseconds, so clearing them keeps the result on a
  // whole second.
  instance.set(14, 0)
  return instance.getTimeInMillis()
 }

 /**
  * Derives every value the card shows and hands them to ApplianceCard.Content. Where
  * statusOverrides is given, its non-null fields replace the values derived from the purifier's
  * errors.
  */
 @Composable
 public fun PurifierStatusCard(viewModel: ActionViewModel, languageService: LabelResolver, purifier: WellbeingPurifierA5A7, statusOverrides: StatusOverrides?, isRemoteControlEnabled: Boolean, onApplianceNameVisibility: (Boolean) -> Unit, onOpenFaq: () -> Unit) {
  val currentState = purifier.state
  val onboardingPending = currentState.isOnboardingPending()
  // While onboarding is pending, errors is null. That also makes hasVisibleError false and hides
  // the error-based call-to-action.
  val errors = if (onboardingPending) {
   null
  } else {
   ModelQueries.firstError(purifier.errorList)
  }
  // An error counts as visible only when the appliance reports errors, onboarding is done and the
  // first error is marked Visible.
  val hasVisibleError = purifier.hasErrors && !onboardingPending && errors?.heroViewVisibilityState == Visibility.Visible
  val connectionState = purifier.connectionState
  val wellbeingSignalStrength = purifier.signalStrength
  val applianceDisplayProvider: ApplianceDisplayProvider = GlobalContext.get().get()
  // The main Wi-Fi icon combines connection state with signal strength through the provider
  // resolved from Koin. The secondary icon depends on signal strength alone and may be null.
  val wifiIconRes: Int = MelroZaText.getWifiIconRes(applianceDisplayProvider.mapSignalStrength(connectionState, wellbeingSignalStrength))
  val wifiIconResOrNull: Int? = MelroZaText.getWifiIconResOrNull(wellbeingSignalStrength)
  val signalStrengthDesc: String = ResourceStrings.getString(ApplianceValueItem.getSignalStrengthIcon(wellbeingSignalStrength))
  val wifiItem = ApplianceHeroBarItem(
   iconRes = wifiIconRes,
   secondaryIconRes = wifiIconResOrNull,
   contentDescription = signalStrengthDesc
  )
  val percentageText: String = purifier.particleFilter?.percentageText ?: ""
  val particleIconDesc: String = ResourceStrings.getString(Keys.of("Alttext_ParticleFilter_Icon"))
  // The hero bar always holds the Wi-Fi item and the particle-filter item; the particle text is
  // empty when there is no particle filter.
  val heroBarItems = mutableListOf(
   wifiItem,
   ApplianceHeroBarItem(
    iconRes = 2131166061,
    text = percentageText,
    contentDescription = particleIconDesc
   )
  )
  val evsaTec = purifier.evsaTec
  // The odor item is added only when evsaTec is present, so the bar has two or three items.
  if (evsaTec != null) {
   val text = evsaTec.text
   val odorIconDesc: String = ResourceStrings.getString(Keys.of("Alttext_EvsaTec_Icon"))
   heroBarItems.add(
    ApplianceHeroBarItem(
     iconRes = 2131166058,
     text = text,
     contentDescription = odorIconDesc
    )
   )
  }
  val subtitle: String = purifier.calneTec?.name ?: ""
  val pm25Value = MenuItemBuilder.findTypeArgument(purifier.sensorValues, SensorType.PM2_5)
  // pm25Level is null when there is no PM2.5 reading, and getAqiLightKey receives that null.
  val pm25Level = pm25Value?.level
  val workMode = purifier.workMode
  val aqiLightKey: String = MelroZaText.getAqiLightKey(purifier.deviceType, pm25Level, workMode, purifier.uiLight, connectionState)
  val statusText: String = statusOverrides?.statusText
   ?: MelroZaText.getStatusText(hasVisibleError, errors, workMode, currentState, purifier.pm25StatusText)
  val errorMessages = statusOverrides?.errorMessages
   ?: ErrorMessageBuilder.buildErrorMessages(purifier, errors, isRemoteControlEnabled)
  val applianceHeroBarItems = heroBarItems.toList()
  // An override's isError, when non-null, decides the outcome even against hasVisibleError.
  // Otherwise a visible error gives Error.
  val outcome: Outcome = if (statusOverrides?.isError ?: hasVisibleError) Outcome.Error else Outcome.Normal
  // Unlike the other override fields, a present statusOverrides always supplies showCallToAction,
  // with no fallback to the error.
  val showCallToAction: Boolean = if (statusOverrides != null) {
   statusOverrides.showCallToAction
  } else when {
   // A remote-control call-to-action also needs remote control to be enabled and the error to be
   // Visible. With remote control disabled, for example, it stays hidden even if the error asks
   // for it. Other errors use their own flag, and no error gives false.
   errors != null && errors.ctaType == CtaType.RemoteControl ->
    isRemoteControlEnabled && errors.showCallToAction && errors.heroViewVisibilityState == Visibility.Visible
   else -> errors?.showCallToAction ?: false
  }
  val ctaTitle: String = statusOverrides?.ctaTitle
   ?: ResourceStrings.getString(errors?.ctaButtonTitle)
  // remember keeps one callback instance until one of its keys changes.
  val onCallToActionPressed: () -> Unit = remember(statusOverrides, errors, viewModel, onOpenFaq, purifier) {
   { CapturedAction.perform(viewModel, statusOverrides, errors, onOpenFaq, purifier) }
  }
  ApplianceCard.Content(
   title = purifier.deviceName,
   onApplianceNameVisibilityChanged = onApplianceNameVisibility,
   statusText = statusText,
   isError = outcome,
   subtitle = subtitle,
   aqiLightImageToken = aqiLightKey,
   errorMessages = errorMessages,
   showCallToAction = showCallToAction,
   callToActionTitle = ctaTitle,
   onCallToActionPressed = onCallToActionPressed,
   heroBarItems = applianceHeroBarItems
  )
 }

 /**
  * Redraws whenever the view model's config state emits, and looks the appliance up by id on each
  * pass.
  */
 @Composable
 public fun ExpandedViewScreen(viewModel: ActionViewModel, navController: NavController, applianceId: String, otaState: ApplianceOtaState?, onMeatballMenuClick: () -> Unit, onOpenSensorValueClick: (SensorType) -> Unit) {
  val languageService = LabelResolver()
  val appState = viewModel.actionHandler.config.asStateFlow().collectAsState(Dispatchers.Main).value
  // The id may be absent or belong to a different appliance type; either case gives null here.
  val purifier = appState.applianceState.appliances.get(applianceId) as? WellbeingPurifierA5A7
  // Without a purifier, the screen navigates home and returns before any analytics or UI is built.
  if (purifier == null) {
   navController.navigate("home", null)
   return
  }
  val trackingDispatcher: TrackingDispatcher = GlobalContext.get().get()
  // Two screen_view events are built: a generic one, and one carrying the appliance model, which
  // falls back to the device type code when calneTec has no model. Only the second event is passed
  // to TrackScreenView.
  ApplianceNavigation.putScreenNames(AnalyticsEvent(6, "screen_view", null), "Remote.ExpandedView.")
  val applianceModel: String = purifier.calneTec?.model ?: purifier.deviceType.code()
  val analyticsEvent = AnalyticsEvent(4, "screen_view", mapOf("APPLIANCE_MODEL" to applianceModel))
  ApplianceNavigation.putScreenNames(analyticsEvent, "Remote.ExpandedView.[applianceCode]")
  ApplianceNavigation.applyApplianceCode(analyticsEvent, purifier)
  ScreenTracking.TrackScreenView(analyticsEvent)
  val isApplianceNameVisible = remember { mutableStateOf(true) }
  // sensorGraph is shared with SensorGraphBar, which receives the MutableState itself rather than
  // its value.
  val sensorGraph = remember { mutableStateOf(false) }
  // Every lifecycle event is forwarded to a new DispatchAction for this purifier. Keying remember
  // on viewModel and purifier keeps the handler stable across recompositions.
  val onLifecycleEvent: (LifecycleOwner, Lifecycle.Event) -> Unit = remember(viewModel, purifier) {
   { owner, event -> DispatchAction(3, viewModel, purifier).invoke(owner, event) }
  }
  OnLifecycleEvent(onLifecycleEvent)
  // The top bar title stays empty while isApplianceNameVisible is true and shows the device name
  // once it turns false. The same state object is handed to ComposeScreenContent.
  val title: String = if (!isApplianceNameVisible.value) purifier.deviceName else ""
  // popBackStack returns a Boolean, so it is wrapped to give the back action a Unit callback that
  // stays stable per navController.
  val popBackStack: () -> Unit = remember<() -> Unit>(navController) { { navController.popBackStack() } }
  // The meatball button shows a dot when isFlagSet reports true for otaState, which may be null.
  FullPanel(
   scrollBehavior = TopBarType.INLINE,
   title = title,
   backAction = BackHandlerState(
    backAction = popBackStack,
    contentDescription = "TopNavBar back button"
   ),
   actions = MeatballButton(
    showDot = isFlagSet(otaState),
    onClick = onMeatballMenuClick,
    contentDescription = "TopNavBar meatball button"
   ),
   background = LowPowerMode,
   contentWindowInsets = NoInsets,
   bottomBar = {
    SensorGraphBar(purifier, viewModel, sensorGraph)
   },
   composedExpandedView = { padding ->
    ComposeScreenContent(padding, purifier, navController, isApplianceNameVisible, onOpenSensorValueClick, languageService, viewModel)
   }
  )
 }

}
