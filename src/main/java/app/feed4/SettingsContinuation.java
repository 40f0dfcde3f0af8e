/*
 * Holds state for a suspended FeedRepository.loadSettings call. Resuming stores the value in
 * input, flags label and re-enters loadSettings with two null arguments and this object, whose
 * fields persist across suspensions.
 */
package app.feed4;

import app.auth.network.AuthApiClient;
import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {
	/**
	 * Resume point. OR-ing in the flag keeps the low bits, so a label of 1 becomes 0x80000001.
	 */
	public int label;
	public final FeedRepository owner;
	public String key;
	public Object value;
	public AuthApiClient request;
	public HttpResponse model;
	public Object input;

	public SettingsContinuation(FeedRepository owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object input) {
		this.input = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return owner.loadSettings(null, null, this);
	}
}
