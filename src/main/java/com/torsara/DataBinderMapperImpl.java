/*
 * Maps layout resource ids to the generated binding classes for twenty layouts so the data binding
 * library can create a binding for an inflated view. A static table turns each resource id into a
 * small local code. The single-view getDataBinder switches on that code, checks that the root
 * view's tag is the expected "layout/<name>_0" string, and constructs the matching binding.
 * getLayoutId does the reverse: it turns such a tag back into a resource id by reflecting over
 * R.layout, accepting only layouts in the table. collectDependencies lists three further mappers,
 * and BR ids are named by delegating to com.dalvenix.BR.
 */
package com.torsara;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogAgreementBinding;
import unnamed.DialogBlueKeyTipBinding;
import unnamed.DialogCommon1Binding;
import unnamed.DialogCommonBinding;
import unnamed.DialogImageBinding;
import unnamed.DialogPasswordBinding;
import unnamed.DialogPermissionTipBinding;
import unnamed.DialogShareBinding;
import unnamed.DialogToastBinding;
import unnamed.DialogUpdateBinding;
import unnamed.DialogWifiListBinding;
import unnamed.DeviceItemBinding;
import unnamed.OptionItemBinding;
import unnamed.OptionCardBinding;
import unnamed.WifiAdBinding;
import unnamed.WifiAdImageBinding;
import unnamed.WifiItemBinding;
import unnamed.WifiEmptyBinding;
import unnamed.WifiMapBinding;
import unnamed.WifiQaBinding;
import unnamed.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes run from 1 to 20 and must stay positive, because every lookup treats 0, which
     * SparseIntArray.get returns for a missing key, as "layout not handled here". A new layout
     * needs a new unused code, an entry in the static block and a case in the switch.
     */
    private static final int LAYOUT_DIALOGAGREEMENT = 1;

    private static final int LAYOUT_DIALOGBLUEKEYTIP = 2;

    private static final int LAYOUT_DIALOGCOMMON = 3;

    private static final int LAYOUT_DIALOGCOMMON1 = 4;

    private static final int LAYOUT_DIALOGIMAGE = 5;

    private static final int LAYOUT_DIALOGPASSWORD = 6;

    private static final int LAYOUT_DIALOGPERMISSIONTIP = 7;

    private static final int LAYOUT_DIALOGSHARE = 8;

    private static final int LAYOUT_DIALOGTOAST = 9;

    private static final int LAYOUT_DIALOGUPDATE = 10;

    private static final int LAYOUT_DIALOGWIFILIST = 11;

    private static final int LAYOUT_ITEMDEVICE = 12;

    private static final int LAYOUT_ITEMOPTIONS = 13;

    private static final int LAYOUT_ITEMOPTIONSSMALL = 14;

    private static final int LAYOUT_ITEMWIFI = 15;

    private static final int LAYOUT_ITEMWIFIAD = 16;

    private static final int LAYOUT_ITEMWIFIADIMAGE = 17;

    private static final int LAYOUT_ITEMWIFIEMPTY = 18;

    private static final int LAYOUT_ITEMWIFIMAP = 19;

    private static final int LAYOUT_ITEMWIFIQA = 20;

    /**
     * Sized for the twenty entries put in the static block below. It is keyed by R.layout resource
     * id and holds the local code as its value.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    static {
        // Runs once when the class loads. Putting the same resource id twice would keep only the
        // later code.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_blue_key_tip, LAYOUT_DIALOGBLUEKEYTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_1, LAYOUT_DIALOGCOMMON1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image, LAYOUT_DIALOGIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password, LAYOUT_DIALOGPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tip, LAYOUT_DIALOGPERMISSIONTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toast, LAYOUT_DIALOGTOAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_list, LAYOUT_DIALOGWIFILIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_options, LAYOUT_ITEMOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_options_small, LAYOUT_ITEMOPTIONSSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi, LAYOUT_ITEMWIFI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_ad, LAYOUT_ITEMWIFIAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_ad_image, LAYOUT_ITEMWIFIADIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_empty, LAYOUT_ITEMWIFIEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_map, LAYOUT_ITEMWIFIMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_qa, LAYOUT_ITEMWIFIQA);
    }

    /**
     * Builds a fresh list of three other mappers on each call, so callers may change it without
     * affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvetor.tutu_monitor.DataBinderMapperImpl());
        result.add(new com.dalvenix.katool.sdk.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns a new binding for a single root view of one of the table's layouts, or null when
     * layoutId is not in the table.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.dialog_toast yields 9 and selects the dialog_toast case. An id not
        // in the table yields 0, skips the whole block and reaches the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag check runs before the switch, so a registered layout whose root view has no
            // tag always fails here with a RuntimeException rather than with the per-layout
            // message.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every code from 1 to 20 has a case, and each case either returns or throws. The
            // switch therefore needs no default, and the final return is reached only for
            // unregistered ids.
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGAGREEMENT: {
                    // equals is called on the literal, so a tag that is not a String simply fails
                    // the match and leads to the IllegalArgumentException below, which reports the
                    // received tag.
                    if("layout/dialog_agreement_0".equals(tag)) {
                        return new DialogAgreementBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBLUEKEYTIP: {
                    if("layout/dialog_blue_key_tip_0".equals(tag)) {
                        return new DialogBlueKeyTipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_blue_key_tip is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMMON: {
                    if("layout/dialog_common_0".equals(tag)) {
                        return new DialogCommonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMMON1: {
                    if("layout/dialog_common_1_0".equals(tag)) {
                        return new DialogCommon1Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_common_1 is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGIMAGE: {
                    if("layout/dialog_image_0".equals(tag)) {
                        return new DialogImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPASSWORD: {
                    if("layout/dialog_password_0".equals(tag)) {
                        return new DialogPasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_password is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPERMISSIONTIP: {
                    if("layout/dialog_permission_tip_0".equals(tag)) {
                        return new DialogPermissionTipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_permission_tip is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSHARE: {
                    if("layout/dialog_share_0".equals(tag)) {
                        return new DialogShareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTOAST: {
                    if("layout/dialog_toast_0".equals(tag)) {
                        return new DialogToastBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_toast is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUPDATE: {
                    if("layout/dialog_update_0".equals(tag)) {
                        return new DialogUpdateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGWIFILIST: {
                    if("layout/dialog_wifi_list_0".equals(tag)) {
                        return new DialogWifiListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_wifi_list is invalid. Received: " + tag);
                }
                // Binding class names do not always follow layout names: item_device builds
                // DeviceItemBinding, item_options builds OptionItemBinding, and item_options_small
                // builds OptionCardBinding.
                case  LAYOUT_ITEMDEVICE: {
                    if("layout/item_device_0".equals(tag)) {
                        return new DeviceItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMOPTIONS: {
                    if("layout/item_options_0".equals(tag)) {
                        return new OptionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_options is invalid. Received: " + tag);
                }
                // The "_small" suffix comes before "_0" in the expected tag.
                case  LAYOUT_ITEMOPTIONSSMALL: {
                    if("layout/item_options_small_0".equals(tag)) {
                        return new OptionCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_options_small is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWIFI: {
                    if("layout/item_wifi_0".equals(tag)) {
                        return new WifiItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWIFIAD: {
                    if("layout/item_wifi_ad_0".equals(tag)) {
                        return new WifiAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wifi_ad is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWIFIADIMAGE: {
                    if("layout/item_wifi_ad_image_0".equals(tag)) {
                        return new WifiAdImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wifi_ad_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWIFIEMPTY: {
                    if("layout/item_wifi_empty_0".equals(tag)) {
                        return new WifiEmptyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wifi_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWIFIMAP: {
                    if("layout/item_wifi_map_0".equals(tag)) {
                        return new WifiMapBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wifi_map is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWIFIQA: {
                    if("layout/item_wifi_qa_0".equals(tag)) {
                        return new WifiQaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wifi_qa is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Multi-root overload. It returns null for a null or empty array and otherwise either throws
     * or returns null, so no path here produces a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined. When that tag is present, control falls
            // through to return null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The layout id for a root view tag "layout/<name>_0" of this module, or 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Any tag without both the "layout/" prefix and the "_0" suffix yields 0. A tag passing
        // both checks is at least nine characters long, so the substring bounds below are always
        // valid.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Strips the seven-character prefix and the two-character suffix: "layout/dialog_toast_0"
        // (length 21) gives substring(7, 19) = "dialog_toast". "layout/_0" gives an empty name,
        // which matches no field, so the method returns 0.
        String name = tag.substring("layout/".length(), tag.length() - 2);
        // Scans every public field of R.layout and reads each static int with getInt(null). The
        // first field whose name equals the stripped name and whose id is in the table wins. Field
        // names are unique, so the order getFields uses does not change the result.
        for (java.lang.reflect.Field f : R.layout.class.getFields()) {
            try {
                int id = f.getInt(null);
                // The table check makes layouts that R.layout declares but this mapper does not
                // bind return 0, just like unknown names.
                if (f.getName().equals(name) && INTERNAL_LAYOUT_ID_LOOKUP.get(id) > 0) {
                    return id;
                }
            } catch (IllegalAccessException e) {
                // One inaccessible field ends the whole scan with 0, even if a later field would
                // have matched.
                return 0;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Resolves a BR field id to its name by delegating to com.dalvenix.BR.nameOf.
        return com.dalvenix.BR.nameOf(id);
    }
}
