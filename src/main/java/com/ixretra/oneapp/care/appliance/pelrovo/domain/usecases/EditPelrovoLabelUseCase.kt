package com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases

import app.flow12.Failure
import app.flow12.PelrovoError
import app.flow12.Success
import pelrovo.EditPelrovoLabelData
import pelrovo.PelrovoLabelStore

/**
 * Renames a tank: the label the user gave the tank side (and, in linked mode, the label both
 * sides share) is kept in the app's label store.
 */
class EditPelrovoLabelUseCase(
    private val labelStore: PelrovoLabelStore,
) : PelrovoUseCase() {

    override suspend fun handleEvent(event: Any?): Any? = editLabel(event as EditPelrovoLabelData)

    suspend fun editLabel(data: EditPelrovoLabelData?): Any? = try {
        data ?: throw IllegalArgumentException("No tank label to save")
        labelStore.saveLabel(data.tankType, data.newLabel, data.linkedMode)
        Success(Unit)
    } catch (e: Exception) {
        Failure(PelrovoError(e.message, e))
    }
}
