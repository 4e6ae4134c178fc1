package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row holding the data binding of its view.
 */
public class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final B binding;

    public BindingHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public B getBinding() {
        return binding;
    }
}
