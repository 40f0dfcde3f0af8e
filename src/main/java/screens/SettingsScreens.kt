package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.api.Keys
import app.connectivity2.LabelResolver

/**
 * The settings screens that di9.ServiceProvider resolves by type (index 28), and the settings
 * screen that navigation4.ComposeLambda (kind 13) draws.
 */
class SettingsScreens {
    companion object {
        /**
         * The settings screen in the form in which ComposeLambda's written-out body calls it (the
         * Composer passed explicitly): a back button ([onBack]), the language row ([onLanguage])
         * and the screen's two links ([onPrimaryLink], [onSecondaryLink]). [onNavigate] opens a
         * route the screen hands it; [variant] 0 is the only one.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun SettingsScreen(
            variant: Int,
            onLanguage: () -> Unit,
            onBack: () -> Unit,
            onPrimaryLink: () -> Unit,
            onSecondaryLink: () -> Unit,
            onNavigate: Function1<*, *>,
            modifier: Modifier?,
            navController: NavHostController,
            composer: Composer,
        ) {
            val languageTitle = LabelResolver.getString(Keys.textKey("Language_Title"))
            val content: @Composable () -> Unit = {
                Column((modifier ?: Modifier).fillMaxWidth()) {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                    Text(languageTitle, modifier = Modifier.fillMaxWidth().clickable { onLanguage() }.padding(16.dp))
                    IconButton(onClick = onPrimaryLink) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
                    IconButton(onClick = onSecondaryLink) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
                }
            }
            (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
        }
    }
}
