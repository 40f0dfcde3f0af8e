/*
 * Holds state for a suspended FeedRepository.saveSettings call. Resuming records the value in
 * result, sets the top bit of label and calls saveSettings again with three null arguments and
 * this object.
 */
package app.feed4;

import app.auth.network.AuthApiClient;
import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsSaveContinuation extends ContinuationImpl {
	public int label;
	public final FeedRepository owner;
	public String value;
	public AuthApiClient request;
	public String key;
	public HttpResponse model;
	/**
	 * invokeSuspend does not write this field; it stores the resume value in result instead.
	 */
	public Object input;
	public Object result;
	public int retries;
	public int count;
	public String name;
	public int mode;

	public SettingsSaveContinuation(FeedRepository owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return owner.saveSettings(null, null, null, this);
	}
}
