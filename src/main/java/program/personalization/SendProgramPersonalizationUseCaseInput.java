/*
 * Program-personalization request: a program list and a show-all flag, with equality, hashing and
 * text built from both.
 */
package program.personalization;

import java.util.ArrayList;

import app.ui9.StringFormat;

public final class SendProgramPersonalizationUseCaseInput {
	public final boolean showAllPrograms;
	public final ArrayList programsToShow;


	/**
	 * Parameters run list first, then flag, the reverse of the order toString prints them in.
	 */
	public SendProgramPersonalizationUseCaseInput(ArrayList programsToShow, boolean showAllPrograms) {
		this.showAllPrograms = showAllPrograms;
		this.programsToShow = programsToShow;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SendProgramPersonalizationUseCaseInput)) {
			return false;
		}
		SendProgramPersonalizationUseCaseInput sendProgramPersonalizationUseCaseInput = (SendProgramPersonalizationUseCaseInput) obj;
		if (this.showAllPrograms != sendProgramPersonalizationUseCaseInput.showAllPrograms) {
			return false;
		}
		// The lists match only with equal elements in the same order, per ArrayList.equals.
		return this.programsToShow.equals(sendProgramPersonalizationUseCaseInput.programsToShow);
	}

	@Override
	public final int hashCode() {
		// Example: showAllPrograms true hashes to 1231, times 31 is 38161, plus an empty list's
		// hash of 1 gives 38162.
		return this.programsToShow.hashCode() + (Boolean.hashCode(this.showAllPrograms) * 31);
	}

	@Override
	public final String toString() {
		boolean showAllPrograms = this.showAllPrograms;
		StringBuilder sb = new StringBuilder("SendProgramPersonalizationUseCaseInput(showAllPrograms=").append(showAllPrograms);
		StringBuilder sb2 = sb.append(", programsToShow=");
		return StringFormat.appendWithSuffix(")", sb2, this.programsToShow);
	}
}
