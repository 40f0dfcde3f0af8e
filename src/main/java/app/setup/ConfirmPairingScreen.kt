package app.setup

/**
 * Seen only as a type (the return type of the pairing screens' builders in app.pairing.PairingApi);
 * it declares nothing of its own.
 */
class ConfirmPairingScreen
