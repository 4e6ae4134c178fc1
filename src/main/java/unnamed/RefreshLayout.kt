package unnamed

typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
