// Stand-in for the native token store C945c3d0bc732fb302e4bbe5fa1c77289 (library not in the tree). Under
// Robolectric each instance keeps the alias and token it is handed; the token is the alias until one is set.
package stubs.nativelib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.dalvenix.link.foundation.native_.C945c3d0bc732fb302e4bbe5fa1c77289")
public class ShadowTokenStore {
    private String alias;
    private String token;

    @Implementation
    protected String F094fcf764e946a22a6db54338c176146() {
        return token != null ? token : alias != null ? alias : "";
    }

    @Implementation
    protected void F8d2a8d9b51def20be7595c551cf72fbe(String text) {
        alias = text;
    }

    @Implementation
    protected void F94c072b2ef86b0055e93e6686f5015af(String text) {
        token = text;
    }
}
