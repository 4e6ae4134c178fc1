// Stand-in for the JNI function jni_bind of com.jalrerel.ajnixx.Activity (library not in the tree). Under
// Robolectric it keeps what it is handed: the last bound activity and the application context.
package stubs.nativelib;

import android.app.Activity;
import android.content.Context;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.jalrerel.ajnixx.Activity$Companion")
public class ShadowActivityBinder {
    static Activity boundActivity;
    static Context boundContext;

    @Implementation
    protected void jni_bind(Activity activity, Context applicationContext) {
        boundActivity = activity;
        boundContext = applicationContext;
    }
}
