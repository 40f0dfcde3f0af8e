/*
 * Defines an abstract base for cold-storage sections plus companion helpers. The section header
 * composable shows the plain header text; when progress is given, its accessibility description
 * gets a step-counter prefix. The helpers also include a cooldown table keyed by cavity size and
 * target temperature, and two checks on drinks-timer state. The header reads its LabelResolver
 * from the global Koin context, so Koin must be started before it composes.
 */
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.coldstorage.CavitySize
import app.coldstorage.DrinksTimerState
import app.coldstorage.PowerState
import app.coldstorage.TempLevel
import app.connectivity2.LabelResolver
import app.labels.labelKey
import app.setup.ProgressState
import theme.AppTheme
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import org.koin.core.context.GlobalContext

/**
 * Subclasses report progress and whether the task is new; the delete button is enabled unless overridden.
 */
abstract class ColdStorageSection {
    abstract val progress: Boolean
    abstract val isNewTask: Boolean
    /**
     * Subclasses may override this to disable deletion; by default it is always on.
     */
    open val isDeleteButtonEnabled: Boolean
        get() = true

    companion object {
        @Composable
        fun SectionHeader(
            modifier: Modifier = Modifier,
            header: String,
            tag: String? = null,
            footer: String? = null,
            trailing: String? = null,
            progress: ProgressState?,
        ) {
            val translator = GlobalContext.get().get<LabelResolver>()
            // With step 2 of 5 the title becomes the readerlabel_steps text formatted with "2" and
            // "5", a space, then the header; with null progress it is just the header.
            val title = progress?.let { state ->
                val template = translator.format(
                    labelKey("readerlabel_steps"),
                    state.step.toString(),
                    state.stepCount.toString()
                )
                template + " " + header
            } ?: header

            // Top spacing is added only when the step prefix applies, so a header without progress
            // sits flush.
            val contentPadding = if (progress != null) AppTheme.spacing.sectionGap() else 0.dp

            Column(
                modifier = modifier.padding(top = contentPadding)
            ) {
                // The visible text is the plain header; the step prefix is only announced.
                var textModifier = Modifier.semantics { contentDescription = title }
                // The test tag is attached only for a non-empty tag, so null and "" both leave the
                // text untagged.
                if (!tag.isNullOrEmpty()) {
                    textModifier = textModifier.testTag(tag)
                }
                Text(
                    text = header,
                    modifier = textModifier,
                    color = AppTheme.colors().textPrimary(),
                    style = AppTheme.typography.title()
                )
                if (!footer.isNullOrEmpty()) {
                    Text(
                        text = footer,
                        modifier = Modifier.padding(top = AppTheme.spacing.sectionGap()),
                        color = AppTheme.colors().textSecondary(),
                        style = AppTheme.typography.body()
                    )
                }
            }
        }

        fun getCooldownDuration(
            size: CavitySize?,
            temp: TempLevel?
        ): Duration =
            when {
                // Time grows with both cavity size and coldness, from Small/LightlyChilled at 17
                // minutes to Big/Cold at 62.
                size != null && temp != null -> when (size) {
                    CavitySize.Small -> when (temp) {
                        TempLevel.LightlyChilled -> 17.minutes
                        TempLevel.Chilled -> 22.minutes
                        TempLevel.Cold -> 30.minutes
                    }

                    CavitySize.Medium -> when (temp) {
                        TempLevel.LightlyChilled -> 30.minutes
                        TempLevel.Chilled -> 38.minutes
                        TempLevel.Cold -> 50.minutes
                    }

                    CavitySize.Big -> when (temp) {
                        TempLevel.LightlyChilled -> 34.minutes
                        TempLevel.Chilled -> 45.minutes
                        TempLevel.Cold -> 62.minutes
                    }
                }
                else -> 17.minutes
            }

        fun isZeroState(state: DrinksTimerState?): Boolean {
            // A missing state counts as not zero, so callers can pass null without a check.
            if (state == null) return false
            return state.remaining == 0
        }

        /**
         * Timed state is open once started and not yet ended, untimed state is open while power is
         * ON, and a null state or a null isTimed gives false.
         */
        fun isOpenState(state: DrinksTimerState?): Boolean = when (state?.isTimed) {
            true -> state.startTime != null && state.endTime == null
            false -> state.powerState == PowerState.ON
            else -> false
        }
    }
}
