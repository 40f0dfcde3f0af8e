package pelrovo;

import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.GetDosageInfoFromImageUseCase;

public final class GetDosageInfoContinuation extends vA.c_2 {
    public Object result;
    public int label;
    public final GetDosageInfoFromImageUseCase useCase;

    public GetDosageInfoContinuation(GetDosageInfoFromImageUseCase useCase, tA.c_2 $completion) {
        super($completion);
        this.useCase = useCase;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Marks the resume by setting label's sign bit and re-enters fetchDosageInfo with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchDosageInfo(this);
    }
}
