/*
 * Draws a form's date field as a tappable row of label, value and icon. While a remembered flag is
 * set, it also shows a Material 3 date picker dialog, using experimental Material 3 API that this
 * file opts in to. Callers hand in their Composer and changed flags, and the body is drawn through
 * composeInline with them. Confirming the dialog closes it, caps the picked day at maxDate and
 * passes it to onDatePicked as a CalendarDate.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.api.Keys
import app.connectivity2.LabelResolver
import app.ui.items.IconSpec
import app.ui11.composeInline
import dates.CalendarDate
import theme.AppTheme

/** The date fields of the forms, in compiled form (their callers pass the Composer). */
object DateFields {
    /**
     * A field showing [label] and the [value] picked (a written date), with [icon]; a tap opens the
     * date picker on [initialDate] (no later than [maxDate] where given); the date picked goes to
     * [onDatePicked]. Nothing opens where [disabled].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dateField(
        modifier: Modifier?,
        disabled: Boolean,
        label: String,
        value: String,
        isError: Boolean,
        initialDate: CalendarDate?,
        maxDate: CalendarDate?,
        onDatePicked: Function1<*, *>,
        icon: IconSpec,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, changed) {
            // Kept in remembered state so it survives recomposition; a tap on the row sets it, and
            // dismissing or confirming the dialog clears it.
            var open by remember { mutableStateOf(false) }
            // With disabled true the row ignores taps, so the dialog cannot open.
            Row(
                modifier = (modifier ?: Modifier).fillMaxWidth().clickable(enabled = !disabled) { open = true },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the texts the width the spacer and icon leave, which keeps the
                // icon at the row's end.
                Column(Modifier.weight(1f)) {
                    Text(label, style = AppTheme.typography.titleSmall)
                    Text(value, color = if (isError) AppTheme.colors.error else AppTheme.colors.textColor())
                }
                Spacer(Modifier.width(AppTheme.tokens.spacing.itemSpacing))
                Icon(painterResource(icon.drawable), contentDescription = null, tint = icon.tint)
            }
            if (open) {
                // The state is created only while the dialog is open, so each opening starts from
                // initialDate again; a null initialDate preselects no day.
                val state = rememberDatePickerState(initialSelectedDateMillis = initialDate?.toEpochMillis())
                val latest = maxDate?.toEpochMillis()
                // The picker itself gets no upper limit, so a later day is only capped on confirm:
                // with maxDate 15 March, picking 20 March hands 15 March on. With no day selected,
                // confirm only closes the dialog.
                DatePickerDialog(
                    onDismissRequest = { open = false },
                    confirmButton = {
                        TextButton(onClick = {
                            open = false
                            state.selectedDateMillis
                                ?.let { if (latest != null && it > latest) latest else it }
                                ?.let { (onDatePicked as (Any?) -> Any?).invoke(CalendarDate.fromEpochMillis(it)) }
                        }) { Text(LabelResolver.getString(Keys.keyOf("Ok_Button"))) }
                    },
                ) {
                    DatePicker(state = state)
                }
            }
        }
    }
}
