/*
 * Holds state for a suspended ProgramAssistantRepository.postProgramAdvisorStep call. Resuming
 * saves the value in result, flags label and re-invokes that method with three null arguments and
 * this object.
 */
package app.flow4;

import app.auth.network.AuthApiClient;

import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class FlowContinuation extends ContinuationImpl {
	public AuthApiClient source;
	public Map attributes;
	public String key;
	public Object value;
	public AuthApiClient repository;
	public String name;
	public String cacheKey;
	public int flags;
	public int label;
	public Object result;
	/**
	 * Set once in the constructor; invokeSuspend re-enters the method on this instance.
	 */
	public final ProgramAssistantRepository owner;

	public FlowContinuation(ProgramAssistantRepository owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object input) {
		result = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return owner.postProgramAdvisorStep(null, null, null, this);
	}
}
