/*
 * Declares UpdateDownloader as an empty class; UpdateHandler optionally holds one as its
 * downloader.
 */
package app.update.download

class UpdateDownloader
