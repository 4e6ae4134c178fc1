package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

/**
 * A widget of the constraint solver that can be connected by anchor sides.
 */
public class LayoutWidget extends ConstraintWidget {

    /**
     * Connects this widget's {@code from} side to the {@code to} side of {@code target}.
     */
    public void connect(Anchor.Side from, LayoutWidget target, Anchor.Side to) {
        connect(from.type, target, to.type);
    }
}
