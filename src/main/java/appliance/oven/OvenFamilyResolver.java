/*
 * Maps a model name to an OvenFamily by testing OvenFamily's naming lists in a fixed order. It
 * returns the family of the first match, and OTHER when nothing matches.
 */
package appliance.oven;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class OvenFamilyResolver {

	/**
	 * Order matters: the PUX, ITEX and LUX lists are tried before the SUPEX test. That test is a
	 * case-sensitive substring check guarded against null, so "X SUPEX 8" gives SUPEX while "x
	 * supex" does not.
	 */
	public static OvenFamily resolve(String brandName) {
		return CollectionsKt.contains(OvenFamily.getPuxNamingList(), brandName)
				? OvenFamily.PUX :
				CollectionsKt.contains(OvenFamily.getItexNamingList(), brandName)
						? OvenFamily.ITEX :
						CollectionsKt.contains(OvenFamily.getLuxNamingList(), brandName)
								? OvenFamily.LUX :
								brandName != null && StringsKt.contains(brandName, "SUPEX", false)
										? OvenFamily.SUPEX :
										CollectionsKt.contains(OvenFamily.getFenixNamingList(), brandName)
												? OvenFamily.FENIX :
												CollectionsKt.contains(OvenFamily.getNaOvensNamingList(), brandName)
														? OvenFamily.NA_OVENS :
														CollectionsKt.contains(OvenFamily.getCassiaNamingList(), brandName)
																? OvenFamily.CASSIA :
																CollectionsKt.contains(OvenFamily.getIngridNamingList(), brandName)
																		? OvenFamily.INGRID : OvenFamily.OTHER;
	}
}
