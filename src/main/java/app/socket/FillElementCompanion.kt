package app.socket

/**
 * Base of the events a [TcpSocket] connection reports through its callback instead of throwing:
 * failures to connect or read ([CouldNotConnect], [IOError]) and the outcome of the certificate
 * check ([ApplianceCertificateTrusted], [ApplianceCertificateNOTTrusted]). Each event compares by
 * its own fields.
 */
abstract class FillElementCompanion
