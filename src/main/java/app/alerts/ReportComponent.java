/*
 * Abstract base for report parts: a fixed payload plus a subclass-supplied label.
 */
package app.alerts;

public abstract class ReportComponent {
	public final Object payload;

	public ReportComponent(Object payload) {
		this.payload = payload;
	}

	public abstract String label();

}
