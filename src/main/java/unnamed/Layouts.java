package unnamed;

import com.dalvenix.R;

/**
 * Layout ids used by code that inflates without a binding class.
 */
public final class Layouts {
    private Layouts() {}

    public static final int dialog_common = R.layout.dialog_common;
    public static final int playerview = R.layout.playerview;
}
