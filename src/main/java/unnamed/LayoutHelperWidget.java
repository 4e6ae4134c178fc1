package unnamed;

import java.util.Arrays;

/**
 * A widget that lays out other widgets: it holds them, has padding, and reports the size it
 * measured.
 */
public class LayoutHelperWidget extends LayoutWidget {
    public LayoutWidget[] widgets = new LayoutWidget[4];
    public int widgetsCount = 0;

    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    private boolean needsCallbackFromSolver = false;

    public void add(LayoutWidget widget) {
        if (widget == this || widget == null) {
            return;
        }
        if (widgetsCount + 1 > widgets.length) {
            widgets = Arrays.copyOf(widgets, widgets.length * 2);
        }
        widgets[widgetsCount] = widget;
        widgetsCount++;
    }

    public void removeAllWidgets() {
        widgetsCount = 0;
        Arrays.fill(widgets, null);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    /**
     * Measures this widget for the given modes and sizes; the base keeps the sizes it is given.
     */
    public void measure(int widthMode, int widthSize, int heightMode, int heightSize) {
        setMeasure(widthSize, heightSize);
    }

    public void setMeasure(int width, int height) {
        measuredWidth = width;
        measuredHeight = height;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public void setNeedsCallbackFromSolver(boolean value) {
        needsCallbackFromSolver = value;
    }

    public boolean needsCallbackFromSolver() {
        return needsCallbackFromSolver;
    }

    public void addToSolver(LinearSolver system, boolean inHierarchy) {
        super.addToSolver(system, inHierarchy);
    }
}
