/*
 * A single Function1 whose constructor selector decides, on each call, which of many unrelated
 * one-argument behaviours runs: Compose semantics setup, WebView setup, Koin module registration,
 * kotlinx.serialization Json configuration, form-field validation and small value mappings. Each
 * branch casts the untyped argument to the type it expects, so passing the wrong type for a
 * selector throws ClassCastException. Branches that configure their receiver return Unit,
 * validators return a ValidationResult or null, and mappers return the mapped value. The only
 * state is the immutable selector, so one instance can be reused across calls.
 */
package app.di.lambdas

import androidx.compose.ui.semantics.heading
import android.location.Location
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.api.ApiResponseEmpty
import app.api.Keys
import atd.l.ChallengeResult
import atd.l.ChallengeResultCompleted
import com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase.ChangeToEcoProgramUsecase
import com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase.ChangeToEcoProgramWithDelayStartUsecase
import com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase.ResumeStartOrDelayStartUseCase
import app.config8.Dispatcher
import app.program.ProgramId as ProgramIdHolder
import app.warranty.interstitial.WarrantyInterstitialViewModel
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.serializer
import app.meatball.ViewModelLoader
import app.cloud.model.ConnectionErrorAppliance
import app.cloud.model.GeneralErrorAppliance
import app.cloud.model.LocalOtaAppliance
import app.cloud.model.MigratedAppliance
import app.cloud.model.OtaAfterRegistrationAppliance
import app.cloud.model.UnregisteredAppliance
import app.navigation16.EmptyNavigationScreen
import app.nudge.DishwasherEcoNudgeController
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import app.productdetails.ProductDetailsViewModel
import app.appliance2.ProductsViewModel
import app.reader.FavoriteEditViewModel
import app.provisioning.model.Observer
import app.screens2.CharCaseUtil
import co.HourOption
import co.MinuteOption
import tips.TipsViewModel
import appliance.config.ValidationResult
import validators.Validators
import app.viewmapper.ApplianceSection
import warranty.ExtendedWarrantyViewModel
import warranty.WarrantyDetailsViewModel
import warranty.WarrantyInfoViewModel
import warranty.WarrantyInfosListViewModel

/** Shared function object; [selector] picks which behaviour [invoke] runs. */
class LambdaDispatcher(@JvmField val selector: Int) : Function1<Any?, Any?> {
    /**
     * Any selector outside 0 to 28 falls through to the else branch, which marks the receiver as a
     * semantic heading.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        // Selectors 0 to 4 only cast the argument to SemanticsPropertyReceiver and set no
        // property, so they yield Unit.
        0 -> Unit.apply { p1 as SemanticsPropertyReceiver }

        1 -> Unit.apply { p1 as SemanticsPropertyReceiver }

        2 -> Unit.apply { p1 as SemanticsPropertyReceiver }

        3 -> Unit.apply { p1 as SemanticsPropertyReceiver }

        4 -> Unit.apply { p1 as SemanticsPropertyReceiver }

        5 -> Unit.apply { (p1 as WebView).settings.javaScriptEnabled = true }

        // factoryOf builds a new instance on each resolution and resolves constructor parameters
        // from Koin, while singleOf shares one controller instance across all injections.
        6 -> Unit.apply {
            (p1 as Module).apply {
                singleOf(::DishwasherEcoNudgeController)
                factoryOf(::ChangeToEcoProgramUsecase)
                factoryOf(::ChangeToEcoProgramWithDelayStartUsecase)
                factoryOf(::ResumeStartOrDelayStartUseCase)
            }
        }

        // Destructures the entry and pairs its hour with every minute, e.g. 8 mapped to [0, 30]
        // gives [(8, 0), (8, 30)]; an empty minute list yields an empty list.
        7 -> (p1 as Map.Entry<HourOption, List<MinuteOption>>)
            .let { (hour, minute) -> minute.map { hour to it } }

        8 -> Unit.apply {
            (p1 as Module).apply {
                // Dispatcher and TipsViewModel are built with no-argument constructors, and
                // EmptyNavigationScreen is a single, so one instance is shared.
                factory<Dispatcher> { _ -> Dispatcher() }
                factoryOf(::FavoriteEditViewModel)
                factory<TipsViewModel> { _ -> TipsViewModel() }
                single<EmptyNavigationScreen> { _ -> EmptyNavigationScreen() }
                factoryOf(::WarrantyInfoViewModel)
                factoryOf(::WarrantyDetailsViewModel)
                factoryOf(::WarrantyInfosListViewModel)
                factoryOf(::ExtendedWarrantyViewModel)
                factoryOf(::ViewModelLoader)
                factoryOf(::ProductsViewModel)
                factoryOf(::ProductDetailsViewModel)
                factoryOf(::WarrantyInterstitialViewModel)
            }
        }

        9 -> Unit.apply {
            (p1 as JsonBuilder).apply {
                // ignoreUnknownKeys skips JSON fields that have no matching property, and
                // coerceInputValues replaces null or unknown enum values with the property default
                // for non-nullable properties that have one.
                ignoreUnknownKeys = true
                coerceInputValues = true
                serializersModule = SerializersModule {
                    // Registers six concrete subclasses under Observer, so decoding an Observer
                    // uses the class discriminator to pick the concrete type; a discriminator
                    // naming an unregistered type fails to decode.
                    polymorphic(Observer::class) {
                        subclass(MigratedAppliance::class, serializer<MigratedAppliance>())
                        subclass(GeneralErrorAppliance::class, GeneralErrorAppliance.serializer())
                        subclass(LocalOtaAppliance::class, LocalOtaAppliance.serializer())
                        subclass(UnregisteredAppliance::class, UnregisteredAppliance.serializer())
                        subclass(OtaAfterRegistrationAppliance::class, OtaAfterRegistrationAppliance.serializer())
                        subclass(ConnectionErrorAppliance::class, ConnectionErrorAppliance.serializer())
                    }
                }
            }
        }

        // Passes the first character through CharCaseUtil.capitalize; an empty string comes back
        // unchanged because replaceFirstChar has no character to transform.
        10 -> (p1 as String).replaceFirstChar { CharCaseUtil.capitalize(it) }

        11 -> (p1 as String).replaceFirstChar { CharCaseUtil.capitalize(it) }

        // Selectors 12 to 19 share one pattern: null when the Validators check passes, otherwise a
        // ValidationResult with a Keys translation key and an isError flag.
        12 -> (p1 as String).let {
            if (!Validators.email.invoke(it))
                ValidationResult(Keys.keyOf("Error_InvalidEmailOrPassword"), isError = false)
            else null
        }

        13 -> (p1 as String).let {
            if (!Validators.password.invoke(it))
                ValidationResult(Keys.keyOf("Error_InvalidEmailOrPassword"), isError = false)
            else null
        }

        14 -> (p1 as String).let {
            if (!Validators.required.invoke(it))
                ValidationResult(Keys.keyOf("AccountManagement_EnterName_Instruction"), isError = false)
            else null
        }

        15 -> (p1 as String).let {
            if (!Validators.lengthLimit.invoke(it))
                ValidationResult(Keys.keyOf("FormError_TooManyLetters"), isError = true)
            else null
        }

        16 -> (p1 as String).let {
            if (!Validators.lengthLimit.invoke(it))
                ValidationResult(Keys.keyOf("FormError_TooManyLetters"), isError = true)
            else null
        }

        17 -> (p1 as String).let {
            if (!Validators.phoneNumber.invoke(it))
                ValidationResult(Keys.keyOf("ValidationError_PhoneNumber"), isError = true)
            else null
        }

        18 -> (p1 as String).let {
            // The required check runs first, so a name that fails it gets the instruction key, and
            // nameFormat is applied only after required passes.
            if (!Validators.required.invoke(it))
                ValidationResult(Keys.keyOf("AccountManagement_EnterName_Instruction"), isError = false)
            else if (!Validators.nameFormat.invoke(it))
                ValidationResult(Keys.keyOf("AccountManagement_Name_Error"), isError = true)
            else null
        }

        19 -> (p1 as String).let {
            if (!Validators.required.invoke(it))
                ValidationResult(Keys.keyOf("AccountManagement_EnterName_Instruction"), isError = false)
            else if (!Validators.nameFormat.invoke(it))
                ValidationResult(Keys.keyOf("ProductSetup_Name_Body"), isError = true)
            else null
        }

        // Always returns a non-null ValidationResult with the same key; only isError tells the
        // caller whether the product name passed.
        20 -> {
            val str = p1 as String
            if (!Validators.productName.invoke(str))
                ValidationResult(Keys.keyOf("ProductSetup_Name_Body"), isError = true)
            else
                ValidationResult(Keys.keyOf("ProductSetup_Name_Body"), isError = false)
        }

        21 -> {
            // The cast is the only check: a non-String throws ClassCastException, and any String
            // yields null, which the other validators return on success.
            p1 as String
            null
        }

        // Unlike selector 9, this Json setup only ignores unknown keys and registers no
        // polymorphic serializers.
        22 -> Unit.apply {
            (p1 as JsonBuilder).apply { ignoreUnknownKeys = true }
        }

        23 -> ChallengeResult.a(p1 as Location)
        24 -> ChallengeResultCompleted.a(p1 as Location)
        // Controls maps to 0, Options to 1, and every other section to 3.
        25 -> when (p1 as ApplianceSection) {
            ApplianceSection.Controls -> 0
            ApplianceSection.Options -> 1
            else -> 3
        }

        // True for every program id except the value of MachineSettingsHiddenTests.
        26 -> (p1 as String) != ProgramIdHolder.MachineSettingsHiddenTests.value
        27 -> Unit.apply {
            // kotlinx.coroutines on the JVM uses this exception type for cancellation, so inside a
            // coroutine an unsuccessful response is handled as cancellation rather than as an
            // ordinary failure.
            if (!(p1 as ApiResponseEmpty).success) throw CancellationException("api failed")
        }

        28 -> Unit.apply {
            (p1 as JsonBuilder).apply { ignoreUnknownKeys = true }
        }

        else -> Unit.apply { (p1 as SemanticsPropertyReceiver).heading() }
    }
}
