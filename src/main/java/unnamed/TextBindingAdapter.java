package unnamed;

import android.view.View;
import android.widget.TextView;

/** Binding adapter: text of a TextView (views of other kinds are left alone). */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(View view, CharSequence text) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence old = textView.getText();
            if (text == old || (text != null && text.toString().equals(String.valueOf(old)))) return;
            textView.setText(text);
        }
    }
}
