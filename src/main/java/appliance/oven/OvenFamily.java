package appliance.oven;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Oven families; the naming lists below hold the brand names that resolve to each one.
 */
public enum OvenFamily {

	PUX,

	LUX,

	ITEX,

	SUPEX,

	FENIX,

	NA_OVENS,

	CASSIA,

	INGRID,

	OTHER,

	/**
	 * The single-cavity and double-cavity families that the cleaning rule of OvenCavity tells
	 * apart; no naming list below resolves a model to them, so resolve never gives them.
	 */
	SINGLE,

	DOUBLE;

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(OvenFamily.values());

	/**
	 * The companion is the resolver, which consults the lists in its own order rather than this
	 * declaration order.
	 */
	public static final OvenFamilyResolver Companion = new OvenFamilyResolver();

	/** The family of the oven model named [model]; see {@link OvenFamilyResolver#resolve}. */
	public static OvenFamily resolve(String model) {
		return OvenFamilyResolver.resolve(model);
	}

	/** The family of the oven whose model code is [code]; a null code gives OTHER. */
	public static OvenFamily fromCode(String code) {
		return code == null ? OTHER : OvenFamilyResolver.resolve(code);
	}

	/** The family of the oven whose appliance info is [calneTec]; a null info gives OTHER. */
	public static OvenFamily fromCalneTec(app.appliance.model.CalneTec calneTec) {
		return calneTec == null ? OTHER : OvenFamilyResolver.resolve(calneTec.getModel());
	}
	/**
	 * Names must match exactly as written here, including spaces, hyphens and case, for the family
	 * to be found.
	 */
	private static final List<String> puxNamingList = CollectionsKt.listOf(
			"AEG VISION",
			"AEG_NOIR",
			"ELUX DESIGN REFRESH",
			"OAD-OCA AEG PUX 2019",
			"OCA-AEG PUX 2020 ML2",
			"OCA-OAD PUX ELUX 2021",
			"OSC - ELUX 100 PUX EUROPE 2021",
			"OSC-AEG PUX 2020",
			"OSC-AEG PUX EUROPE 2020",
			"OAD-OCA PUX AEG 2020",
			"RE-CONNECTIVITY PUX-LUX W NIUS");
	private static final List<String> luxNamingList = CollectionsKt.listOf(
			"OAD-OCA LUX EUROPE 2021",
			"OSC-LUX EUROPE 2021");
	private static final List<String> itexNamingList = CollectionsKt.listOf(
			"AEG ITEX100 IMPLEMENTATION",
			"ARIANE",
			"IXRETRA100_2020",
			"MILLENNIUM 2018",
			"OAD-MILLENNIUM 2020",
			"OAD-OCA-IXRETRA 100",
			"OPOLE",
			"OSC-IXRETRA 100",
			"ELUX100_2023");
	private static final List<String> fenixNamingList = CollectionsKt.listOf("FENIX");
	private static final List<String> cassiaNamingList = CollectionsKt.listOf("CASSIA_PUX");
	private static final List<String> ingridNamingList = CollectionsKt.listOf("INGRID_PUX");
	/**
	 * One family holds three brand names, among them the same text as a RemoteActivationType
	 * constant name.
	 */
	private static final List<String> naOvensNamingList = CollectionsKt.listOf("NA_DOUBLE_OVENS", "NA_PUX", "NA GALLERY PUX PIZZA");

	public static final List<String>  getCassiaNamingList() {
		return cassiaNamingList;
	}

	public static final List<String>  getFenixNamingList() {
		return fenixNamingList;
	}

	public static final List<String>  getIngridNamingList() {
		return ingridNamingList;
	}

	public static final List<String>  getItexNamingList() {
		return itexNamingList;
	}

	public static final List<String>  getLuxNamingList() {
		return luxNamingList;
	}

	public static final List<String>  getNaOvensNamingList() {
		return naOvensNamingList;
	}

	public static final List<String>  getPuxNamingList() {
		return puxNamingList;
	}

}
