package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;
import com.torsara.ui.ProgressImageView;

/**
 * Binding of tools_title, the title bar included (as title_bar) by the tool screens: a back icon,
 * the title, a progress icon (hidden at first), a menu, and a divider.
 */
public class ToolsTitleBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final View menu;
    @NonNull
    public final ProgressImageView progressIcon;

    @Nullable
    private String title;
    private boolean showBack = true;
    private boolean loading;
    private boolean showMenu = true;
    private boolean back;

    public ToolsTitleBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.backIcon = root.findViewById(R.id.back);
        this.titleText = root.findViewById(R.id.title);
        this.divider = root.findViewById(R.id.divider);
        this.menu = root.findViewById(R.id.menu);
        this.progressIcon = root.findViewById(R.id.loading);
        // The menu drops the tools dialog (share as QR code, scan) down from the bar.
        menu.setOnClickListener(v -> new ShareDialog(v.getContext()).show());
        setRootTag(root);
    }

    @NonNull
    public static ToolsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.tools_title, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new ToolsTitleBinding(null, root);
    }

    @NonNull
    public static ToolsTitleBinding bind(@NonNull View view) {
        return new ToolsTitleBinding(null, view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        setText(titleText, title);
    }

    public boolean getShowBack() {
        return showBack;
    }

    /** Shows or hides the back icon. */
    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
        show(backIcon, back || showBack);
    }

    public boolean getLoading() {
        return loading;
    }

    /** True shows the progress icon, spinning, while the screen works. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        show(progressIcon, loading);
        if (progressIcon != null && loading) {
            progressIcon.setFinished(false);
        }
    }

    /** Turns the spinning progress icon into the done mark (true) or back (false). */
    public void setFinished(boolean finished) {
        if (progressIcon != null) {
            progressIcon.setFinished(finished);
        }
    }

    public boolean getShowMenu() {
        return showMenu;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
        show(menu, showMenu);
    }

    public boolean getBack() {
        return back;
    }

    /** True keeps the back icon shown even where showBack hid it. */
    public void setBack(boolean back) {
        this.back = back;
        show(backIcon, back || showBack);
    }
}
