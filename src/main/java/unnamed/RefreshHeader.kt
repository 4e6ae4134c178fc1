package unnamed

typealias RefreshHeader = com.scwang.smart.refresh.layout.api.RefreshHeader
