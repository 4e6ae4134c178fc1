package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;

/**
 * Anchors of a widget.
 */
public final class Anchor {
    private Anchor() {
    }

    /**
     * The side of a widget an anchor sits on.
     */
    public enum Side {
        LEFT(ConstraintAnchor.Type.LEFT),
        TOP(ConstraintAnchor.Type.TOP),
        RIGHT(ConstraintAnchor.Type.RIGHT),
        BOTTOM(ConstraintAnchor.Type.BOTTOM);

        public final ConstraintAnchor.Type type;

        Side(ConstraintAnchor.Type type) {
            this.type = type;
        }
    }
}
