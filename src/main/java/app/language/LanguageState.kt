package app.language

import androidx.navigation.NavController
import app.actions2.ActionViewModel

/** What the language screen reads: the app's [viewModel] (its state's languages) and the [navController] it leaves through. */
class LanguageState(val viewModel: ActionViewModel, val navController: NavController)
