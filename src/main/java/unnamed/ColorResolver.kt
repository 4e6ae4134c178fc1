package unnamed

typealias ColorResolver = com.afollestad.materialdialogs.utils.MDUtil
