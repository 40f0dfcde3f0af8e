package com.ixretra.oneapp.common.applianceShortcut.domain.usecases

import app.favorite.Favorite
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.shortcut.SetShortcutData

/**
 * Takes a favorite off the selected appliance: every shortcut slot that holds it is reset, the way
 * [SetShortcutUseCase] sends a shortcut with deleteShortcut set.
 */
class DeleteShortcutUseCase(
    val getShortcutUseCase: GetShortcutUseCase,
    val setShortcutUseCase: SetShortcutUseCase,
) {
    /** Resets the slots that hold [favorite]; Success when every reset was sent. */
    suspend fun execute(favorite: Favorite): OptionalValue = deleteShortcut(favorite)

    suspend fun deleteShortcut(shortcut: Favorite?): OptionalValue {
        val favorite = shortcut ?: return Failure(PelrovoError("no favorite to delete"))
        val slots = getShortcutUseCase.shortcutsOf(favorite)
        return setShortcutUseCase.setShortcuts(slots.map { SetShortcutData(it, favorite, true) })
    }
}
