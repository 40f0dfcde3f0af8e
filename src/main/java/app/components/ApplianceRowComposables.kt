package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui11.composeInline

// Rows and banners of the appliance screens, in the form in which the written-out bodies of
// app.navigation.ApplianceLambda call them (the Composer passed explicitly, then the changed flags).

/** The appliance's command buttons: one per entry of [commands] (its text), each running [onAction]. */
fun ControlsRow(navController: NavHostController, commands: Any?, modifier: Modifier?, style: Any?, onAction: () -> Unit, composer: Composer, changed: Int) {
    val entries = (commands as? Iterable<*>)?.toList().orEmpty()
    composeInline(composer, 0) {
        Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            entries.forEach { entry -> TextButton(onClick = onAction) { Text(entry?.toString().orEmpty()) } }
        }
    }
}

/**
 * A banner of [text] led by the drawable [icon] (none when null), with a progress indicator while
 * [loading]; [active] draws it in the accent colour. [color] is a packed colour (0: the theme's).
 */
fun InfoBanner(
    modifier: Modifier?,
    loading: Boolean,
    active: Boolean,
    dismissible: Boolean,
    icon: Int?,
    text: String?,
    color: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composeInline(composer, 0) {
        val tint = when {
            color != 0L -> Color(color.toULong())
            active -> MaterialTheme.colorScheme.primary
            else -> MaterialTheme.colorScheme.onSurface
        }
        Row((modifier ?: Modifier).fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (loading) CircularProgressIndicator() else if (icon != null && icon != 0) Icon(painterResource(icon), contentDescription = null, tint = tint)
            Text(text.orEmpty(), color = tint)
        }
    }
}

/** An outdoor sensor's [value] with its [unit]. */
fun OutdoorValueLabel(value: Int, unit: String?, composer: Composer, changed: Int) {
    composeInline(composer, 0) {
        Text("$value ${unit.orEmpty()}".trim(), style = MaterialTheme.typography.displaySmall)
    }
}

/** A dish or category of the assisted cooking lists: its text; a tap runs [onClick]. */
fun RecentlyUsedDishItem(modifier: Modifier, item: Any?, onClick: () -> Unit, composer: Composer, changed: Int) {
    composeInline(composer, 0) {
        Text(item?.toString().orEmpty(), modifier = modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp))
    }
}

/** A setting's row: its [title] and [description] beside a switch, on when [checked]; a tap runs [onToggle]. */
fun SettingToggleRow(title: String?, description: String?, checked: Boolean, onToggle: () -> Unit, composer: Composer, changed: Int) {
    composeInline(composer, 0) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title.orEmpty())
                if (!description.isNullOrEmpty()) Text(description, style = MaterialTheme.typography.bodySmall)
            }
            Switch(checked = checked, onCheckedChange = { onToggle() })
        }
    }
}

/**
 * The search field of a list screen: its [title] as the label; what is typed goes to [dispatcher]
 * (a function of the text) when it is one. The other parameters keep their defaults.
 */
@Suppress("UNCHECKED_CAST")
fun SearchTextField(
    modifier: Modifier?,
    items: Any?,
    placeholder: Any?,
    readOnly: Boolean,
    leadingIcon: Any?,
    title: String?,
    singleLine: Boolean,
    elevation: Float,
    autoFocus: Boolean,
    dispatcher: Any?,
    trailingIcon: Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val onQuery = dispatcher as? (Any?) -> Any?
    composeInline(composer, 0) {
        val query = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it; onQuery?.invoke(it) },
            modifier = (modifier ?: Modifier).fillMaxWidth(),
            readOnly = readOnly,
            singleLine = singleLine,
            label = { Text(title.orEmpty()) },
        )
    }
}
