/*
 * Resolves a layout resource id and an inflated root view to the binding object for that layout,
 * and names the other mappers to consult for layouts it does not list. A resource id is first
 * turned into a small local index through the layoutIds table filled in the static block.
 * getDataBinder then switches on that index, checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding. getLayoutId runs the other way,
 * from such a tag back to a resource id, by scanning layoutIds and matching each key's R.layout
 * field name. The table is shared static state, filled once at class initialization and read by
 * both directions, so the constants, table entries and switch cases must stay in step.
 */
package com.dalvenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityMainBinding;
import unnamed.DialogCheckPasswordBinding;
import unnamed.ActivityShareCancelIntroduceBinding;
import unnamed.SpeedUpItemBinding;
import unnamed.DialogTeenagerBinding;
import unnamed.ActivityMapBinding;
import unnamed.ActivityShareBinding;
import unnamed.LauncherBinding;
import unnamed.ActivityShowListBinding;
import unnamed.ItemTextBinding;
import unnamed.ActivityAdRecommendBinding;
import unnamed.SignalTestBinding;
import unnamed.FragmentTeenagerPlaceholderBinding;
import unnamed.DialogConnectBinding;
import unnamed.DialogToolsBinding;
import unnamed.AppItemBinding;
import unnamed.ActivityAiRecommendBinding;
import unnamed.ActivityPermissionBinding;
import unnamed.SpeedTestBinding;
import unnamed.ItemConnectBinding;
import unnamed.HomeLayoutBinding;
import unnamed.ActivityQrCodeBinding;
import unnamed.ActivitySpeedUpBinding;
import unnamed.VideoLayoutBinding;
import unnamed.StatsItemBinding;
import unnamed.ActivityTeenagerBinding;
import unnamed.FlipperTextBinding;
import unnamed.TeenagerPasswordBinding;
import unnamed.FragmentWifiListBinding;
import unnamed.FlipperUnconnectBinding;
import unnamed.ActivityFeedbackBinding;
import unnamed.WifiConnectCardBinding;
import unnamed.WebBinding;
import unnamed.FlowBinding;
import unnamed.ActivityLogBinding;
import unnamed.FollowTestBinding;
import unnamed.SafeTestBinding;
import unnamed.FragmentMeBinding;
import unnamed.ItemSafeCheckBinding;
import unnamed.ActivityLogFileBinding;
import unnamed.ActivityQrScanBinding;
import unnamed.ToolsTitleBinding;
import unnamed.ItemSafeInfoBinding;
import unnamed.ActivityLoginBinding;
import unnamed.ActivityShareCancelApplyBinding;
import unnamed.ToolsTitleRightTextBinding;
import unnamed.ItemSpeedTestBinding;

/**
 * Maps the 47 layout resource ids listed below to their binding classes, and supplies four further
 * mapper instances from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices run from 1 to 47 without gaps and must stay above 0, since 0 is what the table returns
   * for an unknown id. A new layout needs a constant here, a put in the static block and a
   * matching case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYADRECOMMEND = 1;
  /**
   * Each index is used in exactly one put below and one switch case; two layouts sharing an index
   * would make both resolve to whichever branch holds that index.
   */
  private static final int LAYOUT_ACTIVITYAIRECOMMEND = 2;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;
  private static final int LAYOUT_ACTIVITYFLOWMONITOR = 4;
  private static final int LAYOUT_ACTIVITYFOLLOWTEST = 5;
  private static final int LAYOUT_ACTIVITYLAUNCHER = 6;
  private static final int LAYOUT_ACTIVITYLOG = 7;
  private static final int LAYOUT_ACTIVITYLOGFILE = 8;
  private static final int LAYOUT_ACTIVITYLOGIN = 9;
  private static final int LAYOUT_ACTIVITYMAIN = 10;
  private static final int LAYOUT_ACTIVITYMAP = 11;
  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDE = 12;
  private static final int LAYOUT_ACTIVITYQRCODE = 13;
  private static final int LAYOUT_ACTIVITYSAFETEST = 14;
  private static final int LAYOUT_ACTIVITYSCAN = 15;
  private static final int LAYOUT_ACTIVITYSHARECANCELAPPLY = 16;
  private static final int LAYOUT_ACTIVITYSHARECANCELINTRODUCE = 17;
  private static final int LAYOUT_ACTIVITYSHAREWIFI = 18;
  private static final int LAYOUT_ACTIVITYSHOWLIST = 19;
  private static final int LAYOUT_ACTIVITYSIGNTEST = 20;
  private static final int LAYOUT_ACTIVITYSPEEDTEST = 21;
  private static final int LAYOUT_ACTIVITYSPEEDUP = 22;
  private static final int LAYOUT_ACTIVITYTEENAGER = 23;
  private static final int LAYOUT_ACTIVITYTEENAGERPASSWORD = 24;
  private static final int LAYOUT_ACTIVITYWEB = 25;
  private static final int LAYOUT_DIALOGCHECKPASSWORD = 26;
  private static final int LAYOUT_DIALOGCONNECT = 27;
  private static final int LAYOUT_DIALOGHOME = 28;
  private static final int LAYOUT_DIALOGTEENAGER = 29;
  private static final int LAYOUT_DIALOGTOOLS = 30;
  private static final int LAYOUT_FRAGMENTME = 31;
  private static final int LAYOUT_FRAGMENTTEENAGERPLACEHOLDER = 32;
  private static final int LAYOUT_FRAGMENTVIDEO = 33;
  private static final int LAYOUT_FRAGMENTWIFILIST = 34;
  private static final int LAYOUT_ITEMAPP = 35;
  private static final int LAYOUT_ITEMCONNECT = 36;
  private static final int LAYOUT_ITEMSAFECHECK = 37;
  private static final int LAYOUT_ITEMSAFEINFO = 38;
  private static final int LAYOUT_ITEMSPEEDTEST = 39;
  private static final int LAYOUT_ITEMSPEEDUP = 40;
  private static final int LAYOUT_ITEMTEXT = 41;
  private static final int LAYOUT_LAYOUTFLIPPERCONNECT = 42;
  private static final int LAYOUT_LAYOUTFLIPPERTEXT = 43;
  private static final int LAYOUT_LAYOUTFLIPPERUNCONNECT = 44;
  private static final int LAYOUT_LAYOUTHOMEOPTIONS = 45;
  private static final int LAYOUT_TOOLSTITLE = 46;
  private static final int LAYOUT_TOOLSTITLERIGHTTEXT = 47;

  // Maps layout resource ids to the local binding indices above.
  public static final SparseIntArray layoutIds = new SparseIntArray(47);

  static {
    // Runs once when the class is initialized, so every lookup below sees the full table. Keys are
    // R.layout resource ids and values are the indices above. Putting the same resource id twice
    // keeps only the later index, since SparseIntArray.put replaces an existing key.
    layoutIds.put(R.layout.activity_ad_recommend, LAYOUT_ACTIVITYADRECOMMEND);
    layoutIds.put(R.layout.activity_ai_recommend, LAYOUT_ACTIVITYAIRECOMMEND);
    layoutIds.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    layoutIds.put(R.layout.activity_flow_monitor, LAYOUT_ACTIVITYFLOWMONITOR);
    layoutIds.put(R.layout.activity_follow_test, LAYOUT_ACTIVITYFOLLOWTEST);
    layoutIds.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    layoutIds.put(R.layout.activity_log, LAYOUT_ACTIVITYLOG);
    layoutIds.put(R.layout.activity_log_file, LAYOUT_ACTIVITYLOGFILE);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    layoutIds.put(R.layout.activity_permission_guide, LAYOUT_ACTIVITYPERMISSIONGUIDE);
    layoutIds.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    layoutIds.put(R.layout.activity_safe_test, LAYOUT_ACTIVITYSAFETEST);
    layoutIds.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    layoutIds.put(R.layout.activity_share_cancel_apply, LAYOUT_ACTIVITYSHARECANCELAPPLY);
    layoutIds.put(R.layout.activity_share_cancel_introduce, LAYOUT_ACTIVITYSHARECANCELINTRODUCE);
    layoutIds.put(R.layout.activity_share_wifi, LAYOUT_ACTIVITYSHAREWIFI);
    layoutIds.put(R.layout.activity_show_list, LAYOUT_ACTIVITYSHOWLIST);
    layoutIds.put(R.layout.activity_sign_test, LAYOUT_ACTIVITYSIGNTEST);
    layoutIds.put(R.layout.activity_speed_test, LAYOUT_ACTIVITYSPEEDTEST);
    layoutIds.put(R.layout.activity_speed_up, LAYOUT_ACTIVITYSPEEDUP);
    layoutIds.put(R.layout.activity_teenager, LAYOUT_ACTIVITYTEENAGER);
    layoutIds.put(R.layout.activity_teenager_password, LAYOUT_ACTIVITYTEENAGERPASSWORD);
    layoutIds.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIds.put(R.layout.dialog_check_password, LAYOUT_DIALOGCHECKPASSWORD);
    layoutIds.put(R.layout.dialog_connect, LAYOUT_DIALOGCONNECT);
    layoutIds.put(R.layout.dialog_home, LAYOUT_DIALOGHOME);
    layoutIds.put(R.layout.dialog_teenager, LAYOUT_DIALOGTEENAGER);
    layoutIds.put(R.layout.dialog_tools, LAYOUT_DIALOGTOOLS);
    layoutIds.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    layoutIds.put(R.layout.fragment_teenager_placeholder, LAYOUT_FRAGMENTTEENAGERPLACEHOLDER);
    layoutIds.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    layoutIds.put(R.layout.fragment_wifi_list, LAYOUT_FRAGMENTWIFILIST);
    layoutIds.put(R.layout.item_app, LAYOUT_ITEMAPP);
    layoutIds.put(R.layout.item_connect, LAYOUT_ITEMCONNECT);
    layoutIds.put(R.layout.item_safe_check, LAYOUT_ITEMSAFECHECK);
    layoutIds.put(R.layout.item_safe_info, LAYOUT_ITEMSAFEINFO);
    layoutIds.put(R.layout.item_speed_test, LAYOUT_ITEMSPEEDTEST);
    layoutIds.put(R.layout.item_speed_up, LAYOUT_ITEMSPEEDUP);
    layoutIds.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    layoutIds.put(R.layout.layout_flipper_connect, LAYOUT_LAYOUTFLIPPERCONNECT);
    layoutIds.put(R.layout.layout_flipper_text, LAYOUT_LAYOUTFLIPPERTEXT);
    layoutIds.put(R.layout.layout_flipper_unconnect, LAYOUT_LAYOUTFLIPPERUNCONNECT);
    layoutIds.put(R.layout.layout_home_options, LAYOUT_LAYOUTHOMEOPTIONS);
    layoutIds.put(R.layout.tools_title, LAYOUT_TOOLSTITLE);
    // This is the forty-seventh entry, matching the capacity given to layoutIds, so the table does
    // not need to grow while it is filled.
    layoutIds.put(R.layout.tools_title_right_text, LAYOUT_TOOLSTITLERIGHTTEXT);
  }

  /**
   * Builds a fresh list on each call holding new instances of four other mappers, in a fixed
   * order, so layouts and binding ids those modules own can be looked up through them. This class
   * itself answers null or 0 for anything outside layoutIds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The tutu_monitor mapper in turn lists the base adapters mapper and the katool sdk mapper
    // again, so the same mapper classes are reachable along two paths.
    result.add(new com.ixvetor.tutu_monitor.DataBinderMapperImpl());
    result.add(new com.dalvenix.katool.sdk.DataBinderMapperImpl());
    result.add(new com.torsara.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one layout around its single root view. Returns null for a resource id
   * not in layoutIds. Throws when the view has no tag, or when the tag names another layout, so a
   * binding is never built over a view tree whose tag does not match the requested layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Worked case: R.layout.item_text reads back 41 here, so the switch takes the LAYOUT_ITEMTEXT
    // branch and expects the tag "layout/item_text_0". An id missing from the table reads back 0
    // and goes straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in this table, so views of other modules are never
      // required to carry one here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each branch accepts one tag string, the layout name written as "layout/<name>_0". The
      // comparison uses equals, so a tag that is not a String also fails. A mismatch throws
      // IllegalArgumentException quoting the received tag, and since every branch returns or
      // throws, none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADRECOMMEND: {
          if ("layout/activity_ad_recommend_0".equals(tag)) {
            return new ActivityAdRecommendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIRECOMMEND: {
          if ("layout/activity_ai_recommend_0".equals(tag)) {
            return new ActivityAiRecommendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        // activity_flow_monitor is bound with FlowBinding. Binding class names here do not always
        // follow the layout names, so changing a pairing means changing this branch and its import
        // together.
        case  LAYOUT_ACTIVITYFLOWMONITOR: {
          if ("layout/activity_flow_monitor_0".equals(tag)) {
            return new FlowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_flow_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWTEST: {
          if ("layout/activity_follow_test_0".equals(tag)) {
            return new FollowTestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new LauncherBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOG: {
          if ("layout/activity_log_0".equals(tag)) {
            return new ActivityLogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGFILE: {
          if ("layout/activity_log_file_0".equals(tag)) {
            return new ActivityLogFileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAP: {
          if ("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        // activity_permission_guide is bound with ActivityPermissionBinding.
        case  LAYOUT_ACTIVITYPERMISSIONGUIDE: {
          if ("layout/activity_permission_guide_0".equals(tag)) {
            return new ActivityPermissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qr_code_0".equals(tag)) {
            return new ActivityQrCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFETEST: {
          if ("layout/activity_safe_test_0".equals(tag)) {
            return new SafeTestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_test is invalid. Received: " + tag);
        }
        // activity_scan is bound with ActivityQrScanBinding.
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityQrScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARECANCELAPPLY: {
          if ("layout/activity_share_cancel_apply_0".equals(tag)) {
            return new ActivityShareCancelApplyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_cancel_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARECANCELINTRODUCE: {
          if ("layout/activity_share_cancel_introduce_0".equals(tag)) {
            return new ActivityShareCancelIntroduceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_cancel_introduce is invalid. Received: " + tag);
        }
        // activity_share_wifi is bound with ActivityShareBinding.
        case  LAYOUT_ACTIVITYSHAREWIFI: {
          if ("layout/activity_share_wifi_0".equals(tag)) {
            return new ActivityShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWLIST: {
          if ("layout/activity_show_list_0".equals(tag)) {
            return new ActivityShowListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_list is invalid. Received: " + tag);
        }
        // activity_sign_test is bound with SignalTestBinding.
        case  LAYOUT_ACTIVITYSIGNTEST: {
          if ("layout/activity_sign_test_0".equals(tag)) {
            return new SignalTestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEEDTEST: {
          if ("layout/activity_speed_test_0".equals(tag)) {
            return new SpeedTestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEEDUP: {
          if ("layout/activity_speed_up_0".equals(tag)) {
            return new ActivitySpeedUpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_speed_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGER: {
          if ("layout/activity_teenager_0".equals(tag)) {
            return new ActivityTeenagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERPASSWORD: {
          if ("layout/activity_teenager_password_0".equals(tag)) {
            return new TeenagerPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new WebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKPASSWORD: {
          if ("layout/dialog_check_password_0".equals(tag)) {
            return new DialogCheckPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONNECT: {
          if ("layout/dialog_connect_0".equals(tag)) {
            return new DialogConnectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_connect is invalid. Received: " + tag);
        }
        // dialog_home is bound with HomeLayoutBinding.
        case  LAYOUT_DIALOGHOME: {
          if ("layout/dialog_home_0".equals(tag)) {
            return new HomeLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEENAGER: {
          if ("layout/dialog_teenager_0".equals(tag)) {
            return new DialogTeenagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_teenager is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOOLS: {
          if ("layout/dialog_tools_0".equals(tag)) {
            return new DialogToolsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEENAGERPLACEHOLDER: {
          if ("layout/fragment_teenager_placeholder_0".equals(tag)) {
            return new FragmentTeenagerPlaceholderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teenager_placeholder is invalid. Received: " + tag);
        }
        // fragment_video is bound with VideoLayoutBinding.
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new VideoLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFILIST: {
          if ("layout/fragment_wifi_list_0".equals(tag)) {
            return new FragmentWifiListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_list is invalid. Received: " + tag);
        }
        // item_app is bound with AppItemBinding, and item_speed_up further down is bound with
        // SpeedUpItemBinding.
        case  LAYOUT_ITEMAPP: {
          if ("layout/item_app_0".equals(tag)) {
            return new AppItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONNECT: {
          if ("layout/item_connect_0".equals(tag)) {
            return new ItemConnectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAFECHECK: {
          if ("layout/item_safe_check_0".equals(tag)) {
            return new ItemSafeCheckBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_safe_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAFEINFO: {
          if ("layout/item_safe_info_0".equals(tag)) {
            return new ItemSafeInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_safe_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEEDTEST: {
          if ("layout/item_speed_test_0".equals(tag)) {
            return new ItemSpeedTestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_speed_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEEDUP: {
          if ("layout/item_speed_up_0".equals(tag)) {
            return new SpeedUpItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_speed_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        // layout_flipper_connect is bound with StatsItemBinding.
        case  LAYOUT_LAYOUTFLIPPERCONNECT: {
          if ("layout/layout_flipper_connect_0".equals(tag)) {
            return new StatsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_flipper_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLIPPERTEXT: {
          if ("layout/layout_flipper_text_0".equals(tag)) {
            return new FlipperTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_flipper_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLIPPERUNCONNECT: {
          if ("layout/layout_flipper_unconnect_0".equals(tag)) {
            return new FlipperUnconnectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_flipper_unconnect is invalid. Received: " + tag);
        }
        // layout_home_options is bound with WifiConnectCardBinding.
        case  LAYOUT_LAYOUTHOMEOPTIONS: {
          if ("layout/layout_home_options_0".equals(tag)) {
            return new WifiConnectCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_options is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLSTITLE: {
          if ("layout/tools_title_0".equals(tag)) {
            return new ToolsTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tools_title is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLSTITLERIGHTTEXT: {
          if ("layout/tools_title_right_text_0".equals(tag)) {
            return new ToolsTitleRightTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tools_title_right_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a resource id absent from layoutIds, since every index from 1 to 47 has a
    // branch that either returns or throws.
    return null;
  }

  /**
   * Handles a layout whose root inflates to several views, using the tag of views[0]. A null or
   * empty array gives null before any lookup. For a layout in the table a missing tag still
   * throws, but no branch here builds a binding from an array, so every call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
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

  /**
   * The layout id for a root view tag "layout/<name>_0", or 0 for a tag of another module.
   */
  @Override
  public int getLayoutId(String tag) {
    // Anything not shaped as "layout/<name>_0", including null, gives 0. The shortest accepted tag
    // is nine characters, so the substring below never has its end before its start.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Example: "layout/item_text_0" has length 18, so characters 7 up to 16 give "item_text".
    String name = tag.substring("layout/".length(), tag.length() - 2);
    // Walks every registered resource id and asks resourceName for its field name. Only ids in
    // layoutIds can be returned, so a layout that exists in R.layout but is not in the table still
    // yields 0. Each resourceName call rescans all R.layout fields, so one lookup can run up to 47
    // full scans.
    for (int i = 0; i < layoutIds.size(); i++) {
      int id = layoutIds.keyAt(i);
      if (name.equals(resourceName(id))) {
        return id;
      }
    }
    return 0;
  }

  /**
   * Finds the public R.layout field whose int value equals layoutId by reading each field
   * reflectively. It returns the first match in getFields order, which Java does not specify, or
   * null when no field matches.
   */
  private static String resourceName(int layoutId) {
    for (java.lang.reflect.Field f : R.layout.class.getFields()) {
      try {
        // getInt with a null target reads a static field, so no R.layout instance is needed.
        if (f.getInt(null) == layoutId) {
          return f.getName();
        }
      } catch (IllegalAccessException e) {
        // An access failure ends the whole search with null rather than moving to the next field,
        // so getLayoutId treats that key as unmatched.
        return null;
      }
    }
    return null;
  }

  /**
   * Forwards the binding id to BR.nameOf and returns its result unchanged. This mapper adds no
   * lookup of its own.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BR.nameOf(id);
  }
}
