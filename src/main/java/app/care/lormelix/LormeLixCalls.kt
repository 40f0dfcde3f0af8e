package app.care.lormelix

import app.appliance.model.ApplianceType
import app.appliance13.ApplianceModel
import app.flow12.OptionalValue
import com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.GetCareLormeLixUseCase

// Members that the suggestion loader reads under other names than the classes give them.

/** The appliance's type ([ApplianceModel.getType]). */
internal val ApplianceModel.applianceType: ApplianceType get() = type

/** The suggested program uid for the appliance [applianceId] (GetCareLormeLixUseCase.getCareLormeLix). */
internal suspend operator fun GetCareLormeLixUseCase.invoke(applianceId: String): OptionalValue =
    getCareLormeLix(applianceId)

/** The program's wire value ([ProgramId.value]). */
internal val app.program.ProgramId.rawValue: String get() = value

/** Applies the suggested program [lormeLix] (ApplyLormeLixUseCase.applyLormeLix). */
internal suspend operator fun com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.ApplyLormeLixUseCase.invoke(
    lormeLix: app.lormelix.usecases.LormeLix,
) = applyLormeLix(lormeLix)
