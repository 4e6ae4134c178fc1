package unnamed

typealias AnimatedDrawableTransformation = com.bumptech.glide.load.resource.gif.GifDrawableTransformation
