// Stand-in for the JNI function jni_bind of com.jalrerel.ajnixx.Activity (library not in the tree). Under
// Robolectric it takes the activity and the application context and does nothing with them (no caller reads
// anything back).
package stubs.nativelib;

import android.app.Activity;
import android.content.Context;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.jalrerel.ajnixx.Activity$Companion")
public class ShadowActivityBinder {
    @Implementation
    protected void jni_bind(Activity activity, Context applicationContext) {}
}
