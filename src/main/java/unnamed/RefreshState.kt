package unnamed

typealias RefreshState = com.scwang.smart.refresh.layout.constant.RefreshState
