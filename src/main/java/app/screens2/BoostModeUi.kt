/*
 * Renders the cold-storage boost screen and provides pure helpers that derive new ApplianceState
 * copies. showBoostContent is the entry point. It stacks a description, an optional part selector
 * (showPartSelector), an info card, the status or duration block (showBoostStatus) and a
 * confirmation dialog whose visibility the caller controls. The state helpers never modify their
 * input. applyCategoryOverrides and withEnabledFlag return copies with a rebuilt categoryConfig,
 * and the two is…Enabled readers inspect that categoryConfig afterwards.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.api.Keys
import app.appliance23.ApplianceCategory2
import app.chart2.LabelValueData
import app.chart2.LabelValueItem
import app.chart2.VerticalPosition
import app.coldstorage.BoostMode
import app.ui11.AppText
import app.components.InfoCard
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.infocard.InfoCardData
import app.screens2.resourceIcon as ResourceIcon
import app.text.StringComposables
import app.options.SelectorOption
import app.options.SelectorOptions
import resources.Drawables
import app.selection.SelectParameterOption
import app.selection.SelectedParameters
import app.setup2.ApplianceState
import theme.AppTheme
import app.screens2.OptionSelectors as ShopComposables
import app.screens2.bulletItem as BulletListItemData
import kotlin.time.Duration
import kotlin.time.DurationUnit
import org.koin.compose.koinInject

object BoostModeUi {
    @Composable
    fun showBoostStatus(boostMode: BoostMode, duration: Duration, isBoostActive: Boolean) {
        val labelResolver: LabelResolver = koinInject()
        // Both branches convert the same way, but this when is an expression over BoostMode, so
        // any new mode needs its own branch here. toLong(HOURS) truncates, so a duration of 1h 59m
        // displays as "1".
        val durationInHours = when (boostMode) {
            BoostMode.ExtraCool -> duration.toLong(DurationUnit.HOURS).toString()
            BoostMode.ExtraFreeze -> duration.toLong(DurationUnit.HOURS).toString()
        }

        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The active label is aligned to the start, overriding the column's centered
            // alignment.
            if (isBoostActive) {
                AppText(
                    text = StringComposables.getString(labelResolver, "Status_BoostActive"),
                    modifier = Modifier.align(Alignment.Start),
                    style = AppTheme.defaults.typography.labelMedium,
                    color = AppTheme.colors().textAccent
                )
            } else {
                // This row has no header, and its value fills the "Time_Hours_Long" format with
                // the truncated hour count.
                LabelValueList(
                    modifier = Modifier.fillMaxWidth(),
                    position = VerticalPosition.BOTTOM,
                    header = null,
                    data = LabelValueData(
                        listOf(
                            LabelValueItem(
                                title = StringComposables.getString(labelResolver, "BoostTime_Header"),
                                value = labelResolver.getFormattedString(
                                    formatKey = Keys.of("Time_Hours_Long"),
                                    arg0 = durationInHours
                                )
                            )
                        )
                    )
                )
            }
        }

    }

    /**
     * Offers exactly two fixed choices: the upper part maps to ExtraCool and the lower part to
     * ExtraFreeze. Each option's key is the mode id as a string, and the current choice is matched
     * the same way. onSelect therefore receives that id string, and callers must map it back to a
     * BoostMode.
     */
    @Composable
    fun showPartSelector(
        boostMode: BoostMode,
        onSelect: (String) -> Unit
    ) {
        val labelResolver: LabelResolver = koinInject()
        // The forwarding lambda is remembered and keyed on onSelect, so the selector keeps the
        // same instance until the callback itself changes.
        ShopComposables.optionSelector(
            options = SelectorOptions(
                listOf(
                    SelectorOption(
                        Drawables.byName("fridge_upper_part"),
                        20,
                        BoostMode.ExtraCool.id.toString(),
                        ResourceStrings.resolve(BoostMode.ExtraCool.titleKey),
                        false
                    ),
                    SelectorOption(
                        Drawables.byName("fridge_lower_part"),
                        20,
                        BoostMode.ExtraFreeze.id.toString(),
                        ResourceStrings.resolve(BoostMode.ExtraFreeze.titleKey),
                        false
                    )
                )
            ),
            selected = boostMode.id.toString(),
            onSelect = remember(onSelect) {
                { option: String -> onSelect(option) }
            }
        )
    }

    /**
     * Lays out the screen top to bottom. The dialog is driven only by isDialogVisible: confirm
     * calls onStart, while both the cancel button and an outside dismiss call onCancel. The caller
     * must therefore set isDialogVisible to false itself in those callbacks.
     */
    @Composable
    fun showBoostContent(
        selectedBoostMode: BoostMode,
        showPartSelector: Boolean,
        duration: Duration,
        isBoostActive: Boolean,
        isDialogVisible: Boolean,
        hideRemaining: Boolean = false,
        onStart: () -> Unit = {},
        onCancel: () -> Unit = {},
        onSelect: (String) -> Unit = {},
    ) {
        val labelResolver: LabelResolver = koinInject()
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = StringComposables.getString(labelResolver, "ColdStorage_Boost_Body"),
                modifier = Modifier.padding(horizontal = AppTheme.defaults.dimensions.horizontalPadding.dp),
                style = AppTheme.defaults.typography.bodyMedium,
                color = AppTheme.colors().textSecondary
            )
            DividerKt.spacer(AppTheme.defaults.dimensions.bodySpacing.dp)

            // When the selector is hidden, the spacer after it is also omitted, so the info card
            // follows the body spacing directly.
            if (showPartSelector) {
                BoostModeUi.showPartSelector(selectedBoostMode, onSelect)
                DividerKt.spacer(AppTheme.defaults.dimensions.selectorSpacing.dp)
            }

            // With hideRemaining set, the card title becomes null and only the body and bullet
            // remain.
            val remainingTitle by rememberUpdatedState(
                if (!hideRemaining) selectedBoostMode.titleKey.let { ResourceStrings.resolve(it) } else null
            )

            // The single bullet formats the mode's advanceTime into
            // "ColdStorage_Boost_AdvanceTime", shown next to a timer icon.
            InfoCard(
                modifier = Modifier.padding(horizontal = AppTheme.defaults.dimensions.horizontalPadding.dp),
                contentModifier = Modifier.padding(horizontal = AppTheme.defaults.dimensions.horizontalPadding.dp),
                data = InfoCardData(
                    title = remainingTitle,
                    body = selectedBoostMode.descriptionKey.let { ResourceStrings.resolve(it) },
                    bullets = listOf(
                        BulletListItemData(
                            text = labelResolver.getFormattedString(
                                formatKey = Keys.of("ColdStorage_Boost_AdvanceTime"),
                                arg0 = selectedBoostMode.advanceTime
                            ),
                            icon = ResourceIcon (R.drawable.icon_timer)
                        )
                    )
                )
            )

            // These two spacers are stacked, so the visible gap is spacingMedium plus
            // spacingLarge.
            DividerKt.spacer(AppTheme.defaults.dimensions.spacingMedium.dp)
            DividerKt.spacer(AppTheme.defaults.dimensions.spacingLarge.dp)

            showBoostStatus(selectedBoostMode, duration, isBoostActive)

            // This gap is twice spacingSmall plus spacingMedium.
            DividerKt.spacer((AppTheme.defaults.dimensions.spacingSmall + AppTheme.defaults.dimensions.spacingSmall + AppTheme.defaults.dimensions.spacingMedium).dp)

            val okText = ResourceStrings.resolve(Keys.of("Start_Button"))
            val cancelText = ResourceStrings.resolve(Keys.of("Cancel_Button"))
            // The dialog title and body follow the selected mode, so switching modes changes the
            // dialog text as well.
            val dialogTitle = ResourceStrings.resolve(selectedBoostMode.dialogTitleKey)
            val dialogText = ResourceStrings.resolve(selectedBoostMode.dialogBodyKey)

            AlertDialog.show(isVisible = isDialogVisible,
                title = dialogTitle,
                body = dialogText,
           dismissButtonText = cancelText,
                onDismiss = onCancel,
                confirmButtonText = okText,
                onConfirm = onStart,
                onDismissRequest = onCancel
            )

        }
    }

    /**
     * The filterIsInstance keeps every element, since the list is already typed. associateBy keys
     * the map by parameterType, and when two items share a type the later one wins. For example,
     * [A→x, A→y] becomes {A→y}.
     */
    fun associateBoostItems(itemsList: List<SelectParameterOption>) = SelectedParameters (itemsList.filterIsInstance<SelectParameterOption>().associateBy({ it.parameterType }, { it.selectedOption }))

    // Settings of the matching model take precedence over those of the category.
    fun applyCategoryOverrides(state: ApplianceState, applianceCategory: ApplianceCategory2): ApplianceState {
        val model = state.model

        val config = model.configuration
        // The model-level entry is found by comparing its name with the appliance model's name,
        // and the first match is used.
        val modelConfig = config.modelConfigs?.firstOrNull { modelConfig -> modelConfig.name == model.applianceModel?.name }
        // If no category entry matches the category's codeName, the state is returned unchanged,
        // even when a model entry exists.
        val categoryConfig = config.categoryConfigs?.firstOrNull { categoryConfig -> categoryConfig.codeName == applianceCategory.codeName } ?: return state

        // Each field falls back independently. For example, a model entry with connectionOptions
        // but a null pncRetrievalType takes the options from the model and the retrieval type from
        // the category.
        val connectionOptions = modelConfig?.connectionOptions ?: categoryConfig.connectionOptions
        val pncRetrievalType = modelConfig?.pncRetrievalType ?: categoryConfig.pncRetrievalType

        // The matched category entry from the configuration list, not the model's current
        // categoryConfig, becomes the new categoryConfig, carrying only these two overridden
        // fields.
        val newModel = model.copy(
            categoryConfig = categoryConfig.copy(
                connectionOptions = connectionOptions,
                pncRetrievalType = pncRetrievalType
            )
        )
        return state.copy(model = newModel)
    }

    fun withEnabledFlag(state: ApplianceState, enabled: Boolean): ApplianceState {
        val model = state.model
        // Only scanAfterPreparation changes; every other categoryConfig field is copied over.
        val newModel = model.copy(categoryConfig = model.categoryConfig.copy(scanAfterPreparation = enabled))
        return state.copy(model = newModel)
    }

    /**
     * Reads from model.categoryConfig, so overrides are reflected only once a state returned by
     * applyCategoryOverrides is passed in.
     */
    fun isPrimaryEnabled(state: ApplianceState) = state.model.categoryConfig.connectionOptions.primaryEnabled

    fun isSecondaryEnabled(state: ApplianceState) = state.model.categoryConfig.connectionOptions.secondaryEnabled
}
