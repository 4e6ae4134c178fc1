/*
 * Integer identifiers exposed as constants under attribute-style names. Most are compile-time
 * constants that callers inline. alpha, lStar and nestedScrollViewStyle are blank finals assigned
 * in the static block, so they are not constant variables. Their values are read from this class
 * when it initializes, not copied into callers.
 */
package unnamed;

public final class AttrIds {
    public static final int alpha;
    public static final int font = 2130969050;
    public static final int fontProviderAuthority = 2130969052;
    public static final int fontProviderCerts = 2130969053;
    public static final int fontProviderFetchStrategy = 2130969054;
    public static final int fontProviderFetchTimeout = 2130969055;
    public static final int fontProviderPackage = 2130969056;
    public static final int fontProviderQuery = 2130969057;
    public static final int fontProviderSystemFontFamily = 2130969058;
    public static final int fontStyle = 2130969059;
    public static final int fontVariationSettings = 2130969060;
    public static final int fontWeight = 2130969061;
    public static final int lStar;
    public static final int nestedScrollViewStyle;
    public static final int queryPatterns = 2130969530;
    public static final int shortcutMatchRequired = 2130969580;
    public static final int ttcIndex = 2130969923;

    static {
        alpha = 2130968625;
        lStar = 2130969180;
        nestedScrollViewStyle = 2130969426;
    }
}
