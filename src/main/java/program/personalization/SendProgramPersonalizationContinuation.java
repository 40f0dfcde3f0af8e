/*
 * Continuation for SendProgramPersonalizationUseCase.sendShortcutProgramList: it stores the resume
 * value, flags its label and calls that method again with itself.
 */
package program.personalization;

import com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases.SendProgramPersonalizationUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendProgramPersonalizationContinuation extends ContinuationImpl {
	public final SendProgramPersonalizationUseCase useCase;
	public int label;
	public Object result;

	public SendProgramPersonalizationContinuation(SendProgramPersonalizationUseCase useCase, Continuation continuation) {

		super(continuation);
		this.useCase = useCase;
	}


	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// By Kotlin's convention the sign bit marks a resumption rather than a first call.
		this.label |= Integer.MIN_VALUE;
		return useCase.sendShortcutProgramList(null, this);
	}
}
