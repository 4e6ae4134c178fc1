// Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smart.refresh.layout.api): marks the
// component shown above the content while pulling to refresh.
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
