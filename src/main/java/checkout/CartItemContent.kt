/*
 * Lays out one cart row in a ConstraintLayout. A fixed-width product image sits on the left and
 * may carry a discount badge. To its right are an optional promo-code badge and a column with the
 * name and prices. When placement is ApplianceDisconnect.InCart, the row also gets a remove icon
 * at the top end and a count badge with a loading indicator at the bottom end. The discount taken
 * from productInfo drives both the image badge and the struck-through price lines, and a click on
 * the remove icon hands item back through onRemove.
 */
package checkout

import app.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.transition.BadgeStyle
import app.ui11.AppText
import app.ui11.UppercaseLabel as TextBadge
import app.ui.resources.ResourceUtils.dpToPx
import app.components.RemoteImage
import app.imaging.PixelSize
import app.progress.LoadingIndicator
import app.price.UnitPriceLabel
import app.pricing.PriceSection
import app.pricing.ProductDetails
import app.product.ImageContentDetails
import app.product.ProductCoreDetails
import app.product.ProductPromoDetails
import theme.AppTheme

/**
 * Cart line item content.
 */
@Composable
fun CartItemContent(
    placement: ApplianceDisconnect,
    item: ProductDetails,
    count: Int?,
    label: String,
    hideLoader: Boolean,
    headerItem: ProductPromoDetails,
    productInfo: PriceSection,
    sku: String,
    title: String,
    image: ImageContentDetails,
    price: ProductCoreDetails,
    prefix: String,
    hintText: String,
    stringResolver: UnitPriceLabel,
    onRemove: (ProductDetails) -> Unit
) {
    ConstraintLayout {
        // All six references are created up front so constraints can name siblings declared later.
        // removeRef, countRef and loaderRef are bound only inside the InCart branches, and the
        // info column links to removeRef only under that same condition.
        val (imageRef, promoRef, infoRef, removeRef, countRef, loaderRef) = createRefs()
        // The discount is read once and shared by the image badge and the price column. When it is
        // null, both the badge and the original-price and savings lines are left out.
        val discount = productInfo.discount

        // The image box is pinned to the top-start corner and capped at 114 dp wide and 124 dp
        // tall. The promo anchor and the info column both link their start edge to its end edge.
        Box(
            modifier = Modifier
                .width(114.dp)
                .heightIn(max = 124.dp)
                .clip(RoundedCornerShape(AppTheme.radii.card))
                .background(Color.LightGray, RectangleShape)
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            contentAlignment = Alignment.Center
        ) {
            // LocalInspectionMode is true in Compose previews, so a bundled drawable is drawn
            // there instead of starting a remote load.
            if (LocalInspectionMode.current) {
                // Remote images are not loaded in previews
                Image(
                    painter = painterResource(R.drawable.ic_cleaning_product_3),
                    contentDescription = "not-needed-as-this-is-only-visible-in-preview-mode",
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    contentScale = ContentScale.FillWidth
                )
            } else {
                // The requested pixel size comes from the same 114 dp as the box width, converted
                // for the current density, so the fetched image matches the width it is shown at.
                RemoteImage(
                    image.image,
                    image.contentDescription,
                    Modifier.fillMaxWidth().wrapContentHeight(),
                    backgroundColor = Color.Transparent,
                    size = PixelSize(dpToPx(114).toInt())
                )
            }
            // The test tag joins sku and badge text with an underscore. For example, sku "A1" with
            // badge "-20%" gives the tag "A1_-20%".
            val badgeText = discount?.badgeText
            if (badgeText != null) {
                TextBadge(
                    Modifier
                        .semantics { testTag = "${sku}_$badgeText" }
                        .wrapContentSize()
                        .align(Alignment.BottomEnd)
                        .padding(AppTheme.dimens.badgePadding),
                    BadgeStyle.EMPHASIS,
                    badgeText
                )
            }
        }

        // The remove icon exists only in cart placement, and title serves as both its content
        // description and its test tag. A click passes the whole item, not just the sku, to
        // onRemove.
        if (placement == ApplianceDisconnect.InCart) {
            Image(
                painter = painterResource(2131165878),
                contentDescription = title,
                modifier = Modifier
                    .semantics { testTag = title }
                    .size(AppTheme.dimens.iconSize)
                    .constrainAs(removeRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .clickable { onRemove(item) },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary)
            )
        }

        // Whitespace-only codes count as blank and take the else branch. Otherwise the node's
        // semantics are replaced by the raw code, while the visible badge shows the code
        // uppercased.
        if (headerItem.promoCode.isNotBlank()) {
            Box(
                modifier = Modifier
                    .clearAndSetSemantics { contentDescription = headerItem.promoCode }
                    .wrapContentSize()
                    .constrainAs(promoRef) {
                        top.linkTo(parent.top)
                        start.linkTo(imageRef.end)
                    }
                    .padding(start = AppTheme.dimens.spacingMedium),
                contentAlignment = Alignment.TopStart
            ) {
                TextBadge(Modifier, BadgeStyle.SUBTLE, headerItem.promoCode.uppercase())
            }
        } else {
            // Keeps the promo anchor in place when there is no promo code
            Box(
                Modifier
                    .size(0.dp)
                    .constrainAs(promoRef) {
                        top.linkTo(parent.top)
                        start.linkTo(imageRef.end)
                    }
            )
        }

        // The info column hangs from the bottom of promoRef, which is why the zero-size anchor
        // must exist when there is no promo. In cart placement its end edge stops at the remove
        // icon with no end padding. Otherwise it reaches the parent's end and takes spacingLarge
        // end padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(infoRef) {
                    top.linkTo(promoRef.bottom)
                    start.linkTo(imageRef.end)
                    end.linkTo(if (placement == ApplianceDisconnect.InCart) removeRef.start else parent.end)
                }
                .padding(
                    start = AppTheme.dimens.spacingMedium,
                    end = if (placement == ApplianceDisconnect.InCart) 0.dp else AppTheme.dimens.spacingLarge
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A blank name is still laid out but drawn at zero alpha. Its line therefore keeps
                // its space, and the price lines below do not move up when the name is missing.
                AppText(
                    Modifier
                        .semantics { testTag = "cart_item_title" }
                        .wrapContentSize()
                        .alpha(if (price.name.isBlank()) 0f else 1f),
                    price.name,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary
                )
                // Both originalPrice and savedAmount must be non-null. If only one is set, neither
                // line is shown.
                if (discount?.originalPrice != null && discount?.savedAmount != null) {
                    Text(
                        text = buildAnnotatedString {
                            // hintText goes in unstyled before the struck-through price. For
                            // example, hint "Was " and price "4.99" show "Was " in plain text
                            // followed by "4.99" crossed out.
                            append(hintText)
                            withStyle(
                                SpanStyle(
                                    color = AppTheme.colors.textSecondary,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            ) {
                                append(discount?.originalPrice)
                            }
                        },
                        modifier = Modifier
                            .semantics { testTag = "cart_item_original_price" }
                            .wrapContentSize()
                            .padding(bottom = AppTheme.dimens.spacingSmall),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                    // Prefix and amount are joined with a single space. For example, prefix "Save"
                    // and amount "1.00" show "Save 1.00".
                    Text(
                        text = "$prefix ${discount?.savedAmount}",
                        modifier = Modifier
                            .semantics { testTag = "cart_item_savings" }
                            .wrapContentSize()
                            .padding(bottom = AppTheme.dimens.spacingSmall),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                }
                // The current price is always shown, whether or not a discount exists.
                AppText(
                    Modifier
                        .semantics { testTag = "cart_item_price" }
                        .wrapContentSize(),
                    productInfo.price,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary
                )
                // The per-unit line is skipped when pricePerUnit is null. Otherwise stringResolver
                // builds its text from the unit price and its unit.
                productInfo.pricePerUnit?.let { perUnit ->
                    AppText(
                        Modifier
                            .padding(top = AppTheme.dimens.spacingSmall)
                            .wrapContentSize(),
                        stringResolver.format(perUnit.price, perUnit.unit),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary
                    )
                }
            }
        }

        // The count badge and the loader are composed only in cart placement, matching the
        // removeRef constraint used by the info column.
        if (placement == ApplianceDisconnect.InCart) {
            // The semantics modifier merges the badge's descendants into one node and gives that
            // node label as its content description, while the visible text is count converted to
            // a string.
            TextBadge(
                Modifier
                    .semantics(mergeDescendants = true) { contentDescription = label }
                    .wrapContentSize()
                    .constrainAs(countRef) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                BadgeStyle.SUBTLE,
                count.toString()
            )
            // The loader is constrained only vertically, below the count badge. hideLoader fades
            // it to zero alpha instead of removing it, so its space stays reserved and the row
            // height does not change when loading finishes.
            LoadingIndicator(
                Modifier
                    .padding(top = AppTheme.dimens.spacingMedium)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(loaderRef) {
                        top.linkTo(countRef.bottom)
                    }
                    .alpha(if (hideLoader) 0f else 1f)
            )
        }
    }
}
