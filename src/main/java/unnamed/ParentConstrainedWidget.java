/*
 * Sizes a widget to its first child plus padding, at least its minimum size, within the parent's
 * measure spec. When added to the solver, it pins that child's four edges to its own.
 */
package unnamed;

import android.view.View.MeasureSpec;

public class ParentConstrainedWidget extends LayoutHelperWidget {

  @Override
  public void measure(int widthMeasureSpec, int widthSize, int heightMeasureSpec, int heightSize) {
    int maxWidth = 0;
    int maxHeight = 0;
    maxWidth += getPaddingLeft() + getPaddingRight();
    maxHeight += getPaddingTop() + getPaddingBottom();
    // Only the first child counts, and any further children add nothing to the size.
    if (widgetsCount > 0) {
      maxWidth += widgets[0].getWidth();
      maxHeight += widgets[0].getHeight();
    }
    maxWidth = Math.max(getMinWidth(), maxWidth);
    maxHeight = Math.max(getMinHeight(), maxHeight);

    // EXACTLY keeps the given size, AT_MOST caps the wanted size by it, and UNSPECIFIED takes the
    // wanted size; for example, wanted 120 under AT_MOST 100 gives 100, and an unknown mode gives
    // 0.
    switch (widthMeasureSpec) {
      case MeasureSpec.EXACTLY: {
        // Nothing to do
        break;
      }
      case MeasureSpec.AT_MOST: {
        widthSize = Math.min(maxWidth, widthSize);
        break;
      }
      case MeasureSpec.UNSPECIFIED: {
        widthSize = maxWidth;
        break;
      }
      default: {
        widthSize = 0;
        break;
      }
    }
    switch (heightMeasureSpec) {
      case MeasureSpec.EXACTLY: {
        // Nothing to do
        break;
      }
      case MeasureSpec.AT_MOST: {
        heightSize = Math.min(maxHeight, heightSize);
        break;
      }
      case MeasureSpec.UNSPECIFIED: {
        heightSize = maxHeight;
        break;
      }
      default: {
        heightSize = 0;
        break;
      }
    }
    setMeasure(widthSize, heightSize);
    setWidth(widthSize);
    setHeight(heightSize);
    // A solver callback is requested only when there is a child to place.
    setNeedsCallbackFromSolver(widgetsCount > 0);
  }

  @Override
  public void addToSolver(LinearSolver system, boolean inHierarchy) {
    super.addToSolver(system, inHierarchy);
    boolean wrap = widgetsCount > 0;
    if (wrap) {
      LayoutWidget widget = widgets[0];
      // Clearing earlier constraints first stops them from clashing with the four edge links added
      // next.
      widget.resetAllConstraints();
      widget.connect(Anchor.Side.LEFT, this, Anchor.Side.LEFT);
      widget.connect(Anchor.Side.RIGHT, this, Anchor.Side.RIGHT);
      widget.connect(Anchor.Side.TOP, this, Anchor.Side.TOP);
      widget.connect(Anchor.Side.BOTTOM, this, Anchor.Side.BOTTOM);
    }
  }
}
