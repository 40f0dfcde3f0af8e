/*
 * Continuation for MenuOptionKindD.execute, keeping its step counter, resume value and several
 * saved values across suspension.
 */
package program.settings;

import app.auth.network.AuthApiClient;
import app.serial2.FillElementCompanion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramSettingsContinuation extends ContinuationImpl {
	public final MenuOptionKindD service;
	/**
	 * The step counter is named state here rather than label; its sign bit is set on resume.
	 */
	public int state;
	/**
	 * This and the remaining fields are slots execute may fill to carry values past a suspension.
	 */
	public String command;
	public String description;
	public FillElementCompanion input;
	public String name;
	public Object value;
	public Object result;
	public AuthApiClient option;
	public AuthApiClient option2;
	public int I$0;

	public ProgramSettingsContinuation(MenuOptionKindD service, Continuation continuation) {
		super(continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		this.state |= Integer.MIN_VALUE;
		return service.execute((FillElementCompanion) null, null, (String) null, (AuthApiClient) null,  (Continuation) this);
	}
}
