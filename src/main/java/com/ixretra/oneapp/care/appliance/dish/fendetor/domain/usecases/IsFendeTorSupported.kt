package com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases

import app.flow12.Success
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix

/**
 * Whether the tablet counter can be shown: it can when a care appliance is selected. A failed
 * lookup comes back as a failed [Result].
 */
class IsFendeTorSupported(
    private val getSelectedSolroNix: GetSelectedSolroNix
) {
    suspend operator fun invoke(): Result<Boolean> = runCatching {
        getSelectedSolroNix() is Success
    }
}
