/*
 * Draws a home product card and also holds a few non-UI helpers. The card composables read fields
 * of a HomeProduct and AppTheme tokens. renderCard picks the image area: the remote product image
 * via renderTexts, or else a local icon via renderIconAndLabel, each with an optional glow
 * overlay. renderSelectable wraps the name row in a clickable bar, and separate composables draw
 * the status title and description. The remaining functions filter listed items by key, parse a
 * JSON object into a CiTest, pick a primary or secondary entity from a group, and map a command
 * string plus protocol to a message type.
 */
@file:JvmName("ProductCardContent")
package app.ui11

import androidx.compose.foundation.layout.Arrangement
import app.connectivity2.LabelResolver
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.product.HomeProduct
import app.home.product.MultilineText
import app.home.product.SplitText
import app.oven.entity.Entity
import app.oven.entity.EntityGroup
import app.oven.entity.PrimaryEntity
import app.oven.entity.SecondaryEntity
import app.appliance.model.ApplianceType
import buttons.ButtonBar
import app.ui4.ClickHandler2 as ClickHandler
import cards.CardDefaults as DefaultClickType
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import commands.CommonCommand
import commands.DeltaCommand
import commands.DeltaMidasCommand
import commands.EcpCommand
import commands.OcpCommand2 as OcpCommand
import hob.HobZoneIndicator
import app.connectivity2.StringProvider
import imaging.ImageRequest
import items.ListedItem
import localization.localizedString
import app.ocp.CallType as NiuMessageType
import org.koin.compose.koinInject
import protocol.NiuProtocol
import theme.AppTheme
import app.ui10.IconView
import widgets.StatusIcon
import java.util.ArrayList
import java.util.Locale
import com.datadog.android.rum.model.ErrorEvent

/**
 * Hob and Hood get a 256dp wide image area and every other type gets 200dp. A non-blank image URL
 * wins over the icon. For example, a Hood with a blank URL and a non-blank icon goes to
 * renderIconAndLabel at 256dp. If both are blank, the Box stays empty.
 */
@Composable
fun renderCard(modifier: Modifier, product: HomeProduct) {
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        val boxWidth = when (product.applianceType) {
            ApplianceType.Hob, ApplianceType.Hood -> 256.dp
            else -> 200.dp
        }
        if (product.productImageUrl.isNullOrBlank().not()) {
            renderTexts(modifier = modifier, product = product, boxWidth = boxWidth)
        } else if (product.applianceIcon.isBlank().not()) {
            renderIconAndLabel(modifier = modifier, product = product, boxWidth = boxWidth)
        }
    }
}

/**
 * Despite its name, this draws images: the product image at boxWidth by 200dp, then the glow icon
 * at the same size, then the hob zone indicator. Because renderCard calls it inside a Box, these
 * children stack, and later ones appear on top.
 */
@Composable
fun renderTexts(modifier: Modifier, product: HomeProduct, boxWidth: Dp) {
    // The empty-string fallback only matters for direct callers, because renderCard calls this
    // only when the URL is non-blank.
    val model = product.productImageUrl ?: ""
    val boxHeight = 200.dp
    IconView(
        model = model,
        contentDescription = null,
        modifier = modifier.size(boxWidth, boxHeight),
        color = Color.Transparent,
        errorImage = ImageRequest(LabelResolver.scaledSize(200)
            .toInt())
    )
    if (product.applianceGlowIcon.isBlank().not()) {
        IconView(
            model = product.applianceGlowIcon,
            contentDescription = null,
            modifier = modifier.size(boxWidth, boxHeight),
            errorImage = ImageRequest(LabelResolver.scaledSize(200)
                .toInt()),
        )
    }
    // The indicator needs both a Hob type and a non-null hobZoneStatus; otherwise nothing extra is
    // drawn.
    if (product.applianceType == ApplianceType.Hob) {
        product.hobZoneStatus?.let { status ->
            HobZoneIndicator(boxWidth, status)
        }
    }
}

/**
 * Merging descendant semantics lets accessibility services treat the name and its status icon as
 * one node. A click calls onCardSelected with the same product this card was built from.
 */
@Composable
internal fun renderSelectable(
    modifier: Modifier,
    product: HomeProduct,
    onCardSelected: (HomeProduct) -> Unit,
) {
    val mod = modifier.semantics(mergeDescendants = true) {}
    ButtonBar(
        modifier = mod,
        onClick = ClickHandler(DefaultClickType, { onCardSelected(product) }),
    ) {
        renderNameRow(modifier = Modifier, product = product)
    }
}

/**
 * The icon name is turned into a drawable id by LabelResolver and drawn with Fit scaling inside
 * boxWidth by 200dp. The glow overlay behaves as in renderTexts. The blank check repeats
 * renderCard's check, so direct callers with a blank icon get only the glow.
 */
@Composable
fun renderIconAndLabel(modifier: Modifier, product: HomeProduct, boxWidth: Dp) {
    if (product.applianceIcon.isBlank().not()) {
        val drawableId = LabelResolver.resolveDrawableId(product.applianceIcon)
        ImageComposables.Image(
            painter = ImageResources.painter(drawableId),
            contentDescription = null,
            modifier = modifier.size(boxWidth, 200.dp),
            contentScale = ContentScale.Fit,
        )
    }
    if (product.applianceGlowIcon.isBlank().not()) {
        IconView(
            model = product.applianceGlowIcon,
            contentDescription = null,
            modifier = modifier.size(boxWidth, 200.dp),
            errorImage = ImageRequest(LabelResolver.scaledSize(200)
                .toInt()),
        )
    }
}

/**
 * Every path emits a composable with the same top padding and test tag; the last branch draws
 * empty text when there is nothing to show. A SplitText with no elements also falls through to
 * that empty text.
 */
@Composable
fun renderStatusDescription(product: HomeProduct) {
    val modifier = Modifier
        .padding(top = AppTheme.tokens.dimens.statusDescriptionPadding)
        .testTag("product card appliance status description")
    val statusDescription = product.statusDescription
    if (statusDescription is MultilineText && statusDescription.text.isBlank().not()) {
        // Inside this branch the type is already known to be MultilineText, so statusText is
        // always its text.
        val statusText = when (statusDescription) {
            is MultilineText -> statusDescription.text
            else -> ""
        }
        Text(statusText,
            modifier = modifier,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.tokens.typography.statusDescription
        )
    } else if (statusDescription is SplitText && statusDescription.textElements.isNotEmpty()) {
        // Only elements that are TextElement instances are passed on; any other element types are
        // dropped.
        TextElementList(
            modifier = modifier,
            textElements = statusDescription.textElements.filterIsInstance<TextElement>()
        )
    } else {
        Text(
            text = "",
            modifier = modifier,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.tokens.typography.statusDescription
        )
    }
}

@Composable
fun renderStatusText(product: HomeProduct) {
    Text(
        product.statusTitle,
        modifier = Modifier.testTag("product card appliance status"),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.tokens.typography.statusTitle
    )
}

/**
 * The StringProvider is injected through Koin unless a caller passes one, and it is used only for
 * the alert icon's description.
 */
@Composable
fun renderNameRow(
    modifier: Modifier,
    product: HomeProduct,
    strings: StringProvider = koinInject(),
) {
    Row(
        modifier = modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacer goes before the name whenever an icon will be drawn after it.
        if (product.hasAlert || product.indicatorIcon != null) {
            Spacer(modifier = modifier.width(AppTheme.tokens.dimens.nameIconSpacing))
        }
        // Weight 1f gives the name all width left after the spacer and icon, so they sit at the
        // row's ends.
        Text(
            modifier = Modifier.weight(1f)
                .testTag("product card appliance name"),
            text = product.applianceName,
            style = AppTheme.tokens.typography.applianceName,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        // An alert takes priority: when hasAlert is true, the error icon is shown and any
        // indicatorIcon is ignored.
        if (product.hasAlert) {
            // The alert icon uses a fixed drawable resource id instead of one resolved by name.
            val icon = ImageResources.painter(2131165977)
            StatusIcon(
                imageVector = icon,
                contentDescription = localizedString(strings, "AltText_Error"),
                imageVectorColor = AppTheme.colors.error,
            )
        } else product.indicatorIcon?.let {
            // The indicator's icon name is resolved to a drawable the same way as the appliance
            // icon, and its own description becomes the content description.
            val icon = ImageResources.painter(LabelResolver.resolveDrawableId(it.icon))
            StatusIcon(
                imageVector = icon,
                contentDescription = it.description,
                imageVectorColor = AppTheme.colors.textSecondary,
            )
        }
    }
}

/**
 * Items keep their original order, and duplicate items are kept. Each item does a linear search of
 * keys, so an empty keys list gives an empty result. A null in keys matches items whose key is
 * null.
 */
fun filterByKeys(items: List<ListedItem>, keys: List<Any?>): ArrayList<ListedItem> {
    val result = ArrayList<ListedItem>()
    for (item in items) {
        if (keys.contains(item.key)) {
            result.add(item)
        }
    }
    return result
}

/**
 * Reads test_execution_id as a string. If the key is missing, get returns null and asString throws
 * a NullPointerException. Each of the three caught exception types is rethrown as a
 * JsonParseException with the original cause kept.
 */
private fun parseCiTest(jsonObject: JsonObject): ErrorEvent.CiTest {
    try {
        val testExecutionId = jsonObject.get("test_execution_id").asString
        return ErrorEvent.CiTest(testExecutionId)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    }
}

/**
 * The flag only sets which search runs first, and the other search is the fallback. For example, a
 * group holding only a SecondaryEntity with preferPrimary true returns that secondary. A null
 * group gives null.
 */
fun findEntity(group: EntityGroup?, preferPrimary: Boolean): Entity? {
    return if (preferPrimary) {
        findPrimaryEntity(group) ?: findSecondaryEntity(group)
    } else {
        findSecondaryEntity(group) ?: findPrimaryEntity(group)
    }
}

fun resolveMessageType(command: String, protocol: NiuProtocol): NiuMessageType? {
    // Uppercasing with Locale.ROOT keeps the match independent of the device language, for example
    // the Turkish dotted and dotless i.
    val normalized = command.uppercase(Locale.ROOT)
    return when (normalized) {
        // The common commands are checked before the protocol, so UAR, OTA and LOGS map to these
        // types for every protocol.
        CommonCommand.UAR.value -> NiuMessageType.DELTA_ECP_NIU_UAR
        CommonCommand.OTA.value -> NiuMessageType.DELTA_NIU_OTA
        CommonCommand.LOGS.value -> NiuMessageType.OCP_NIU_LOG
        else -> when (protocol) {
            NiuProtocol.OCP -> {
                val name = command.uppercase(Locale.ROOT)
                when (name) {
                    OcpCommand.INFO.value -> NiuMessageType.OCP_NIU_GET_INFO
                    OcpCommand.WIFI_SCAN.value -> NiuMessageType.OCP_NIU_WIFI_SCAN
                    OcpCommand.CONNECT.value -> NiuMessageType.OCP_NIU_CONNECT
                    OcpCommand.CLOSE.value -> NiuMessageType.OCP_NIU_CLOSE
                    OcpCommand.SIGN.value -> NiuMessageType.OCP_NIU_SIGN
                    // This branch is reached only if OcpCommand.UAR's value differs from
                    // CommonCommand.UAR's value, because the common check runs first.
                    OcpCommand.UAR.value -> NiuMessageType.OCP_NIU_UAR
                    else -> null
                }
            }
            NiuProtocol.ECP -> {
                val name = command.uppercase(Locale.ROOT)
                when (name) {
                    EcpCommand.INFO.value -> NiuMessageType.ECP_NIU_GET_INFO
                    EcpCommand.WIFI_SCAN.value -> NiuMessageType.ECP_NIU_WIFI_SCAN
                    EcpCommand.CONNECT.value -> NiuMessageType.ECP_NIU_CONNECT
                    EcpCommand.CLOSE.value -> NiuMessageType.ECP_NIU_CLOSE
                    else -> null
                }
            }
            // DELTA_MIDAS and DELTA use different command enums but map to the same six message
            // types. Any command not listed under the given protocol yields null.
            NiuProtocol.DELTA_MIDAS -> {
                val name = command.uppercase(Locale.ROOT)
                when (name) {
                    DeltaMidasCommand.HELLO.value -> NiuMessageType.DELTA_NIU_HELLO
                    DeltaMidasCommand.COOKIE_SIGN.value -> NiuMessageType.DELTA_NIU_COOKIE_SIGN
                    DeltaMidasCommand.SETUP_DONE.value -> NiuMessageType.DELTA_NIU_DONE
                    DeltaMidasCommand.NETWORKS_LIST.value -> NiuMessageType.DELTA_NIU_WIFI_SCAN
                    DeltaMidasCommand.WIFI_CONNECT.value -> NiuMessageType.DELTA_NIU_CONNECT
                    DeltaMidasCommand.HTTP_REQUEST.value -> NiuMessageType.DELTA_NIU_HTTP_REQUEST
                    else -> null
                }
            }
            NiuProtocol.DELTA -> {
                val name = command.uppercase(Locale.ROOT)
                when (name) {
                    DeltaCommand.HELLO.value -> NiuMessageType.DELTA_NIU_HELLO
                    DeltaCommand.COOKIE_SIGN.value -> NiuMessageType.DELTA_NIU_COOKIE_SIGN
                    DeltaCommand.SETUP_DONE.value -> NiuMessageType.DELTA_NIU_DONE
                    DeltaCommand.NETWORKS_LIST.value -> NiuMessageType.DELTA_NIU_WIFI_SCAN
                    DeltaCommand.WIFI_CONNECT.value -> NiuMessageType.DELTA_NIU_CONNECT
                    DeltaCommand.HTTP_REQUEST.value -> NiuMessageType.DELTA_NIU_HTTP_REQUEST
                    else -> null
                }
            }
        }
    }
}

// The search stops at the first null entry as well as at the first match.
fun findSecondaryEntity(group: EntityGroup?): SecondaryEntity? =
    group?.entities?.firstOrNull { it is SecondaryEntity? } as? SecondaryEntity

// The search stops at the first null entry as well as at the first match.
fun findPrimaryEntity(group: EntityGroup?): PrimaryEntity? =
    group?.entities?.firstOrNull { it is PrimaryEntity? } as? PrimaryEntity
