/*
 * Describes, for each oven control style, how a user enables remote control. Each style holds an
 * optional description text key, an image token string and an ordered list of ActivationStep
 * entries, each a text key plus an icon name. Callers read the three getters together to build the
 * instructions. Several constants share the same steps and tokens, and the description or token
 * can be null.
 */
package appliance.oven;

import java.util.List;

import app.api.Keys;
import app.api.TextKey;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum RemoteActivationType {

	/**
	 * Two steps: the TFT first-step key with the iconWifiMax icon, then the shared TFT result key
	 * with the iconRemoteStart icon.
	 */
	TOUCH_SCREEN(
			Keys.keyOf("AllowAppControl_ITEX_Description"),
			"OV_RemoteControlActivation_ITEXTouch",
			CollectionsKt.listOf(
					new ActivationStep(
							Keys.keyOf("AllowAppControl_Step1_TFT"),
							"iconWifiMax"
					),
					new ActivationStep(
							Keys.keyOf("AllowAppControl_Result_TFT"),
							"iconRemoteStart"
					)
			)
	),

	/**
	 * Same description and steps as TOUCH_SCREEN; only the image token differs.
	 */
	TOUCH_SCREEN_SMALL(
			Keys.keyOf("AllowAppControl_ITEX_Description"),
			"OV_RemoteControlActivation_ITEXTouchSmall",
			CollectionsKt.listOf(
					new ActivationStep(
							Keys.keyOf("AllowAppControl_Step1_TFT"),
							"iconWifiMax"
					),
					new ActivationStep(
							Keys.keyOf("AllowAppControl_Result_TFT"),
							"iconRemoteStart"
					)
			)
	),

	/**
	 * Rotary variant: the first step uses the ITEX step key instead of the TFT one, and the result
	 * step is shared.
	 */
	ROTARY_WHEEL(
			Keys.keyOf("AllowAppControl_ITEX_Description"),
			"OV_RemoteControlActivation_ITEXRotary",
			CollectionsKt.listOf(
					new ActivationStep(
							Keys.keyOf("AllowAppControl_ITEX_Step1"),
							"iconWifiMax"
					),
					new ActivationStep(
							Keys.keyOf("AllowAppControl_Result_TFT"),
							"iconRemoteStart"
					)
			)
	),

	/**
	 * No description key and a single step, so the step list has size one.
	 */
	LUX_ROTARY_WHEEL(
			null,
			"OV_RemoteControlActivation_LUX",
			CollectionsKt.listOf(
					new ActivationStep(
							Keys.keyOf("AllowAppControl_LUX"),
							"iconWifiMax"
					)
			)
	),

	/**
	 * Three steps; the middle one uses the PressSave key with the iconCheckTick icon.
	 */
	NA_DOUBLE_OVENS(
			null,
			"OV_DoubleOven_Connect_Reset",
			CollectionsKt.listOf(
					new ActivationStep(
							Keys.keyOf("AllowAppControl_DoubleOven_Step1"),
							"iconMenuRearrange"
					),
					new ActivationStep(
							Keys.keyOf("AllowAppControl_DoubleOven_PressSave"),
							"iconCheckTick"
					),
					new ActivationStep(
							Keys.keyOf("AllowAppControl_DoubleOven_Step2"),
							"iconRemoteStart"
					)
			)
	),

	/**
	 * Same three steps and keys as NA_DOUBLE_OVENS; only the image token differs.
	 */
	NA_SINGLE_OVENS(
			null,
			"OV_NA_SingleWall_AccessMenu",
			CollectionsKt.listOf(
					new ActivationStep(
							Keys.keyOf("AllowAppControl_DoubleOven_Step1"),
							"iconMenuRearrange"
					),
					new ActivationStep(
							Keys.keyOf("AllowAppControl_DoubleOven_PressSave"),
							"iconCheckTick"
					),
					new ActivationStep(
							Keys.keyOf("AllowAppControl_DoubleOven_Step2"),
							"iconRemoteStart"
					)
			)
	),

	CASSIA_OVEN(
			Keys.keyOf("AllowAppControl_Cassia_Description"),
			"OV_RemoteControlActivation_Cassia_PUX",
			CollectionsKt.listOf(
					new ActivationStep(
							Keys.keyOf("AllowAppControl_Cassia_Step1"),
							"iconWifiMax"
					)
			)
	),

	/**
	 * Shares its image token with LATAM_TOUCH_OVENS but has no description.
	 */
	FENIX_OVEN(
			null,
			"OV_RemoteControlActivation_Ingrid_PUX",
			CollectionsKt.listOf(
					new ActivationStep(
							Keys.keyOf("AllowAppControl_Step1_TFT"),
							"iconWifiMax"
					),
					new ActivationStep(
							Keys.keyOf("AllowAppControl_Result_TFT"),
							"iconRemoteStart"
					)
			)
	),

	LATAM_TOUCH_OVENS(
			Keys.keyOf("AllowAppControl_ITEX_Description"),
			"OV_RemoteControlActivation_Ingrid_PUX",
			CollectionsKt.listOf(
					new ActivationStep(
							Keys.keyOf("AllowAppControl_ITEX_Step1"),
							"iconWifiMax"
					),
					new ActivationStep(
							Keys.keyOf("AllowAppControl_Result_TFT"),
							"iconRemoteStart"
					)
			)
	),

	/**
	 * Same steps as TOUCH_SCREEN but no description key.
	 */
	SUPEX8_OVEN(
			null,
			"OV_SUPEX_8_RemoteStart",
			CollectionsKt.listOf(
					new ActivationStep(
							Keys.keyOf("AllowAppControl_Step1_TFT"),
							"iconWifiMax"
					),
					new ActivationStep(
							Keys.keyOf("AllowAppControl_Result_TFT"),
							"iconRemoteStart"
					)
			)
	),
	/**
	 * The first step uses the Supex body key rather than the TFT step key, with no description.
	 */
	SUPEX4_OVEN(
			null,
			"OV_Touch_Settings",
			CollectionsKt.listOf(
					new ActivationStep(
							Keys.keyOf("AllowAppControl_Supex_Body"),
							"iconWifiMax"
					),
					new ActivationStep(
							Keys.keyOf("AllowAppControl_Result_TFT"),
							"iconRemoteStart"
					)
			)
	),

	/**
	 * Fallback with no description, no image token and the EmptyList.INSTANCE steps value, so callers may get
	 * nulls for both keys.
	 */
	UNKNOWN(null, null, EmptyList.INSTANCE);

	/**
	 * The steps list is stored as passed: the constants build theirs with listOf, and UNKNOWN
	 * passes EmptyList.
	 */
	RemoteActivationType(TextKey description, String sanityImageToken, List activationSteps) {
		this.description = description;
		this.sanityImageToken = sanityImageToken;
		this.activationSteps = activationSteps;
	}

	public final TextKey getDescription() {
		return description;
	}

	public final String getSanityImageToken() {
		return sanityImageToken;
	}

	/**
	 * Returns the stored list as is; for UNKNOWN it is empty, so a loop over it draws no steps.
	 */
	public final List<ActivationStep> getActivationSteps() {
		return activationSteps;
	}

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(RemoteActivationType.values());

	public static final RemoteActivationTypeCompanion Companion = new RemoteActivationTypeCompanion();

	private final TextKey description;
	private final String sanityImageToken;
	private final List<ActivationStep> activationSteps;

}
