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
 * Hand-written binding for res/layout/tools_title.xml: the title bar included by most screens.
 */
public class ToolsTitleBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.widget.ImageView backIcon;
    @NonNull public final android.widget.TextView titleView;
    @NonNull public final android.view.View divider;
    @NonNull public final android.widget.ProgressBar loadingView;
    @NonNull public final android.view.View menuView;
    private String mTitle;
    private boolean mShowBack = true;
    private boolean mBack = true;
    private boolean mLoading = false;
    private boolean mShowMenu = false;

    public ToolsTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.backIcon = root.findViewById(R.id.back);
        this.titleView = root.findViewById(R.id.title);
        this.divider = root.findViewById(R.id.divider);
        this.loadingView = root.findViewById(R.id.loading);
        this.menuView = root.findViewById(R.id.menu);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ToolsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tools_title, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ToolsTitleBinding(null, root);
    }

    @NonNull
    public static ToolsTitleBinding bind(@NonNull View view) {
        return new ToolsTitleBinding(null, view);
    }

    public void setTitle(String value) {
        mTitle = value;
        changed(BR.title);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setShowBack(boolean value) {
        mShowBack = value;
        changed(BR.showBack);
    }

    public boolean getShowBack() {
        return mShowBack;
    }

    public void setBack(boolean value) {
        mBack = value;
        changed(BR.back);
    }

    public boolean getBack() {
        return mBack;
    }

    public void setLoading(boolean value) {
        mLoading = value;
        changed(BR.loading);
    }

    public boolean getLoading() {
        return mLoading;
    }

    public void setShowMenu(boolean value) {
        mShowMenu = value;
        changed(BR.showMenu);
    }

    public boolean getShowMenu() {
        return mShowMenu;
    }

    @Override
    protected void bindViews() {
        titleView.setText(mTitle);
        backIcon.setVisibility(mShowBack && mBack ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        menuView.setVisibility(mShowMenu ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.title) {
            setTitle((String) variable);
            return true;
        }
        if (variableId == BR.showBack) {
            setShowBack((Boolean) variable);
            return true;
        }
        if (variableId == BR.back) {
            setBack((Boolean) variable);
            return true;
        }
        if (variableId == BR.loading) {
            setLoading((Boolean) variable);
            return true;
        }
        if (variableId == BR.showMenu) {
            setShowMenu((Boolean) variable);
            return true;
        }
        return false;
    }
}
