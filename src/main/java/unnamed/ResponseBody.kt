package unnamed

typealias ResponseBody = okhttp3.ResponseBody
