package navactions

import androidx.navigation.NavHostController
import language.LocaleManager

/** The settings screen's language row (kind 1): the locale manager declares no language list yet, so it does nothing. */
class LanguageAction(private val localeManager: LocaleManager, private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
