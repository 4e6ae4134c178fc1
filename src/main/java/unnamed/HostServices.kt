package unnamed

import com.dalvenix.link.foundation.native_.JsonResponse

/*
 * What the push and crash reporting code asks the network manager and the global state for, under
 * the names it uses.
 */

/** The network manager sends API requests through the app's API client. */
fun NetworkInfoProvider.request(request: RequestSpec): ConnectStateFlow<JsonResponse> = ApiFactory.get(this).request(request)

/** The version facts each SDK module published under its name in params ("foundation", "wifi"). */
val AppGlobalState.sdkInfo: Map<String, Map<String, Any>>
    get() = params
