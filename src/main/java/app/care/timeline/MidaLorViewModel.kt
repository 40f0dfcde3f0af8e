package app.care.timeline

import androidx.lifecycle.ViewModel
import language.LanguageService
import org.koin.core.context.GlobalContext

/** The view model of a laundry cycle's timeline; the texts come from [languageService]. */
class MidaLorViewModel(
    val languageService: LanguageService = GlobalContext.get().get(),
) : ViewModel()
