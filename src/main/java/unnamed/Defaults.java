/*
 * Shared default values held in an interface: boxed integers and floats, five PointF instances, a
 * Transform, a ColorFilter, a text value, an empty Integer array, the default Typeface and a
 * one-pixel Bitmap. Interface fields are implicitly public static final. Each object is created
 * once, when the interface initializes, and every user gets that same instance. final fixes only
 * the reference: a PointF's x and y can still be written, and any such change is seen everywhere.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public abstract interface Defaults {
    public static final Integer INT_ONE = Integer.valueOf(1);
    public static final Integer INT_TWO = Integer.valueOf(2);
    public static final Integer INT_THREE = Integer.valueOf(3);
    public static final Integer INT_FOUR = Integer.valueOf(4);
    public static final Integer INT_FIVE = Integer.valueOf(5);

    //Points
    public static final PointF pointFirst = new PointF();
    public static final PointF pointSecond = new PointF();
    public static final PointF pointThird = new PointF();
    public static final PointF pointFourth = new PointF();
    public static final PointF pointFifth = new PointF();

    //Floats
    public static final Float FIFTEEN_FLOAT = 15.0f;
    public static final Float SIXTEEN_FLOAT = 16.0f;
    public static final Float SEVENTEEN_FLOAT = 17.0f;

    public static final Float ZERO_FLOAT = 0f;

    public static final Float ONE_FLOAT = 1.0f;

    /**
     * FLOAT_0 and FLOAT_ZERO hold the very same Float object as ZERO_FLOAT, so comparing them with
     * == is true.
     */
    public static final Float FLOAT_0 = Defaults.ZERO_FLOAT;
    public static final Float FLOAT_ZERO = Defaults.FLOAT_0;

    public static final Float FLOAT_2 = 2.0f;
    public static final Float FLOAT_3 = 3.0f;
    public static final Float FLOAT_4 = 4.0f;
    public static final Float FLOAT_5 = 5.0f;
    public static final Float FLOAT_6 = 6.0f;
    public static final Float FLOAT_7 = 7.0f;
    public static final Float FLOAT_8 = 8.0f;
    public static final Float FLOAT_9 = 9.0f;
    public static final Float FLOAT_10 = 10.0f;
    public static final Float FLOAT_11 = 11.0f;
    public static final Float FLOAT_12 = 12.0f;
    public static final Float FLOAT_12_1 = 12.1f;
    public static final Float FLOAT_13 = 13.0f;
    public static final Float FLOAT_14 = 14.0f;
    /**
     * FLOAT_15 to FLOAT_17 alias the named constants above, so each pair is one shared object.
     */
    public static final Float FLOAT_15 = Defaults.FIFTEEN_FLOAT;
    public static final Float FLOAT_16 = Defaults.SIXTEEN_FLOAT;
    public static final Float FLOAT_17 = Defaults.SEVENTEEN_FLOAT;
    public static final Float FLOAT_18 = 18.0f;

    public static final Transform helperHolder = new Transform();

    public static final ColorFilter colorFilter = new ColorFilter();
    public static final CharSequence dynamicText = createDynamicText();

    /**
     * An array with no elements has nothing to overwrite, so one instance can serve every caller.
     */
    public static final Integer[] emptyIntegers = new Integer[0];

    public static final Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * 1×1 bitmap in ALPHA_8, which stores only an alpha byte per pixel. It is allocated during
     * interface initialization, so that step needs the Android graphics runtime.
     */
    public static final Bitmap blankBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

    /**
     * Implicitly public because it is declared in an interface; it returns the same literal on
     * every call.
     */
    static CharSequence createDynamicText() {
        CharSequence charSequence = "dynamic_text";
        return charSequence;
    }

}
