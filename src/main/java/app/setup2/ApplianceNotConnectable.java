/*
 * Appliance state with no fields of its own. Equality depends only on the type, the hash is that
 * of QrErrorCode.QR001, and the text always names QR001 as the error code.
 */
package app.setup2;

import app.scan.pnc.QrErrorCode;

public final class ApplianceNotConnectable extends ApplianceStateBaseC {

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ApplianceNotConnectable)) {
			return false;
		}
		// the error code is the same constant for every instance
		if (!QrErrorCode.QR001.equals(QrErrorCode.QR001)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Every instance gives the same hash, which matches equals ignoring instance data.
		return QrErrorCode.QR001.hashCode();
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("ApplianceNotConnectable(errorCode=");
		sb.append(QrErrorCode.QR001);
		sb.append(")");
		return sb.toString();
	}
}
