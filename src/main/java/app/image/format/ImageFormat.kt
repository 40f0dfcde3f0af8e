package app.image.format

/** The image formats the image CDN can deliver, under the name that the setup's downloads use. */
typealias ImageFormat = G8.ImageFormat2
