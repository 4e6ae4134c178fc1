package unnamed;

import java.util.HashSet;

/**
 * A settings model that starts in DEFAULT_MODE and lists the names it uses.
 */
public abstract class BaseModel2 {
    public static final int DEFAULT_MODE = 0;

    /**
     * Adds the names this model uses to the given set.
     */
    public abstract void addNames(HashSet<String> names);
}
