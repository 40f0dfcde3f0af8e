package appliance.oven;

import qA.A_2;
import UB.y_2;

/**
 * Maps a brand name string to an oven family by checking the naming lists in a fixed order.
 */
public final class OvenFamilyResolver {

	/**
	 * The first match wins, so PUX is checked before ITEX and LUX; a null or unmatched name ends
	 * in OTHER.
	 */
	public static OvenFamily resolve(String brandName) {
		return A_2.G(OvenFamily.getPuxNamingList(), brandName)
				? OvenFamily.PUX :
				A_2.G(OvenFamily.getItexNamingList(), brandName)
						? OvenFamily.ITEX :
						A_2.G(OvenFamily.getLuxNamingList(), brandName)
								? OvenFamily.LUX :
								brandName != null && y_2.v(brandName, "SUPEX", false)
										? OvenFamily.SUPEX :
										A_2.G(OvenFamily.getFenixNamingList(), brandName)
												? OvenFamily.FENIX :
												A_2.G(OvenFamily.getNaOvensNamingList(), brandName)
														? OvenFamily.NA_OVENS :
														A_2.G(OvenFamily.getCassiaNamingList(), brandName)
																? OvenFamily.CASSIA :
																A_2.G(OvenFamily.getIngridNamingList(), brandName)
																		? OvenFamily.INGRID : OvenFamily.OTHER;
	}
}
