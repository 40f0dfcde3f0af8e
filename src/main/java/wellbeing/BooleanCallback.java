/*
 * Adapts a StateSetter to the Invokable interface so that a boolean result can be pushed into UI
 * state.
 */
package wellbeing;

import common.VoidValue;
import function.Invokable;
import app.feed.ui.StateSetter;

public final class BooleanCallback implements Invokable
{

	public final int kind;
	public final StateSetter callback;

	public BooleanCallback(StateSetter callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public final Object invoke(Object value) {
		int kind = this.kind;
		Boolean flag = (Boolean) value;
		// Every kind forwards the flag to the same setter.
		switch (kind) {
			case 0:
				this.callback.invoke(flag);
				return VoidValue.INSTANCE;
			case 1:
				this.callback.invoke(flag);
				return VoidValue.INSTANCE;
			default:
				this.callback.invoke(flag);
				return VoidValue.INSTANCE;
		}
	}

}
