package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding of activity_share_cancel_apply: the ID card number, the Wi-Fi account, twelve one-letter
 * password boxes, the submit button and the form / success layouts. afterTextChanged is called
 * after each edit of a password box.
 */
public class ActivityShareCancelApplyBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ToolsTitleBinding titleBar;
    @NonNull
    public final EditText idCardInput;
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final EditText passwordInput1;
    @NonNull
    public final EditText passwordInput2;
    @NonNull
    public final EditText passwordInput3;
    @NonNull
    public final EditText passwordInput4;
    @NonNull
    public final EditText passwordInput5;
    @NonNull
    public final EditText passwordInput6;
    @NonNull
    public final EditText passwordInput7;
    @NonNull
    public final EditText passwordInput8;
    @NonNull
    public final EditText passwordInput9;
    @NonNull
    public final EditText passwordInput10;
    @NonNull
    public final EditText passwordInput11;
    @NonNull
    public final EditText passwordInput12;
    @NonNull
    public final View submitButton;
    @NonNull
    public final View formLayout;
    @NonNull
    public final View successLayout;

    @Nullable
    private Function1<? super Editable, Unit> afterTextChanged;

    public ActivityShareCancelApplyBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        this.idCardInput = root.findViewById(R.id.id_card_input);
        this.accountInput = root.findViewById(R.id.account_input);
        this.passwordInput1 = root.findViewById(R.id.password_input1);
        this.passwordInput2 = root.findViewById(R.id.password_input2);
        this.passwordInput3 = root.findViewById(R.id.password_input3);
        this.passwordInput4 = root.findViewById(R.id.password_input4);
        this.passwordInput5 = root.findViewById(R.id.password_input5);
        this.passwordInput6 = root.findViewById(R.id.password_input6);
        this.passwordInput7 = root.findViewById(R.id.password_input7);
        this.passwordInput8 = root.findViewById(R.id.password_input8);
        this.passwordInput9 = root.findViewById(R.id.password_input9);
        this.passwordInput10 = root.findViewById(R.id.password_input10);
        this.passwordInput11 = root.findViewById(R.id.password_input11);
        this.passwordInput12 = root.findViewById(R.id.password_input12);
        this.submitButton = root.findViewById(R.id.submit_button);
        this.formLayout = root.findViewById(R.id.form_layout);
        this.successLayout = root.findViewById(R.id.success_layout);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Function1<? super Editable, Unit> listener = ActivityShareCancelApplyBinding.this.afterTextChanged;
                if (listener != null) {
                    listener.invoke(s);
                }
            }
        };
        for (EditText box : new EditText[]{passwordInput1, passwordInput2, passwordInput3, passwordInput4,
                passwordInput5, passwordInput6, passwordInput7, passwordInput8, passwordInput9, passwordInput10,
                passwordInput11, passwordInput12}) {
            if (box != null) {
                box.addTextChangedListener(watcher);
            }
        }
        setRootTag(root);
    }

    @NonNull
    public static ActivityShareCancelApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareCancelApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_share_cancel_apply, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new ActivityShareCancelApplyBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @Nullable
    public Function1<? super Editable, Unit> getAfterTextChanged() {
        return afterTextChanged;
    }

    public void setAfterTextChanged(@Nullable Function1<? super Editable, Unit> afterTextChanged) {
        this.afterTextChanged = afterTextChanged;
    }
}
