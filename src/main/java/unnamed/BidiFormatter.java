package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;

import java.util.Locale;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;

/**
 * Utility class that formats text into Unicode BiDi'd strings in RTL or LTR directionality.
 * A BiDi format wrapping method {@link #unicodeWrap(CharSequence, TextDirectionHeuristic, boolean)}
 * is provided, which formats input text according to the directionality of the context and of
 * the content text, and returns the result.
 */
public final class BidiFormatter {
    // Directions returned by getEntryDirection and getExitDirection
    private static final int DIR_LTR = -1;
    private static final int DIR_RTL = 1;
    /**
     * DIR_UNKNOWN is what the estimators return for empty text and for text with nothing that
     * settles a direction.
     */
    private static final int DIR_UNKNOWN = 0;

    // Bitmask flag used in initialize(boolean) method to enable stereo reset
    private static final int FLAG_STEREO_RESET = 2;

    // LRM and RLM directional marks
    public static final String LRM_STRING = Character.toString('\u200e');
    /**
     * trailingMark and leadingMark return one of these two strings, or an empty string when no
     * mark is needed.
     */
    public static final String RLM_STRING = Character.toString('\u200f');

    /**
     * build() compares against this field by reference, so only this exact object yields a shared
     * instance. An equal heuristic does not.
     */
    public static final TextDirectionHeuristic DEFAULT_TEXT_DIRECTION_HEURISTIC =
            TextDirectionHeuristics.FIRSTSTRONG_LTR;

    // Default BidiFormatter with an LTR context and stereo reset enabled.
    public static final BidiFormatter DEFAULT_LTR_INSTANCE = new BidiFormatter(
            false, FLAG_STEREO_RESET, DEFAULT_TEXT_DIRECTION_HEURISTIC);

    // Default BidiFormatter with an RTL context and stereo reset enabled.
    public static final BidiFormatter DEFAULT_RTL_INSTANCE = new BidiFormatter(
            true, FLAG_STEREO_RESET, DEFAULT_TEXT_DIRECTION_HEURISTIC);

    // Whether the context directionality is RTL
    public final boolean isRtlContext;
    // Formatting flags; FLAG_STEREO_RESET enables stereo reset
    public final int flags;
    public final TextDirectionHeuristic textDirectionHeuristic;

    /**
     * Builder class for {@link BidiFormatter} instances.
     */
    public static final class Builder {
        public boolean isRtlContext;
        public int flags;
        public TextDirectionHeuristic textDirectionHeuristic;

        public Builder() {
            // The context direction comes from the default locale when the builder is created, not
            // when build() runs.
            initialize(BidiFormatter.isRtlLocale(Locale.getDefault()));
        }

        /**
         * Initialize this BidiFormatter.Builder with defaults.
         *
         * @param isRtlContext Is the context RTL or not.
         */
        public final void initialize(boolean isRtlContext) {
            this.isRtlContext = isRtlContext;
            textDirectionHeuristic = DEFAULT_TEXT_DIRECTION_HEURISTIC;
            flags = FLAG_STEREO_RESET;
        }

        /**
         * @return A {@link BidiFormatter} instance with the specified value set in the
         * {@link BidiFormatter.Builder}.
         */
        public BidiFormatter build() {
            // Only the exact default flags and heuristic reuse a shared instance. Any extra flag
            // bit or any other heuristic gives a new formatter.
            if (flags == FLAG_STEREO_RESET
                    && textDirectionHeuristic == DEFAULT_TEXT_DIRECTION_HEURISTIC) {
                return getInstanceForRtl(isRtlContext);
            }
            return new BidiFormatter(isRtlContext, flags, textDirectionHeuristic);
        }

        /**
         * Returns the shared default instance for the given context directionality.
         */
        public static BidiFormatter getInstanceForRtl(boolean rtlContext) {
            // Both shared instances have only final fields, so every caller can be handed the same
            // object.
            return rtlContext ? DEFAULT_RTL_INSTANCE : DEFAULT_LTR_INSTANCE;
        }
    }


    public BidiFormatter(boolean isRtlContext, int flags,
                          TextDirectionHeuristic textDirectionHeuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionHeuristic;
    }

    /**
     * @return Whether this formatter includes the stereo reset flag.
     */
    public boolean isStereoReset() {
        return (flags & FLAG_STEREO_RESET) != 0;
    }

    /**
     * Scans a text to estimate its entry and exit directionality. Not safe for interleaved
     * usage by different users.
     */
    public static class DirectionalityEstimator {
        /**
         * Holds directionality for chars 0 to 1791. getDirectionality reads chars below the array
         * length from here and asks Character for the rest.
         */
        public static final byte[] DIR_TYPE_CACHE = new byte[1792];

        static {
            // Prefill the cache used by getDirectionality.
            for (int i = 0; i < DIR_TYPE_CACHE.length; i++) {
                DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
            }
        }

        // The text to be scanned.
        public final CharSequence text;
        // If true, treat HTML tags as directional characters.
        public final boolean isHtml;
        // Length of the input text string.
        public final int length;
        // The current position in the input text string.
        public int pos;
        // The char that was last scanned.
        public char lastChar;

        /**
         * pos starts at 0. getEntryDirection and getExitDirection set pos themselves, so one
         * estimator can run both, one after the other.
         */
        public DirectionalityEstimator(CharSequence text, boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            length = text.length();
        }

        /**
         * Returns the char at the given index of the text and remembers it as the last scanned char.
         */
        private char charAt(int pos) {
            char c = text.charAt(pos);
            lastChar = c;
            return c;
        }

        /**
         * Returns the directionality of the previous char and decrements pos to point to the previous
         * char to be read. Surrogate pairs are read as one code point.
         */
        public byte previousDirectionality() {
            // The caller must ensure pos > 0. A low surrogate is read together with a preceding
            // high surrogate when there is one; a lone one moves pos back by 1. Tags and entities
            // are not checked on this path.
            lastChar = text.charAt(pos - 1);
            if (Character.isLowSurrogate(lastChar)) {
                int codePoint = Character.codePointBefore(text, pos);
                pos -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            pos--;
            byte dir = getDirectionality(lastChar);
            if (isHtml) {
                // Handle the case where the previous character is ">" by skipping the tag.
                if (lastChar == '>') {
                    // pos now points at the '>', and the tag scan starts from there.
                    dir = skipTagBackward();
                } else if (lastChar == ';') {
                    // Handle the case where the previous character is ";" by skipping an entity.
                    dir = skipEntityBackward();
                }
            }
            return dir;
        }

        public final byte skipTagBackward() {
            // Example: at the end of "a<b>", pos is 3 on entry. The scan stops at '<' with pos 1,
            // and the whole tag counts as whitespace.
            int initialPos = pos;
            while (pos > 0) {
                char c = charAt(--pos);
                if (c == '<') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                } else if (c == '>') {
                    break;
                } else if (c == '"' || c == '\'') {  // Skip over a quoted attribute value inside a tag.
                    // A '>' inside quotes does not end the scan. An unclosed quote runs to the
                    // start of the text.
                    char q = c;
                    while (pos > 0) {
                        c = charAt(--pos);
                        if (c == q) {
                            break;
                        }
                    }
                }
            }
            // The original text is not an HTML tag, so return its last char as a non-directional
            // character.
            pos = initialPos;
            // The scan overwrote lastChar, so it is set back to the char that was actually
            // consumed.
            lastChar = '>';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        public final byte skipEntityBackward() {
            // Example: "&amp;" read backward from its ';' counts as whitespace and leaves pos at
            // the '&'. If another ';' or the text start comes before any '&', pos is restored.
            int initialPos = pos;
            while (pos > 0) {
                char c = charAt(--pos);
                if (c == '&') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                } else if (c == ';') {
                    break;
                }
            }
            // The original text is not an HTML entity, so return its last char as a non-directional
            // character.
            pos = initialPos;
            // lastChar is restored for the same reason as in skipTagBackward.
            lastChar = ';';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        /**
         * Advances to the next char and retrieves its directionality. Detects high-surrogate
         * chars and returns the directionality for the non-BMP Unicode character instead. After this
         * call, pos is past the current char.
         */
        public byte nextDirectionality() {
            // The caller must ensure pos < length. A high surrogate followed by a low one is read
            // as one code point and advances pos by 2; a lone one advances pos by 1.
            lastChar = text.charAt(pos);
            if (Character.isHighSurrogate(lastChar)) {
                int codePoint = Character.codePointAt(text, pos);
                pos += Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            pos++;
            byte dir = getDirectionality(lastChar);
            if (isHtml) {
                // Handle the case where the current character is "<" by skipping the tag.
                if (lastChar == '<') {
                    dir = skipTagForward();
                } else if (lastChar == '&') {
                    // Handle the case where the current character is "&" by skipping an entity.
                    dir = skipEntityForward();
                }
            }
            return dir;
        }

        /**
         * Skip to the rest of an HTML tag after pos has been advanced past the opening angle bracket.
         */
        public final byte skipTagForward() {
            // On a closing '>', pos is left just past it. With no '>' before the end, pos goes
            // back to just past the '<' and lastChar is reset.
            int initialPos = pos;
            while (pos < length) {
                char c = charAt(pos++);
                if (c == '>') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                } else if (c == '"' || c == '\'') {  // Skip over a quoted attribute value inside a tag.
                    char q = c;
                    while (pos < length) {
                        if (charAt(pos++) == q) {
                            break;
                        }
                    }
                }
            }
            // The original text is not an HTML tag, so return its initial char as a non-directional
            // character.
            pos = initialPos;
            lastChar = '<';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        /**
         * Skip to the rest of an HTML entity after pos has been advanced past the initial ampersand.
         */
        public final byte skipEntityForward() {
            char c;
            // Unlike the tag scans, this never restores pos. An '&' with no later ';' consumes the
            // rest of the text, and the result is whitespace either way.
            while (pos < length && (c = charAt(pos++)) != ';') {
            }
            return Character.DIRECTIONALITY_WHITESPACE;
        }

        /**
         * Returns the directionality of the char c.
         * <p>
         * Same as calling Character.getDirectionality(char), but uses an internal cache for
         * the lower code points.
         */
        public static byte getDirectionality(char c) {
            // char is unsigned, so the array index is always between 0 and 1791.
            return c < DIR_TYPE_CACHE.length ? DIR_TYPE_CACHE[c] : Character.getDirectionality(c);
        }

        /**
         * Returns the entry directionality of the text: the direction of its first strong
         * character or of the embedding that holds it.
         */
        public int getEntryDirection() {
            // Forward pass. A strong char at level 0 decides at once. Neutrals at level 0 and
            // boundary neutrals keep the scan going. Any other char inside an embedding ends the
            // loop and records that level.
            pos = 0;
            int embeddingLevel = 0;
            int embeddingLevelDir = DIR_UNKNOWN;
            int firstNonEmptyEmbeddingLevel = 0;
            while (pos < length && firstNonEmptyEmbeddingLevel == 0) {
                switch (nextDirectionality()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        embeddingLevel++;
                        embeddingLevelDir = DIR_LTR;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        embeddingLevel++;
                        embeddingLevelDir = DIR_RTL;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel--;
                        embeddingLevelDir = DIR_UNKNOWN;
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return DIR_LTR;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return DIR_RTL;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    default:
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                }
            }
            // Empty text, or text with only neutrals at level 0, has no entry direction.
            if (firstNonEmptyEmbeddingLevel == 0) {
                return DIR_UNKNOWN;
            }
            // If no PDF came between the last embedding char and the content, that embedding's
            // direction is the answer. Example: RLE followed by "abc" gives DIR_RTL even though
            // the letters are LTR.
            if (embeddingLevelDir != DIR_UNKNOWN) {
                return embeddingLevelDir;
            }
            // Walk back to the embedding that opened the first non-empty level.
            while (pos > 0) {
                // Going backward, a PDF enters a deeper level and an unmatched embedding char
                // leaves one, the reverse of the forward pass.
                switch (previousDirectionality()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_LTR;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_RTL;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel++;
                        break;
                    default:
                        break;
                }
            }
            return DIR_UNKNOWN;
        }

        /**
         * Returns the exit directionality of the text: the direction of its last strong
         * character or of the embedding that holds it.
         */
        public int getExitDirection() {
            // Backward pass. A strong char at level 0 decides at once. Otherwise the level of the
            // last content is kept, and the embedding char that opens that level gives the
            // direction. Example: "abc", RLE, "xyz", PDF returns DIR_RTL from the RLE.
            pos = length;
            int embeddingLevel = 0;
            int lastNonEmptyEmbeddingLevel = 0;
            while (pos > 0) {
                switch (previousDirectionality()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return DIR_LTR;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_LTR;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return DIR_RTL;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_RTL;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel++;
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    default:
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                }
            }
            // Reached when the start of the text is hit with nothing deciding, which includes
            // empty text.
            return DIR_UNKNOWN;
        }
    }

    /**
     *  @return A {@link BidiFormatter} instance based on the current default locale.
     */
    public static BidiFormatter getDefaultInstance() {
        // A new builder on each call picks up a changed default locale. The result is always one
        // of the two shared instances.
        return new Builder().build();
    }

    /**
     * Returns whether the layout direction of the locale is RTL.
     */
    public static boolean isRtlLocale(Locale locale) {
        // Any layout direction other than View.LAYOUT_DIRECTION_RTL counts as LTR.
        return (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * Returns the direction at the end of the plain text, in spite of any trailing neutral
     * characters: DIR_RTL, DIR_LTR or DIR_UNKNOWN.
     */
    public static int getExitDirection(CharSequence text) {
        // The text is treated as plain, so '<', '>', '&' and ';' are ordinary chars here.
        return new DirectionalityEstimator(text, false /* isHtml */).getExitDirection();
    }

    /**
     * Returns the direction at the start of the plain text, in spite of any leading neutral
     * characters: DIR_RTL, DIR_LTR or DIR_UNKNOWN.
     */
    public static int getEntryDirection(CharSequence text) {
        return new DirectionalityEstimator(text, false /* isHtml */).getEntryDirection();
    }

    /**
     * Formats a piece of text according to the specified text direction heuristic. If its
     * direction differs from the context direction, the text is wrapped in embedding marks. If
     * isolate is set, directional marks are added after the text (and before it with stereo
     * reset) so that it does not merge visually with the surrounding text.
     *
     * @param str str to unicodewrap
     * @param textDirectionHeuristic textDirectionHeuristic to be used for wrapping
     * @param isolate Whether to isolate the text from the surrounding text.
     */
    public CharSequence unicodeWrap(CharSequence str,
                                    TextDirectionHeuristic textDirectionHeuristic, boolean isolate) {
        // A null input gives null, not an empty result.
        if (str == null) {
            return null;
        }
        // The whole string is judged once, by the heuristic passed in. The instance's own
        // heuristic is not used here.
        final boolean isRtl = textDirectionHeuristic.isRtl(str, 0, str.length());
        final SpannableStringBuilder result = new SpannableStringBuilder();
        // A leading mark needs both stereo reset and isolate, while a trailing mark needs only
        // isolate.
        if (isStereoReset() && isolate) {
            // For RTL text this picks the RTL heuristic, otherwise the LTR one. The mark helpers
            // judge the text again with it.
            final TextDirectionHeuristic oppositeHeuristic = isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
            result.append(leadingMark(str, oppositeHeuristic));
        }
        // Embedding marks are added only when the text's direction differs from the context.
        if (isRtl != isRtlContext) {
            // RLE or LRE, then the text, then PDF
            result.append(isRtl ? '\u202b' : '\u202a');
            result.append(str);
            result.append('\u202c');
        } else {
            result.append(str);
        }
        // At the end of the output, add an LRM or RLM if needed to isolate the text.
        if (isolate) {
            final TextDirectionHeuristic oppositeHeuristic = isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
            result.append(trailingMark(str, oppositeHeuristic));
        }
        return result;
    }

    /**
     * @return The directional mark of the context to put after str if its exit direction
     *         differs from the context, or an empty string.
     */
    public final String trailingMark(CharSequence str,
                                TextDirectionHeuristic oppositeHeuristic) {
        // Example in an LTR context: text whose last strong char is RTL has exit DIR_RTL and gets
        // an LRM after it.
        final boolean oppositeIsRtl = oppositeHeuristic.isRtl(str, 0, str.length());
        if (!isRtlContext && (oppositeIsRtl || getExitDirection(str) == DIR_RTL)) {
            return LRM_STRING;
        } else if (isRtlContext && (!oppositeIsRtl || getExitDirection(str) == DIR_LTR)) {
            return RLM_STRING;
        } else {
            return "";
        }
    }

    /**
     * @return The directional mark of the context to put before str if its entry direction
     *         differs from the context, or an empty string.
     */
    public final String leadingMark(CharSequence str,
                               TextDirectionHeuristic oppositeHeuristic) {
        // Works like trailingMark, but uses the entry direction instead of the exit direction.
        final boolean oppositeIsRtl = oppositeHeuristic.isRtl(str, 0, str.length());
        if (!isRtlContext && (oppositeIsRtl || getEntryDirection(str) == DIR_RTL)) {
            return LRM_STRING;
        } else if (isRtlContext && (!oppositeIsRtl || getEntryDirection(str) == DIR_LTR)) {
            return RLM_STRING;
        } else {
            return "";
        }
    }

    /**
     * Wraps the text with the default text direction heuristic and isolation.
     *
     * @param str The input string
     * @return The input string, wrapped in an appropriate unicode BiDi marks.
     */
    public CharSequence wrapDefaultSequence(CharSequence str) {
        // Isolation is always on here, so a trailing mark may be appended even when no embedding
        // marks are.
        return unicodeWrap(str, textDirectionHeuristic, true /* isolate */);
    }

    public String wrapDefault(String str) {
        return wrapString(str, textDirectionHeuristic, true);
    }

    /**
     * toString on the result drops any spans it carries.
     */
    public String wrapString(String str, TextDirectionHeuristic textDirectionHeuristic,
                             boolean isolate) {
        if (str == null) {
            return null;
        }
        return unicodeWrap(str, textDirectionHeuristic, isolate).toString();
    }
}
