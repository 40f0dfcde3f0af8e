package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.galbevel.LinkServicesAction
import app.onboarding.ScreenState
import cards.EmptyCardData
import dialog.DialogButton
import events.LambdaWrapper

/** The screen's lifecycle handed to an observer. */
object EventHandlers {
    /** Adds [observer] to the lifecycle of the screen while it shows. */
    @Composable
    fun Collect(observer: LambdaWrapper) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        DisposableEffect(lifecycle, observer) {
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
    }
}

/** The section screens' dialogs. */
object SectionDialogs {
    /**
     * A dialog (while [show]) with [title], [message], [content] (a composable lambda object) and
     * [buttons]; dismissing it runs [onDismiss].
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Dialog(
        show: Boolean,
        title: String,
        message: String,
        vararg buttons: DialogButton,
        onDismiss: () -> Unit,
        content: Function2<Composer, Int, Unit>,
    ) {
        if (!show) return
        val body = content as @Composable () -> Unit
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = {
                Column {
                    if (message.isNotEmpty()) Text(message, modifier = Modifier.padding(bottom = 8.dp))
                    body()
                }
            },
            confirmButton = {
                buttons.forEach { button ->
                    TextButton(onClick = button.onClick) { Text(button.text, color = button.color) }
                }
            },
        )
    }
}

/** The linked services screen's frame (app.ui11.MapScreens is a file facade). */
object SectionLayoutCalls {
    /** The screen showing [content] (a composable lambda object) for [state]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @Composable
    fun ScreenLayout(state: ScreenState, viewModel: LinkServicesAction, content: Function2<Composer, Int, Unit>) {
        val body = content as @Composable () -> Unit
        Column(Modifier.fillMaxWidth().padding(16.dp)) { body() }
    }
}

/** The section's cards (app.ui11.CleaningComposeKt is a file facade). */
object SectionCardCalls {
    /** A card of [data]: title, subtitle and, when shown, its action; a tap runs its onClick. */
    @Composable
    fun AddFeedbackCard(data: EmptyCardData) {
        val corner = with(LocalDensity.current) { data.cornerRadius.toDp() }
        Card(
            modifier = Modifier.fillMaxWidth().clickable(onClick = data.onClick),
            shape = RoundedCornerShape(corner),
        ) {
            Column(Modifier.padding(16.dp)) {
                Text(data.title, style = MaterialTheme.typography.titleMedium)
                if (data.subtitle.isNotEmpty()) Text(data.subtitle, style = MaterialTheme.typography.bodyMedium)
                val action = data.action
                if (data.showAction && !action.isNullOrEmpty()) {
                    Text(action, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}

/** The section's wheel picker (wheelpicker.WheelPickerKt is a file facade). */
object SectionWheelCalls {
    /** A wheel picker of [items] with [label] above it; a pick runs [onScrollFinished] with its position and value. */
    @Composable
    fun wheelPicker(
        onScrollFinished: (Int, String) -> Unit,
        modifier: Modifier,
        items: List<String>,
        selectedValue: String?,
        label: String,
        colorThemeAtAngelValue: Color,
    ) {
        Column(modifier) {
            if (label.isNotEmpty()) Text(label, style = MaterialTheme.typography.labelLarge)
            wheelpicker.wheelPicker(
                onValueChanged = { value -> onScrollFinished(items.indexOf(value), value) },
                initialValue = selectedValue ?: items.firstOrNull().orEmpty(),
                frameStyle = colorThemeAtAngelValue,
                items = items,
            )
        }
    }
}
