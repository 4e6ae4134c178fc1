package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;

/**
 * Binding of item_speed_up, one step of the speed-up list: its name and description; selected
 * marks the step being run, enabled a step that is done.
 */
public class SpeedUpItemBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @Nullable
    public final TextView nameText;
    @Nullable
    public final TextView descriptionText;

    @Nullable
    private String name;
    @Nullable
    private String description;
    private boolean selected;
    private boolean enabled;

    public SpeedUpItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.nameText = root.findViewById(R.id.item_name);
        this.descriptionText = root.findViewById(R.id.item_description);
        setRootTag(root);
    }

    @NonNull
    public static SpeedUpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.item_speed_up, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new SpeedUpItemBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
        setText(nameText, name);
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
        setText(descriptionText, description);
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        root.setSelected(selected);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        root.setActivated(enabled);
    }
}
