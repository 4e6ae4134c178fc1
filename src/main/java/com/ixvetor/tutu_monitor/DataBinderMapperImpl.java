package com.ixvetor.tutu_monitor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.aa0;
import unnamed.ba0;

public class DataBinderMapperImpl extends aa0 {
  /**
   * No entries are put in this class, so get returns 0 for every id and the tag checks below run
   * only if another class fills this table.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<aa0> a() {
    // Capacity 2 matches the two mappers added.
    ArrayList<aa0> result = new ArrayList<aa0>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalvenix.katool.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(ba0 bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(ba0 bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
