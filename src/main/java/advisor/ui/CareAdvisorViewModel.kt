/*
 * Drives a stepwise laundry advisor: it fetches clothing types, then colors, then dirtiness levels
 * for the selected appliance, then asks for suggested settings and can send them back to the
 * appliance. Each fetch or send goes through buildRequest, which attaches the appliance id,
 * headline, selections and error handler. Results are written into the shared AdvisorState through
 * updateState, and navigation events go out on eventChannel. The steps chain forward:
 * loadClothingTypes calls loadDirtiness when there are no colors, and loadDirtiness calls
 * loadSuggestedSettings when there are no dirtiness levels. Each step reads the earlier picks back
 * through selectedType, selectedColor and selectedDirtiness.
 */
package advisor.ui

import analytics.AdvisorAnalyticsEvent
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import checks.isPoweredOff
import app.advisor.network.CallContext
import clothing.ClothingCategory
import app.advisor.network.ClothingDirtiness
import app.advisor.network.ClothingType
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.AdvisorAnalyticsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.CareAdvisorSupportedUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchAdvisorSuggestedSettingsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingColorsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingDirtinessUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingTypesUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.SendAdvisorSuggestedSettingsUseCase
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand
import command.PowerCommand
import app.viewmodel2.FlowViewModel
import app.config8.Dispatcher
import advisor.ui.AdvisorFavorite as Favorite
import componentvalue.OptionKey as SettingKey
import app.stepper.StepperLogger
import app.appliance13.ApplianceModel
import app.navigation13.CareAdvisorClothingColorDestination
import navigation.CareAdvisorDestination
import app.navigation13.CareAdvisorStep
import navigation.CareAdvisorStepDestination
import app.navigation5.ShortcutNavigator as ReservedDestinationTwo
import org.koin.core.context.GlobalContext
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import power.PowerState
import appliance.clean.CommandQueue
import app.advisor.FetchAdvisorSuggestedSettingsInput
import app.advisor.FetchClothingColorsParams
import app.advisor.FetchClothingDirtinessUseCaseInput
import app.connectivity2.FeatureArea
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.state.Navigate as NavigationEvent
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import advisor.ui.CareAdvisorListItem2 as CareAdvisorListItem
import app.appliance.settings.UserSelection
import app.appliance28.FavoriteMapper
import shared.StateUpdateTarget
import shared.colorLabel
import shared.createUseCase
import shared.currentState
import shared.dirtinessLabel
import shared.typeLabel
import state.CareAppState
import app.api.Keys
import tracking.selectionsEntry
import checkout.StatefulViewModel
import app.ui.lambdas.LambdaDispatcher
import app.navigation13.CareAdvisorClothingColorDestination.INSTANCE as CareAdvisorClothingColorDestination

/**
 * Care Advisor flow: clothing type, clothing color, clothing dirtiness and suggested settings.
 * The color and dirtiness steps are skipped when the backend offers no choices for them.
 */
public class CareAdvisorViewModel(
  dispatcher: Dispatcher,
  public val appContext: FlowViewModel,
  public val executeCommand: SendExecuteCommand,
  public val fetchClothingTypes: FetchClothingTypesUseCase,
  public val fetchClothingColors: FetchClothingColorsUseCase,
  public val fetchClothingDirtiness: FetchClothingDirtinessUseCase,
  public val fetchSuggestedSettings: FetchAdvisorSuggestedSettingsUseCase,
  public val careAdvisorSupported: CareAdvisorSupportedUseCase,
  public val sendSuggestedSettings: SendAdvisorSuggestedSettingsUseCase,
  public val advisorAnalytics: AdvisorAnalyticsUseCase,
  public val eventChannel: ReservedDestinationTwo,
  public val stringResolver: LabelResolver,
  public val applianceStore: StepperLogger,
) : StatefulViewModel<AdvisorState>(
  AdvisorState(
    false,
    "",
    emptyList(),
    ClothingCategory.ALL,
    "",
    emptyMap(),
    0,
    emptyList(),
    0,
    emptyList(),
    0,
    emptyList(),
    emptyList(),
    emptyList(),
    null,
    "",
    "",
    false,
  ),
  dispatcher,
  1,
) {
  /**
   * These texts are looked up once, when the view model is built, not each time they are read.
   */
  public val titleText: String = ResourceStrings.getStringOf(Keys.of("CareAdvisor_Title"))
  public val introText: String = ResourceStrings.getStringOf(Keys.of("CareAdvisor_Intro"))
  public val getStartedText: String = ResourceStrings.getStringOf(Keys.of("GetStarted_Button"))
  public val nextButtonText: String = ResourceStrings.getStringOf(Keys.of("Next_Button"))

  /**
   * Resolved from Koin's global container during construction, so Koin must already be started
   * when this view model is created.
   */
  public val stateSink: CommandQueue = GlobalContext.get().get()

  /** The intro screen's body under its title. */
  public val bodyText: String get() = introText

  public val strings: LabelResolver get() = stringResolver

  fun selectedAppliance(): ApplianceModel? = currentAppliance()

  /**
   * Throws ClassCastException if the app state is not a CareAppState. It returns null when nothing
   * is selected or when the selection is not an ApplianceModel.
   */
  fun currentAppliance(): ApplianceModel? =
    (appContext.getState() as CareAppState).applianceSession.selection.current() as? ApplianceModel

  /**
   * Wraps a use case with applianceStore as its error handler, the current appliance id ("" when
   * none is selected) and the Care feature area. The data map carries the headline and the current
   * selections as they are at call time.
   */
  fun buildRequest(handler: FlowEventHandler<*, *>) =
    handler.createUseCase(
      errorHandler = applianceStore,
      applianceId = currentAppliance()?.getId() ?: "",
      data = mapOf("SELECTION_HEADLINE" to uiState.value.headline, selectionsEntry(uiState.value.selections)),
      featureArea = FeatureArea.Care,
    )

  suspend fun loadClothingTypes() {
    // Without a selected clothing type nothing is fetched and no state changes.
    val clothingType = selectedType() ?: return
    when (
      val res = buildRequest(fetchClothingColors).invoke(
        FetchClothingColorsParams(uiState.value.applianceId, clothingType),
      )
    ) {
      is Success -> {
        val colors = res.value as List<CallContext>
        if (colors.isEmpty()) {
          // With no colors, the flow goes straight to dirtiness. It passes CLOTHING_TYPE as the
          // destination, which loadDirtiness rewrites if dirtiness is skipped as well.
          loadDirtiness(CareAdvisorDestination(CareAdvisorStep.CLOTHING_TYPE))
        } else {
          // The colors are stored before showStep, whose preselection reads the first option from
          // the current state.
          updateState { it.copy(colors = colors) }
          showStep(AdvisorStep.CLOTHING_COLOR, animated = true)
          handleNavigation(NavigationEvent(CareAdvisorClothingColorDestination), eventChannel)
        }
      }
      is Failure -> {
        // A failed color fetch clears loading and shows a generic error, but leaves the screen
        // where it is.
        updateState { it.copy(isLoading = false) }
        emitEvent(SnackbarMessage(ResourceStrings.getStringOf(Keys.of("Error_SomethingWentWrong_Title")), SnackbarType.ERROR))
      }
    }
  }

  /**
   * onDock runs exactly once at the end of both the failure path and the success path. The
   * snackbar is emitted before it runs.
   */
  suspend fun applySuggestedSettings(onDock: suspend () -> Unit) {
    updateState { it.copy(isLoading = true) }
    // Each key/value pair in selections becomes one UserSelection in the request.
    when (buildRequest(sendSuggestedSettings).invoke(uiState.value.selections.map { UserSelection(it.key, it.value) })) {
      is Success -> {
        with(uiState.value) {
          advisorAnalytics.invoke(AdvisorAnalyticsEvent(
            category = category.name,
            type = clothingTypes().getOrNull(selectedTypeIndex)?.name ?: "-",
            color = colors.getOrNull(selectedColorIndex)?.name ?: "-",
            dirtiness = dirtinesses.getOrNull(selectedDirtinessIndex)?.name ?: "-",
            selections = selections,
          ))
        }
      }
      is Failure -> {
        updateState { it.copy(isLoading = false) }
        emitEvent(SnackbarMessage(ResourceStrings.getStringOf(Keys.of("Snackbar_CantApply_Err")), SnackbarType.ERROR))
        // On failure, suggestionsApplied stays unchanged and no analytics event is sent.
        onDock()
        return
      }
    }
    updateState { it.copy(isLoading = false) }
    // Loading is cleared and suggestionsApplied is set only after a successful send.
    updateState { it.copy(suggestionsApplied = true) }

    emitEvent(SnackbarMessage(ResourceStrings.getStringOf(Keys.of("Snackbar_Advisor_Applied")), SnackbarType.CHECK))

    onDock()
  }

  suspend fun loadDirtiness(next: StateUpdateTarget) {
    val clothingType = selectedType() ?: return
    when (
      val res = buildRequest(fetchClothingDirtiness).invoke(
        FetchClothingDirtinessUseCaseInput(uiState.value.applianceId, clothingType, selectedColor()),
      )
    ) {
      is Success -> {
        val dirtinesses = res.value as List<ClothingDirtiness>
        // When dirtiness levels exist, the flow stops at the dirtiness step. An empty list falls
        // through to the suggested settings.
        if (dirtinesses.isNotEmpty()) {
          updateState { it.copy(dirtinesses = dirtinesses) }
          showStep(AdvisorStep.CLOTHING_DIRTINESS, animated = true)
          handleNavigation(NavigationEvent(CareAdvisorDestination()), eventChannel)
          return
        }
      }
      is Failure -> {
        updateState { it.copy(isLoading = false) }
        emitEvent(SnackbarMessage(ResourceStrings.getStringOf(Keys.of("Error_SomethingWentWrong_Title")), SnackbarType.ERROR))
        return
      }
    }
    // Example: loadClothingTypes passes CareAdvisorDestination(CLOTHING_TYPE) when there are no
    // colors. That becomes CareAdvisorStepDestination(CLOTHING_COLOR) here, so the suggestions
    // screen is reached through the color-step destination. Any other target is passed on
    // unchanged.
    val suggestionsNext = when (next is CareAdvisorDestination) {
      true -> CareAdvisorStepDestination(CareAdvisorStep.CLOTHING_COLOR)
      false -> next
    }
    loadSuggestedSettings(suggestionsNext)
  }

  suspend fun loadSuggestedSettings(next: StateUpdateTarget) {
    val currentClothingType = selectedType()
    if (currentClothingType == null) {
      return
    }
    // Turns the appliance on before its suggested settings are fetched.
    val appliance = currentAppliance()
    // The power command is sent only when the appliance is connected and reports power off. Its
    // result is not used, and the settings fetch goes ahead either way.
    if (appliance != null && appliance.isConnected() && isPoweredOff(appliance.getPowerState())) {
      executeCommand.invoke(PowerCommand(appliance, PowerState.ON))
    }
    // The id, dirtiness and color are read before the request is sent.
    val applianceId = uiState.value.applianceId
    val currentClothingDirtiness = selectedDirtiness()
    val currentClothingColor = selectedColor()
    val res = buildRequest(fetchSuggestedSettings).invoke(
      FetchAdvisorSuggestedSettingsInput(
        type = currentClothingType,
        color = currentClothingColor,
        dirtiness = currentClothingDirtiness,
        applianceId = applianceId,
      ),
    )
    when (res) {
      is Success -> {
        val settings = res.value as List<SuggestedSetting>
        // Builds a comma-separated summary from the labels that are present. For example, a type
        // label resolving to "Shirts", no color and a dirtiness resolving to "Light" give "Shirts,
        // Light". Labels that resolve to null or to an empty string are dropped.
        val summary = listOfNotNull(
          typeLabel(currentClothingType),
          selectedColor()?.let { colorLabel(it) },
          selectedDirtiness()?.let { dirtinessLabel(it) },
        )
          .mapNotNull { ResourceStrings.getStringOf(it) }
          .filter { it.isNotEmpty() }
          .joinToString(separator = ", ")
        updateState { it.copy(suggestedSettings = settings, summary = summary) }
        // After the settings and summary are stored, the favorite built from the state's items is
        // pushed to the command queue.
        loadClothingItems()
      }
      is Failure -> {
        updateState { it.copy(isLoading = false) }
        emitEvent(SnackbarMessage(ResourceStrings.getStringOf(Keys.of("Error_SomethingWentWrong_Title")), SnackbarType.ERROR))
        // A failed fetch returns before navigating, so next is used only on success.
        return
      }
    }
    handleNavigation(NavigationEvent(next), eventChannel)
  }

  /**
   * Same lookup as currentAppliance, but it returns the selection without narrowing it to
   * ApplianceModel.
   */
  fun getCurrentAppliance(): Appliance? =
    (appContext.getState() as CareAppState).applianceSession.selection.current()

  /**
   * Returns null when no index is stored for the color step or when the stored index is outside
   * the colors list.
   */
  fun selectedColor(): CallContext? {
    val index = currentState(this).selectedIndex(AdvisorStep.CLOTHING_COLOR) ?: return null
    return currentState(this).colors.getOrNull(index)
  }

  /**
   * Returns null when no dirtiness index is stored or when the stored index is outside the
   * dirtinesses list.
   */
  fun selectedDirtiness(): ClothingDirtiness? {
    val index = currentState(this).selectedIndex(AdvisorStep.CLOTHING_DIRTINESS) ?: return null
    return currentState(this).dirtinesses.getOrNull(index)
  }

  /**
   * Returns null when no type index is stored or when the stored index is outside the list from
   * clothingTypes().
   */
  fun selectedType(): ClothingType? {
    val index = currentState(this).selectedIndex(AdvisorStep.CLOTHING_TYPE) ?: return null
    return currentState(this).clothingTypes().getOrNull(index)
  }

  fun getStepTitle(type: AdvisorStep): String = when (type) {
    // Only a tumble dryer gets the drying prompt. Other appliances, or no appliance at all, get
    // the general question.
    AdvisorStep.CLOTHING_TYPE -> when (getCurrentAppliance()?.getType()) {
      ApplianceType.TumbleDryer -> ResourceStrings.getStringOf(Keys.of("Advisor_Dry_Short"))
      else -> ResourceStrings.getStringOf(Keys.of("Advisor_What"))
    }
    AdvisorStep.CLOTHING_COLOR -> ResourceStrings.getStringOf(Keys.of("Advisor_Color"))
    AdvisorStep.CLOTHING_DIRTINESS -> ResourceStrings.getStringOf(Keys.of("Advisor_Dirt"))
    AdvisorStep.SUGGESTED_SETTINGS -> ResourceStrings.getStringOf(Keys.of("SuggestedSettings_Title_Long"))
  }

  /**
   * Only the clothing-type step has labels: one per category, in the state's order. Every other
   * step returns an empty list.
   */
  fun getTypeLabels(type: AdvisorStep): List<String> = when (type) {
    AdvisorStep.CLOTHING_TYPE -> uiState.value.categories.map {
      when (it) {
        ClothingCategory.ALL -> Keys.of("CareAdvisor_Cat_All")
        ClothingCategory.EVERYDAY_CARE -> Keys.of("CareAdvisor_Cat_Everyday")
        ClothingCategory.DELICATES -> Keys.of("CareAdvisor_Cat_Delicates")
        ClothingCategory.SPORT -> Keys.of("CareAdvisor_Cat_Sport")
        ClothingCategory.HOME_COMFORT -> Keys.of("CareAdvisor_Cat_Home")
        ClothingCategory.SPECIAL_CARE -> Keys.of("CareAdvisor_Cat_Special")
      }
    }.map(ResourceStrings::getStringOf)
    else -> emptyList()
  }

  suspend fun loadClothingItems() {
    val request = uiState.value.items.map {
      CareAdvisorListItem(
        label = if (it.key.equals(SettingKey.Program.key, ignoreCase = true)) uiState.value.programs.firstOrNull()?.label.orEmpty() else "",
        key = it.key,
        value = it.value,
      )
    }
    // The mapper is chosen by appliance type, with Unsupported when no appliance is selected. The
    // mapped favorite is submitted to stateSink, and no result is returned to the caller.
    FavoriteMapper.forType(
      aiType = getCurrentAppliance()?.getType() ?: ApplianceType.Unsupported,
    ).map(Favorite(
      label = uiState.value.programs.firstOrNull()?.label.orEmpty(),
      items = request,
    ), getCurrentAppliance()?.getId() ?: "")
      .let { stateSink.submit(it) }
  }

  fun showStep(step: AdvisorStep, animated: Boolean) {
    // Loading is cleared at once, even for the clothing-type step, whose fetch runs later inside
    // launchInState.
    updateState { it.copy(isLoading = false) }
    when (step) {
      AdvisorStep.CLOTHING_TYPE -> launchInState {
        // A failed fetch leaves typesByCategory and animateTypes as they were and shows a generic
        // error.
        when (val res = buildRequest(fetchClothingTypes).invoke(uiState.value.applianceId)) {
          is Success -> updateState { it.copy(typesByCategory = res.value as List<ClothingType>, animateTypes = animated) }
          is Failure -> emitEvent(SnackbarMessage(ResourceStrings.getStringOf(Keys.of("Error_SomethingWentWrong_Title")), SnackbarType.ERROR))
        }
      }
      // The color and dirtiness steps only preselect an option, and SUGGESTED_SETTINGS changes
      // nothing beyond clearing loading.
      AdvisorStep.CLOTHING_COLOR -> selectOption(AdvisorStep.CLOTHING_COLOR)
      AdvisorStep.CLOTHING_DIRTINESS -> selectOption(AdvisorStep.CLOTHING_DIRTINESS)
      else -> {}
    }
  }

  fun selectOption(step: AdvisorStep) {
    // The index is read from the state at call time, before the launched update runs. It falls
    // back to 0 when the step has no options.
    val selected = uiState.value.options(step, stringResolver).firstOrNull()?.index ?: 0
    launchInState {
      updateState {
        when (step) {
          AdvisorStep.CLOTHING_COLOR -> it.copy(selectedColorIndex = selected)
          AdvisorStep.CLOTHING_DIRTINESS -> it.copy(selectedDirtinessIndex = selected)
          else -> it
        }
      }
    }
  }

  /**
   * Formats "step X of Y". Washing machines and washer-dryers use the step's own number against
   * all four steps. Other appliances show at most "2" of "2", so a step numbered 3 on a dryer
   * reads 2 of 2.
   */
  fun stepIndicator(type: AdvisorStep): String = stringResolver.format(
    Keys.of("Steps_Indicator"),
    arrayOf(
      when (getCurrentAppliance()?.getType()) {
        ApplianceType.WashingMachine, ApplianceType.WasherDryer -> type.number.toString()
        else -> if (type.number > 1) "2" else type.number.toString()
      },
      when (getCurrentAppliance()?.getType()) {
        ApplianceType.WashingMachine, ApplianceType.WasherDryer -> AdvisorStep.values().size.toString()
        else -> "2"
      },
    ),
  )

  /** Hands the state to [update], one of the app's merged state lambdas (kind 11 of its buttons' start). */
  fun updateState(update: LambdaDispatcher) {
    // The lambda's result is cast to AdvisorState, so a lambda that returns any other type throws
    // ClassCastException.
    updateState { update(it) as AdvisorState }
  }
}
