/*
 * Immutable screen state rebuilt by WelveViaViewModel from its combined flows, where showError can
 * override status to ERROR; the defaults describe a loading screen with nothing selected.
 */
package app.zallemex

import app.oven.entity.WeightAutomatic
import state.ViewState
import welvevia.WelveViaChildNode
import welvevia.WeightRange as WeightAutomaticSettings

/**
 * isApplyButtonDisabled is true when options are missing, no suggested settings resolved, a
 * required weight is unset, or the status flow is null.
 */
data class WelveViaSuggestedSettingsViewState(
    val status: Preconditions = Preconditions.LOADING,
    val topBarTitle: String = "",
    val programName: String = "",
    val optionsList: List<Any> = emptyList(),
    val optionsListGroupedForSupex: List<Any?> = emptyList(),
    val hasOptions: Boolean = false,
    val selectedProgram: WelveViaChildNode? = null,
    val bulletListItemsData: List<DocAction> = emptyList(),
    val weightAutomaticSettings: WeightAutomaticSettings? = null,
    val weightAutomaticSettingsTitle: String = "",
    val weightAutomaticCapability: WeightAutomatic? = null,
    val calleTecData: SuggestedSettingsCalleTecData = SuggestedSettingsCalleTecData(),
    val isApplyButtonDisabled: Boolean = false,
    val isToggleOn: Boolean = false,
    val isSupexOven: Boolean = false,
) : ViewState
