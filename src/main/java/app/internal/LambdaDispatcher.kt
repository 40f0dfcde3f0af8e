/*
 * Implements one Function1 whose behaviour is fixed by the constant kind given at construction, so
 * one class can serve as many unrelated one-argument lambdas. invoke casts its single argument to
 * the type the chosen branch expects. It then either changes that argument and returns Unit, or
 * maps it to a value: an ActionItem, null, or a short label string. The argument it changes can be
 * a Koin module, a navigation argument builder, a JSON configuration builder or a Compose
 * semantics receiver. The only field is kind, so an instance can be invoked any number of times
 * with the same branch chosen each time.
 */
package app.internal

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import kotlinx.serialization.json.JsonBuilder
import app.actions.ActionItem
import app.address2.ProfileFormHelper
import app.actions2.ActionViewModel
import app.welvevia.notification.NotificationBuilders
import app.billing.CheckoutAddressViewModel
import app.camera.snapshot.DetailViewModel
import app.camera.snapshot.PageViewModel
import app.checkout.review.CheckoutReviewViewModel
import app.control.ActionViewModel2
import app.control.ManualUiViewModel
import app.designsystem.ButtonTheme
import app.designsystem.CustomTheme
import app.designsystem.DefaultTheme
import app.designsystem.OutlinedTheme
import app.display.mode.CustomPowerMode
import app.display.mode.HighPowerMode
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import tips.TipsViewModel
import app.favorites.FavoritesViewModel
import app.coroutine4.CleaningCardsScreen
import app.coroutine4.HouseholdDeleteScreen
import app.coroutine4.HouseholdMemberDetailsScreen
import app.coroutine4.HouseholdPrototypeScreen
import app.coroutine4.HouseholdScreen
import app.coroutine4.ManageHouseholdScreen
import app.coroutine4.RoomCleaningScreen
import app.coroutine4.DorreVoScreen
import app.intent.IntentHandler
import app.intent.RegionLocaleResolver
import app.galbevel.LinkServicesAction
import app.galbevel.UnlinkServiceAction
import app.liveactivity.LiveActivityStateMapper
import app.liveupdate.LiveUpdateDataStore
import app.liveupdate.StatePersistence
import app.ui6.OnboardingDoneViewModel
import app.onboarding.OnboardingIntroViewModel
import app.onboarding.OnboardingStepViewModel
import app.onboarding.OnboardingViewModel
import app.onboarding.OnboardingWelcomeViewModel
import app.payment.ui.CheckoutViewModel
import app.payment.ui.PaymentErrorState
import app.payment.ui.PaymentMethodSelector
import app.payment.ui.PaymentMethodsViewModel
import app.program.ManualProgramViewModel
import app.shell.ShellWrapperFinal
import app.shell.ShellWrapperPrimary
import app.shell.ShellWrapperSecondary
import app.shipping.ShippingMethodViewModel
import app.spaces.ui.HomeViewModel
import app.spaces.ui.LoginViewModel
import app.spaces.ui.MissingCountryPicker
import app.spaces.ui.PlayerViewModel
import app.spaces.ui.SpaceListViewModel
import app.api.textKey
import localization.Localization
import app.ui5.CustomInsets
import app.ui5.DefaultInsets
import app.ui5.InsetsProvider
import app.ui5.NoInsets
import app.meatball.ViewModelLoader
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import app.semantics.ContentDescriptions as SemanticsPropertiesKt
import androidx.compose.ui.semantics.contentDescription

// Shared body of several small lambdas (DI modules, navigation arguments,
// semantics and preview labels), selected by [kind].
class LambdaDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Every branch casts p1 with as, so a null or wrongly typed argument throws from the cast
     * instead of returning; callers must pair each kind with the argument type its branch expects.
     */
    override fun invoke(p1: Any?): Any? {
        // kind is matched exactly against 0 to 28; any other value, including negatives, falls
        // through to the heading branch at the end.
        return when (kind) {
        0 -> {
                // The number is both the selector and, through toString, the first constructor
                // argument of the ActionItem, so the item built for 3 carries "3".
                val value = p1 as Int
                // Only 1, 2 and 3 produce an item; 0, 4 or any other number yields null, so
                // callers must handle a null result.
                when (value) {
                    // The label goes through Localization.translate, so its text follows the
                    // current localization; only 2 and 3 pass an icon key, and 1 passes null in
                    // that position.
                    1 -> ActionItem(value.toString(), Localization.translate(textKey("AllowAppControl_DoorClosed")), null)
                    2 -> ActionItem(value.toString(), Localization.translate(textKey("AllowAppControl_StartApp")), "iconRemoteStart")
                    // Example: p1 = 3 gives ActionItem("3", translated "AllowAppControl_AppStart",
                    // "iconPlayPause").
                    3 -> ActionItem(value.toString(), Localization.translate(textKey("AllowAppControl_AppStart")), "iconPlayPause")
                    else -> null
                }
            }
        1 -> {
                // Koin resolves constructor parameters only when an instance is requested, so the
                // order of these registrations does not matter to one another.
                val module = p1 as Module
                // singleOf keeps one shared instance in the Koin container, while each factoryOf
                // below builds a new instance on every resolution.
                module.singleOf(::ActionViewModel)
                module.factoryOf(::ManualProgramViewModel)
                module.factoryOf(::ActionViewModel2)
                module.factoryOf(::ManualUiViewModel)
                module.factoryOf(::FavoritesViewModel)
                module.factoryOf(::TipsViewModel)
                module.factoryOf(::ViewModelLoader)
                Unit
            }
        2 -> {
                // Every type in this branch is registered with factoryOf, so each injection gets a
                // fresh instance and none keeps state between screens.
                val module = p1 as Module
                module.factoryOf(::DetailViewModel)
                module.factoryOf(::OnboardingDoneViewModel)
                module.factoryOf(::OnboardingIntroViewModel)
                module.factoryOf(::OnboardingStepViewModel)
                module.factoryOf(::HomeViewModel)
                module.factoryOf(::LoginViewModel)
                module.factoryOf(::MissingCountryPicker)
                module.factoryOf(::PlayerViewModel)
                module.factoryOf(::SpaceListViewModel)
                module.factoryOf(::OnboardingViewModel)
                module.factoryOf(::OnboardingWelcomeViewModel)
                module.factoryOf(::ShellWrapperFinal)
                module.factoryOf(::ShellWrapperPrimary)
                module.factoryOf(::ShellWrapperSecondary)
                module.factoryOf(::CleaningCardsScreen)
                module.factoryOf(::HouseholdDeleteScreen)
                module.factoryOf(::HouseholdMemberDetailsScreen)
                module.factoryOf(::HouseholdPrototypeScreen)
                module.factoryOf(::HouseholdScreen)
                module.factoryOf(::ManageHouseholdScreen)
                module.factoryOf(::RoomCleaningScreen)
                module.factoryOf(::DorreVoScreen)
                module.factoryOf(::PageViewModel)
                module.factoryOf(::LinkServicesAction)
                module.factoryOf(::UnlinkServiceAction)
                Unit
            }
        3 -> {
                val module = p1 as Module
                // The lambda returns the NotificationBuilders object itself, so every lookup gets
                // that same object rather than a newly built one.
                module.single { NotificationBuilders }
                // These three are singletons, so any state they hold is shared by every component
                // that injects them.
                module.singleOf(::LiveActivityStateMapper)
                module.singleOf(::StatePersistence)
                module.singleOf(::LiveUpdateDataStore)
                Unit
            }
        4 -> {
                val module = p1 as Module
                // Mixes both scopes: PaymentErrorState and IntentHandler are single, so their
                // state outlives and is shared across the view models built fresh by factoryOf
                // here.
                module.factoryOf(::CheckoutViewModel)
                module.factoryOf(::CheckoutAddressViewModel)
                module.factoryOf(::ProfileFormHelper)
                module.factoryOf(::CheckoutReviewViewModel)
                module.factoryOf(::ShippingMethodViewModel)
                module.singleOf(::PaymentErrorState)
                module.factoryOf(::PaymentMethodsViewModel)
                module.factoryOf(::PaymentMethodSelector)
                module.factoryOf(::RegionLocaleResolver)
                module.singleOf(::IntentHandler)
                Unit
            }
        // Kinds 5 to 14 only set the NavType of a navigation argument: 5 and 7 make it a Boolean,
        // and every other kind in that range makes it a String.
        5 -> {
                (p1 as NavArgumentBuilder).type = NavType.BoolType
                Unit
            }
        6 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
        7 -> {
                (p1 as NavArgumentBuilder).type = NavType.BoolType
                Unit
            }
        8 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
        9 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
        10 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
        11 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
        12 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
        13 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
        14 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
        // With ignoreUnknownKeys set, a Json built from this builder skips input keys that have no
        // matching property instead of throwing during decoding.
        15 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
        // Passes the receiver and a fixed text to setContentDescription of the imported
        // ContentDescriptions, which is aliased here as SemanticsPropertiesKt.
        16 -> {
                SemanticsPropertiesKt.setContentDescription(p1 as SemanticsPropertyReceiver, "Custom icon decription")
                Unit
            }
        17 -> {
                val style = p1 as ButtonTheme
                // The is checks run in order and the first match wins; any ButtonTheme that is
                // none of the three listed types maps to "Unknown", so an OutlinedTheme instance
                // yields "Outlined".
                when (style) {
                    is DefaultTheme -> "Default"
                    is OutlinedTheme -> "Outlined"
                    is CustomTheme -> "Custom"
                    else -> "Unknown"
                }
            }
        18 -> {
                // Same mapping as kind 17, so both kinds return identical labels for the same
                // theme.
                val style = p1 as ButtonTheme
                when (style) {
                    is DefaultTheme -> "Default"
                    is OutlinedTheme -> "Outlined"
                    is CustomTheme -> "Custom"
                    else -> "Unknown"
                }
            }
        // Kinds 19 to 23 all apply the same fixed "Custom" text through the aliased
        // setContentDescription and return Unit.
        19 -> {
                SemanticsPropertiesKt.setContentDescription(p1 as SemanticsPropertyReceiver, "Custom")
                Unit
            }
        20 -> {
                SemanticsPropertiesKt.setContentDescription(p1 as SemanticsPropertyReceiver, "Custom")
                Unit
            }
        21 -> {
                SemanticsPropertiesKt.setContentDescription(p1 as SemanticsPropertyReceiver, "Custom")
                Unit
            }
        22 -> {
                SemanticsPropertiesKt.setContentDescription(p1 as SemanticsPropertyReceiver, "Custom")
                Unit
            }
        23 -> {
                SemanticsPropertiesKt.setContentDescription(p1 as SemanticsPropertyReceiver, "Custom")
                Unit
            }
        24 -> {
                p1 as String
                Unit
            }
        25 -> {
                val style = p1 as PowerModeSetting
                // Maps a power mode to a short label by type; a PowerModeSetting of any other type
                // gives "Unknown", so a HighPowerMode instance yields "High".
                when (style) {
                    is LowPowerMode -> "Low"
                    is HighPowerMode -> "High"
                    is CustomPowerMode -> "Custom"
                    else -> "Unknown"
                }
            }
        26 -> {
                val thePadding = p1 as InsetsProvider
                // Same pattern for insets: DefaultInsets gives "Default", NoInsets gives "None",
                // CustomInsets gives "Custom", and anything else gives "Unknown".
                when (thePadding) {
                    is DefaultInsets -> "Default"
                    is NoInsets -> "None"
                    is CustomInsets -> "Custom"
                    else -> "Unknown"
                }
            }
        // Kinds 27 and 28 both mark the node as invisible to accessibility services, so screen
        // readers skip it while it still draws on screen.
        27 -> {
                (p1 as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }
        28 -> {
                (p1 as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }
        else -> {
                (p1 as SemanticsPropertyReceiver).heading()
                // Reached for every kind not matched above, such as 29 or -1, after the receiver
                // is marked as a heading for accessibility navigation; it returns Unit like the
                // other branches that change their argument.
                Unit
            }
        }
    }
}
