/*
 * Fetches warranty data for appliances through WarrantyApi and turns the returned entities into
 * app-level warranty models wrapped in ApiResponse. Every public method first reads an access
 * token from AuthRepository. A blank token ends the call with a failed response and a message,
 * without calling the API. On API success the response data is cast to the expected entity type
 * and mapped, and a null entity gives a successful response with null data. On API failure the
 * error response is passed on unchanged. Koin lookups made inside the class go to the container
 * held by SettingsScreens3.
 */
package app.resume

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.cache.CookerHoodFilter
import app.cache.TermsResponse
import app.license.ExtendedWarrantyConfig
import app.license.OwnershipType
import app.license.ValidityStatus
import app.license.WarrantyDetails
import app.license.WarrantyInfo
import app.license.WarrantyLayer
import app.license.WarrantyTermsAndConditions
import app.screens2.SettingsScreens3
import app.screens2.toLicense
import app.ui10.ApplianceHelpers
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repos.WarrantyApi
import warranty.entity.ExtendedWarrantyConfigEntity
import warranty.entity.WarrantyDetailsEntity
import warranty.entity.WarrantyInfoEntity
import warranty.entity.WarrantyTermsAndConditionsEntity

/**
 * api performs the requests and authRepository supplies the token that each of them needs.
 */
public class WarrantyRepository(
  private val api: WarrantyApi,
  private val authRepository: AuthRepository,
) : KoinComponent {
  /**
   * Overriding getKoin makes get() calls in this class resolve against SettingsScreens3.koin
   * instead of Koin's global context.
   */
  override fun getKoin(): Koin = SettingsScreens3.koin

    /**
     * Fetches the extended warranty config for one appliance, identified by id, serial number and
     * model number.
     */
    public suspend fun getExtendedWarrantyConfig2(
    applianceId: String,
    serialNumber: String,
    modelNumber: String,
  ): ApiResponse<ExtendedWarrantyConfig?> {
    val token = authRepository.getAccessToken()
    // isBlank also rejects an empty or whitespace-only token before any request is built.
    if(token.isBlank())
      return ApiResponse(success = false, data = null, errorResponse =
        ErrorResponse("The request getExtendedWarrantyConfig() failed. No authorization header was provided"))
    val response = api.getExtendedWarrantyConfig(
      accessToken = token,
      applianceId = applianceId,
      serialNumber = serialNumber,
      modelNumber = modelNumber
    )
    return if(response.success){
      val entity = response.data as ExtendedWarrantyConfigEntity?
    val config = entity?.run {
      // Resolved from Koin, the instance itself is not used further
      val termsResponse : TermsResponse = get()
      // A landing page URL that CookerHoodFilter rejects makes the whole config null, so callers
      // get success with no data instead of a failure.
      if(CookerHoodFilter.isValidUrl(landingPageUrl)) {
        // applianceId here is the entity's field through this, not the method parameter of the
        // same name.
        ExtendedWarrantyConfig(
          extendedWarrantyName = extendedWarrantyName,
          landingPageUrl = landingPageUrl,
          applianceId = this.applianceId,
          isProtectPlusAvailable = protectPlusAvailable
        )
      } else null
    }
      ApiResponse(success = true, data = config, errorResponse = null)
    }else{
      ApiResponse(success = false, data = null, errorResponse = response.errorResponse)
    }
  }

  public suspend fun getWarrantDetails2(
    applianceId: String,
  ): ApiResponse<WarrantyDetails?> {
    val token = authRepository.getAccessToken()
    if(token.isBlank())
      return ApiResponse(success = false, data = null, errorResponse =
        ErrorResponse("The request getWarrantDetails() failed. No authorization header was provided"))
    val response = api.getWarrantDetails(
      accessToken = token,
      applianceId = applianceId,
    )
    return if(response.success){
      val entity = response.data as WarrantyDetailsEntity?
      val licenses = entity?.run {

        // purchaseDate and each layer's expirationDate go through ApplianceHelpers.parseTimestamp,
        // and the layers map one-to-one in their original order.
        WarrantyDetails(
          applianceId = this.applianceId,
          purchaseDate = ApplianceHelpers.parseTimestamp(purchaseDate),
          layers = layers.map {

            val type = run {
              // The raw type string is compared with each OwnershipType identifier in turn. Any
              // value matching none of the four becomes OwnershipType.Unknown rather than failing.
              when (it.warrantyType) {
                OwnershipType.Manufacturer.identifier -> OwnershipType.Manufacturer
                OwnershipType.Purchased.identifier -> OwnershipType.Purchased
                OwnershipType.Free.identifier -> OwnershipType.Free
                OwnershipType.Component.identifier -> OwnershipType.Component
                else -> OwnershipType.Unknown
              }
            }
            val status = run {
              // Only the Invalid and Valid identifiers are recognised, and anything else leaves
              // status null, so a layer can come back with no status.
              when (it.warrantyStatus) {
                ValidityStatus.Invalid.identifier -> ValidityStatus.Invalid
                ValidityStatus.Valid.identifier -> ValidityStatus.Valid
                else -> null
              }
            }

            val expirationDate = ApplianceHelpers.parseTimestamp(it.expirationDate)
            WarrantyLayer(
              type = type,
              status = status,
              component = it.componentType,
              expirationDate = expirationDate
            )
          },
          isWarrantyUpgradeEligible = isWarrantyUpgradeEligible)
      }
      ApiResponse(success = true, data = licenses, errorResponse = null)
    }else{
      ApiResponse(success = false, data = null, errorResponse = response.errorResponse)
    }
  }

  public suspend fun getWarrantyInfo2(
    applianceId: String,
  ): ApiResponse<WarrantyInfo?> {
    val token = authRepository.getAccessToken()
    if(token.isBlank())
      return ApiResponse(success = false, data = null, errorResponse =
        ErrorResponse("The request getWarrantyInfo() failed. No authorization header was provided"))
    val response = api.getWarrantyInfo(
      accessToken = token,
      applianceId = applianceId,
    )
    return if(response.success){
      // The result of toLicense is passed on as is, so data is null whenever the entity is null or
      // the mapping yields null.
      val entity = response.data as WarrantyInfoEntity?
      val license = entity?.toLicense()
      ApiResponse(success = true, data = license, errorResponse = null)
    }else{
      ApiResponse(success = false, data = null, errorResponse = response.errorResponse)
    }
  }

  /**
   * Fetches warranty info for several appliances in one request and returns it as a single list.
   */
  public suspend fun getWarrantyInfosList2(
    applianceIds: ArrayList<String>,
  ): ApiResponse<ArrayList<WarrantyInfo>?> {
    val token = authRepository.getAccessToken()
    if(token.isBlank())
      return ApiResponse(success = false, data = null, errorResponse =
        ErrorResponse("The request getWarrantyInfosList() failed. No authorization header was provided"))
    val response = api.getWarrantyInfosList(
      accessToken = token,
      applianceIds = applianceIds,
    )
    return if(response.success){
      val entity = response.data as List<WarrantyInfoEntity>?
      val licenses = entity?.run {
        // Entities whose toLicense result is null are dropped, so the list can be shorter than the
        // input. For example, three entities with the middle one mapping to null give a two-item
        // list in the original order. An empty entity list gives an empty list, not null.
        ArrayList<WarrantyInfo>().apply {
          this@run.map {
            val license = it.toLicense()
            if(license != null) {
              this.add(license)
            }
          }
        }
      }

      ApiResponse(success = true, data = licenses, errorResponse = null)
    }else{
      ApiResponse(success = false, data = null, errorResponse = response.errorResponse)
    }
  }

  public suspend fun getWarrantyTermsAndConditions2(
    applianceId: String,
    serialNumber: String,
    modelNumber: String,
  ): ApiResponse<WarrantyTermsAndConditions?> {
    val token = authRepository.getAccessToken()
    if(token.isBlank())
      return ApiResponse(success = false, data = null, errorResponse =
        ErrorResponse("The request getWarrantyTermsAndConditions() failed. No authorization header was provided"))
    val response = api.getWarrantyTermsAndConditions(
      accessToken = token,
      applianceId = applianceId,
      serialNumber = serialNumber,
      modelNumber = modelNumber,
    )
    return if(response.success){
      val entity = response.data as WarrantyTermsAndConditionsEntity?
      val termsAndConditions = entity?.run{
        // Only the entity's own applianceId and url are carried over; the serial and model numbers
        // serve only as request parameters.
        WarrantyTermsAndConditions(
          applianceId = this.applianceId,
          url = url
        )
      }
      ApiResponse(success = true, data = termsAndConditions, errorResponse = null)
    }else{
      ApiResponse(success = false, data = null, errorResponse = response.errorResponse)
    }
  }
}
