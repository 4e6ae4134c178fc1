package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.dalvenix.BR;
import com.dalvenix.R;

/**
 * Hand-written binding for res/layout/fragment_me.xml: the Me page.
 */
public class FragmentMeBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.view.View titleBar;
    @NonNull public final com.dalvenix.ui.view.AdFrameLayout adFrame;
    @NonNull public final android.widget.CompoundButton settingSwitch;
    @NonNull public final android.widget.TextView statusText;
    @NonNull public final android.widget.TextView versionText;
    @NonNull public final android.view.View updateTip;
    @NonNull public final android.view.View loadingView;
    @NonNull public final android.view.View teenagerItem;
    @NonNull public final android.view.View agreementItem;
    @NonNull public final android.view.View privacyItem;
    @NonNull public final android.view.View feedbackItem;
    @NonNull public final android.view.View aboutItem;
    @NonNull public final android.view.View updateItem;
    @NonNull public final android.view.View clearCacheItem;
    @NonNull public final android.view.View showListItem;
    @NonNull public final android.view.View logItem;
    private boolean mDataLoaded = false;

    public FragmentMeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.titleBar = root.findViewById(R.id.me_title_bar);
        this.adFrame = root.findViewById(R.id.ad_frame);
        this.settingSwitch = root.findViewById(R.id.setting_switch);
        this.statusText = root.findViewById(R.id.status_text);
        this.versionText = root.findViewById(R.id.version_text);
        this.updateTip = root.findViewById(R.id.update_tip);
        this.loadingView = root.findViewById(R.id.loading);
        this.teenagerItem = root.findViewById(R.id.teenager_item);
        this.agreementItem = root.findViewById(R.id.agreement_item);
        this.privacyItem = root.findViewById(R.id.privacy_item);
        this.feedbackItem = root.findViewById(R.id.feedback_item);
        this.aboutItem = root.findViewById(R.id.about_item);
        this.updateItem = root.findViewById(R.id.update_item);
        this.clearCacheItem = root.findViewById(R.id.clear_cache_item);
        this.showListItem = root.findViewById(R.id.show_list_item);
        this.logItem = root.findViewById(R.id.log_item);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentMeBinding(null, root);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        return new FragmentMeBinding(null, view);
    }

    public void setDataLoaded(boolean value) {
        mDataLoaded = value;
        changed(BR.dataLoaded);
    }

    public boolean getDataLoaded() {
        return mDataLoaded;
    }

    @Override
    protected void bindViews() {
        loadingView.setVisibility(mDataLoaded ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.dataLoaded) {
            setDataLoaded((Boolean) variable);
            return true;
        }
        return false;
    }
}
