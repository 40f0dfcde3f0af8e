package app.appliance.filter

import app.brightness.FaceType
import app.brightness.ProductTier

/**
 * The pictures of a hood's odor (EvsaTec) filter, named as the feed names them
 * (app/feed/FeedContentProvider.getFilterImageName): the premium and midrange tiers by the hood's
 * face, the eco tiers by one picture; a hood without such a filter ([ProductTier.UNAVAILABLE]) has
 * none. The recirculation screen shows the name as its image token.
 */
class EvsaTecFilterImages : FilterImageSource {

    override suspend fun getImageUrl(hoodModel: FaceType, filterType: ProductTier): Result<String> =
        when (filterType) {
            ProductTier.PREMIUM, ProductTier.PREMIUM_EDITION_II, ProductTier.MIDRANGE ->
                Result.success(FaceType.evsaTecFor(hoodModel, filterType))
            ProductTier.ECO, ProductTier.ECO_EDITION_II -> Result.success("HD_Myron_EvsaTec")
            ProductTier.UNAVAILABLE -> Result.failure(NoSuchElementException("no odor filter picture for $filterType"))
        }
}
