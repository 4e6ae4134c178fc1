/*
 * Model base whose mode starts at the default mode and which adds no names.
 */
package unnamed;

import java.util.HashSet;

public abstract class BaseSettings extends BaseModel2 {
    public int mode = BaseModel2.DEFAULT_MODE;

    @Override
    public void addNames(HashSet<String> label) {}
}
