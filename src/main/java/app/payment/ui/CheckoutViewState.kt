/*
 * Holds the ready-to-show texts of the checkout screen, which are all resolved strings plus the
 * terms address, as one immutable ViewState.
 */
package app.payment.ui

import state.ViewState

/**
 * Because this is a data class, a changed state is made with copy, and equal field values make
 * equal states.
 */
public data class CheckoutViewState(
  public final val screenTitle: kotlin.String,
  public final val paymentMethodLabel: kotlin.String,
  public final val enterDeliveryAddressLabel: kotlin.String,
  public final val payNowLabel: kotlin.String,
  public final val totalInclTaxesLabel: kotlin.String,
  public final val totalInclTaxesReadLabel: kotlin.String,
  public final val termsAndConditionsLabel: kotlin.String,
  public final val termsAndConditionsUrl: kotlin.String,
  public final val termsAndConditionsTitle: kotlin.String,
  public final val deliverToLabel: kotlin.String,
  public final val editLabel: kotlin.String,
  public final val closeButtonReadLabel: kotlin.String,
  public final val errorMessage: kotlin.String
) : ViewState
