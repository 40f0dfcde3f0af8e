/*
 * Packs many small one-argument callbacks into one class. The constructor fixes kind, which picks
 * the branch, and payload, the value the callback captured. invoke's argument p1 is the value
 * supplied at call time. Branches fall into a few groups: reducers that return a copy of p1 with
 * one field taken from payload, handlers that pass p1 on to a view model or input model, semantics
 * and header builders that write into p1, equality tests, and descriptor element labels. Each
 * branch casts both values to its own types, so a kind paired with a mismatched payload fails with
 * ClassCastException on invoke.
 */
package app.mapping3

import app.hood.autofan.AutoFanSpeedSelection as DispatchLambda
import app.hoodautobreeze.AutoBreezeToggle as ApplianceRemoval
import app.hoodautobreeze.HoodAutoBreezeViewModel as ApplianceRemovalViewModel
import app.appliance2.ApplianceLoader
import app.appliance2.ProductsViewModel
import app.galrora.TankSide as PelrovoTank
import app.pelrovo.ui2.PelrovoViewState as ApplianceLiquidTank
import app.pelrovo.ui2.PelrovoDisabledViewState
import app.pelrovo.ui2.PelrovoTankSettingsState
import app.galrora.DetergentMode as TankSide
import app.galrora.TankSide as ApplianceFlag
import app.pelrovo.PelrovoSteps as DisabledReason
import app.badge.BadgeModel
import app.card.CardModel
import app.cleaning.AppInfo
import cleaning.ApplianceWrapper2 as ApplianceWrapper
import cleaning.Fit
import app.cleaning.Platform
import app.cleaning3.AltaRoHolder
import app.hood.autofan.HoodAutoFanSpeedViewModel
import appliance.AutoFanSpeed as FanSpeed
import app.icon.IconModel
import app.input.InputDialogModel
import app.input.InputFieldModel
import app.mapping.TermsResponse
import app.network.HttpClientProvider
import app.scheduler.info.MultiZoneCheckOutput
import app.scheduler.info.SchedulerInfo
import wellbeing.MelroZa
import wellbeing.DustFilterState
import wellbeing.ListItemState
import wellbeing.WellbeingDehumidifier
import app.zones.Zone
import app.mapping3.ViewModelJobs as StatefulViewModel
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import io.ktor.http.HeadersBuilder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import codec.enums.EnumEntriesHolder as y_2
import androidx.compose.ui.semantics.contentDescription

class SwitchFunction1(
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Kinds 0 through 28 each have a branch. Any other value, negative ones included, falls to
        // else, which builds the same element label as kind 11 from a
        // PluginGeneratedSerialDescriptor.
        return when (kind) {
            0 -> {
                // The Boolean from the caller is only type-checked; the launched toggle work
                // receives just the view model.
                p1 as Boolean
                val viewModel = payload as ApplianceRemovalViewModel
                StatefulViewModel.launch(viewModel, ApplianceRemoval(viewModel, null))
                Unit
            }
            1 -> {
                val speed = p1 as FanSpeed
                val viewModel = payload as HoodAutoFanSpeedViewModel
                // The chosen speed travels inside the DispatchLambda, together with selector 7 and
                // the view model, and is sent through the view model's own send.
                viewModel.send(DispatchLambda(7, speed, viewModel))
                Unit
            }
            2 -> {
                // The previous state is discarded; the result is a fresh disabled state built only
                // from the reason in payload.
                p1 as PelrovoDisabledViewState
                PelrovoDisabledViewState(payload as DisabledReason)
            }
            3 -> {
                // The cast accepts null; whatever the old state was, payload becomes the new
                // state.
                p1 as ApplianceLiquidTank?
                payload as ApplianceLiquidTank
            }
            4 -> {
                val state = p1 as PelrovoTankSettingsState
                // Picking a tank type also closes the change-liquid dialog, in one copy, so the
                // other settings fields carry over.
                val changeLiquidState = state.changeLiquidState.copy(shouldShowDialog = false)
                state.copy(tankType = payload as ApplianceFlag, changeLiquidState = changeLiquidState)
            }
            5 -> {
                val state = p1 as PelrovoTankSettingsState
                // Only the selected mode inside changeLiquidState changes; the dialog flag and
                // tank type stay as they were.
                state.copy(changeLiquidState = state.changeLiquidState.copy(selectedMode = payload as TankSide))
            }
            6 -> {
                p1 as PelrovoTankSettingsState
                // Settings reset to a new state for the given tank side, and the old fields of p1
                // are dropped.
                PelrovoTankSettingsState(payload as PelrovoTank)
            }
            7 -> {
                p1 as SchedulerInfo
                payload as SchedulerInfo
            }
            8 -> {
                val a = p1 as SchedulerInfo
                val output = payload as MultiZoneCheckOutput
                // Maps the check output onto two flags: shouldCheckStateUtility goes to
                // isCountryUtility, and showCheckUtility goes to companyCheckFalseState.
                a.copy(isCountryUtility = output.shouldCheckStateUtility, companyCheckFalseState = output.showCheckUtility)
            }
            9 -> {
                // Compares by id only, and null is allowed on either side. Two nulls give true,
                // and a null zone matches only when the other id is also null.
                val id = (p1 as Zone?)?.id
                val other = payload as Zone?
                id == other?.id
            }
            10 -> {
                // Same null-tolerant comparison as kind 9, applied to the terms key.
                val key = (p1 as TermsResponse?)?.key
                val other = payload as TermsResponse?
                key == other?.key
            }
            11 -> {
                val index = p1 as Int
                val descriptor = payload as SerialDescriptor
                "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
            }
            // For an index i this yields "elementName: serialName" of that element's descriptor.
            12 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = (payload as BadgeModel).contentDescription
                // heading() also marks the node as a heading, so accessibility services treat the
                // badge text as a section title; kind 13 sets only the description.
                receiver.heading()
                Unit
            }
            13 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = (payload as IconModel).contentDescription
                Unit
            }
            14 -> {
                val text = p1 as String
                (payload as InputFieldModel).onValueChange(text)
                Unit
            }
            15 -> {
                val text = p1 as String
                (payload as InputDialogModel).onValueChange(text)
                Unit
            }
            16 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val card = payload as CardModel
                // Title and subtitle are read as one phrase joined by ", ". For example, title
                // "Oven" and subtitle "Idle" are read as "Oven, Idle".
                receiver.contentDescription = "${card.title}, ${card.subtitle}"
                Unit
            }
            17 -> {
                val query = p1 as String
                val self = payload as ProductsViewModel
                // Each new query starts a load through ViewModelJobs.execute, with the query
                // captured in the ApplianceLoader.
                StatefulViewModel.execute(self, ApplianceLoader(self, query, null))
                Unit
            }
            18 -> {
                val builder = p1 as HeadersBuilder
                // The brand is read from app config each time a request is built, so a brand
                // change affects later requests. The name is lowercased before it goes into the
                // Context-Brand header.
                val brand = (payload as HttpClientProvider).appConfig.value.brandConfig.currentBrand().name.lowercase()
                builder.append("Context-Brand", brand)
                Unit
            }
            // Kinds 19 through 27 are one-field reducers: they copy p1 with payload placed in the
            // named field.
            19 -> (p1 as WellbeingDehumidifier).copy(status = payload as MelroZa)
            20 -> (p1 as WellbeingDehumidifier).copy(dustFilterState = payload as DustFilterState)
            21 -> (p1 as ApplianceWrapper).copy(appInfo = payload as AppInfo)
            22 -> (p1 as ApplianceWrapper).copy(platform = payload as Platform)
            23 -> (p1 as ApplianceWrapper).copy(fit = payload as Fit)
            // Takes only fit from the wrapper held in payload; all other fields come from p1.
            24 -> (p1 as ApplianceWrapper).copy(fit = (payload as ApplianceWrapper).fit)
            25 -> {
                val self = p1 as ApplianceWrapper
                val dockStatus = self.dockStatus
                // A wrapper without dock status keeps null. Otherwise only voiceVolume is
                // replaced, and a null payload is stored as null.
                self.copy(dockStatus = dockStatus?.copy(voiceVolume = payload as Int?))
            }
            26 -> {
                val self = p1 as ApplianceWrapper
                val dockStatus = self.dockStatus
                self.copy(dockStatus = dockStatus?.copy(dndModeEnabled = payload as Boolean?))
            }
            27 -> (p1 as ListItemState).copy(sessionHolder = payload as AltaRoHolder)
            28 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Copies the annotations held by the payload onto the class descriptor being
                // built.
                builder.annotations = (payload as y_2).annotations
                Unit
            }
            else -> {
                val i = p1 as Int
                val self = payload as PluginGeneratedSerialDescriptor
                "${self.getElementName(i)}: ${self.getElementDescriptor(i).serialName}"
            }
        }
    }
}
