package careui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.bravilin.IconBarItem
import app.components.RemoteImage
import app.imaging.PixelSize
import app.ui11.resolveDrawableId

/** The size the hero screens show an appliance's image at. */
private val HeroImageSize = 160.dp

/**
 * One entry of a hero's icon bar: its [IconBarItem.image] drawn over its optional base image
 * (each tinted where a colour is given), then its text, then a divider where it asks for one.
 * An item that should be announced is read out again when it changes.
 */
@Composable
fun IconBarItemView(item: IconBarItem) {
    val description = item.imageAltText
    Row(
        modifier = Modifier.semantics {
            if (description.isNotEmpty()) contentDescription = description
            if (item.shouldAnnounce) liveRegion = LiveRegionMode.Polite
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(contentAlignment = Alignment.Center) {
            item.baseImage?.let { base ->
                Image(
                    painter = painterResource(base),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = item.baseImageColor?.let { ColorFilter.tint(it) },
                )
            }
            item.image?.let { image ->
                Image(
                    painter = painterResource(image),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = item.imageColor?.let { ColorFilter.tint(it) },
                )
            }
        }
        if (item.text.isNotEmpty()) {
            Text(text = item.text, modifier = Modifier.padding(start = 4.dp))
        }
        if (item.showDivider) {
            Box(
                Modifier
                    .padding(horizontal = 8.dp)
                    .width(1.dp)
                    .height(16.dp)
                    .background(LocalContentColor.current)
            )
        }
    }
}

/** The appliance image of a hero, loaded from [url]. */
@Composable
fun RemoteHeroImage(url: String) {
    RemoteImage(
        url = url,
        contentDescription = null,
        modifier = Modifier.testTag("ApplianceExpandedHeroView appliance image").size(HeroImageSize),
        size = PixelSize(HeroImageSize.value.toInt()),
    )
}

/** The bundled image of the appliance model named [text] (the drawable of that name); none when there is no such drawable. */
@Composable
fun ModelHeroImage(text: String) {
    val drawable = resolveDrawableId(text)
    if (drawable == 0) return
    Image(
        painter = painterResource(drawable),
        contentDescription = null,
        modifier = Modifier.testTag("ApplianceExpandedHeroView appliance image").size(HeroImageSize),
    )
}
