/*
 * Maps one entity to an appliance. It derives the pnc from the id, picks the first info with that
 * pnc, and for listed models starts the image fetch concurrently. It then builds either a generic
 * appliance or one from the entity's factory, adding the image URL only when a fetch was started.
 */
package coroutine

import L7.ApplianceEntity
import app.appliance.generic.GenericApplianceFactory
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun ApplianceRepository.mapApplianceEntity(
    scope: CoroutineScope,
    entity: ApplianceEntity,
    infos: List<CalneTec>?
): Appliance? {
    val id = entity.id() ?: return null
    // Exactly two colons in the id selects the extended pnc format.
    val format = if (id.count { it == ':' } == 2) CalneTec.extendedIdFormat else CalneTec.standardIdFormat
    val pnc = format.toPnc(id)
    val self = infos?.firstOrNull { it.pnc == pnc }
    val model = entity.details()?.model
    // The product image is only requested for models listed by the repository.
    val imageRequest = if (imageSupportedModels.contains(model?.uppercase(Locale.ROOT))) {
        scope.async { getApplianceImage(pnc) }
    } else {
        null
    }
    val product = applianceStore.getProductCatalog()?.findProduct(id)
    // Unsupported entities return early with a generic appliance, without awaiting the image
    // request or tracking.
    if (unsupportedApplianceChecker.isUnsupported(entity, self)) {
        return GenericApplianceFactory.create(entity, self)
    }
    val handlers = applianceFactoryProvider.factoryFor(entity)
    if (imageRequest == null) {
        val appliance = handlers.create(entity, self, product)
        issueReporter.trackAppliance(appliance)
        return appliance
    }
    val imageUrl = imageRequest.await()
    // A missing image result still replaces the info's image URL, using an empty string.
    val url = imageUrl?.url ?: ""
    val appliance = handlers.create(entity, self?.let { CalneTec.withImageUrl(it, url) }, product)
    issueReporter.trackAppliance(appliance)
    return appliance
}
