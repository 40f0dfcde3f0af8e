package app.screens2

/**
 * What a payment step's answer asks for (app.payment.ui.PaymentViewModel.mapResult): a final
 * result (app.task2.ProcessResultSuccess) or a further action of the payment provider
 * (app.task2.ProcessResultAction).
 */
interface ActionOutcome
