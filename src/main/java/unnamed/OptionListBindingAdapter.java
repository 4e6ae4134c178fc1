package unnamed;

import com.torsara.ui.OptionList;
import java.util.List;

/** Binding adapters of the option grid: its options and its click listener. */
public final class OptionListBindingAdapter {
    private OptionListBindingAdapter() {
    }

    public static void setItems(OptionList list, List<MenuOption> items) {
        list.setData(items);
    }

    public static void setUserSettings(OptionList list, UserSettings listener) {
        list.setItemClickListener(listener);
    }
}
