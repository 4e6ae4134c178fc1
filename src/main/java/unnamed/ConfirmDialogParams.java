package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a confirm dialog shows: a title, a message, the labels of its confirm, cancel and neutral
 * buttons (a button whose label is null is left out) and what each button does. Java, so Kotlin
 * callers may use both the setters and the property names. headline is the message, caption and
 * subtitle are the title, content is the cancel label and hint the neutral label.
 */
public class ConfirmDialogParams {
    private String title;
    private String message;
    private String confirmText;
    private String cancelText;
    private String neutralText;
    private Function0<Unit> onConfirm;
    private Function0<Unit> onCancel;
    private Function0<Unit> onDismiss;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCaption() {
        return title;
    }

    public String getSubtitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHeadline() {
        return message;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getContent() {
        return cancelText;
    }

    public String getHint() {
        return neutralText;
    }

    public void setNeutralText(String neutralText) {
        this.neutralText = neutralText;
    }

    public Function0<Unit> getOnConfirm() {
        return onConfirm;
    }

    public void setOnConfirm(Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    public Function0<Unit> getOnCancel() {
        return onCancel;
    }

    public Function0<Unit> getOnDismiss() {
        return onDismiss;
    }
}
