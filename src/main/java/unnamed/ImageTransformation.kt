package unnamed

/**
 * The transformation applied to images loaded from resources: scaled to fit inside the view,
 * aspect kept.
 */
typealias ImageTransformation = com.bumptech.glide.load.resource.bitmap.FitCenter
