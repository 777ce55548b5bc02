/*
 * Stand-in for LQREmotionKit's MoonUtils (not served). Text holds emoji as codes such as [微笑]
 * (the server stores plain text); these methods show each known code as its emoji, drawn from the
 * built-in set below, scale times larger than the text around it (0.5 gives 1.5 times).
 */
package com.lqr.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoonUtils {
    /** The built-in emoji: code to Unicode code point, in the panel's order. */
    static final Map<String, Integer> EMOJI = new LinkedHashMap<>();
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]{1,4}\\]");

    static {
        String[] codes = {"[微笑]", "[大笑]", "[偷笑]", "[害羞]", "[流泪]", "[大哭]", "[发怒]", "[惊讶]", "[色]",
                "[亲亲]", "[睡]", "[思考]", "[强]", "[OK]", "[玫瑰]", "[爱心]", "[心碎]", "[礼物]"};
        int[] points = {0x1F60A, 0x1F604, 0x1F92D, 0x1F633, 0x1F622, 0x1F62D, 0x1F620, 0x1F62E, 0x1F60D,
                0x1F618, 0x1F634, 0x1F914, 0x1F44D, 0x1F44C, 0x1F339, 0x2764, 0x1F494, 0x1F381};
        for (int i = 0; i < codes.length; i++) {
            EMOJI.put(codes[i], points[i]);
        }
    }

    private MoonUtils() {
    }

    static String emojiOf(String code) {
        Integer point = EMOJI.get(code);
        return point == null ? null : new String(Character.toChars(point));
    }

    /** Puts an emoji span on every known code in [start, end) (removing old ones there first). */
    private static void applyEmoji(Spannable text, int start, int end, float scale) {
        for (EmojiSpan span : text.getSpans(start, end, EmojiSpan.class)) {
            text.removeSpan(span);
        }
        Matcher matcher = CODE.matcher(text);
        matcher.region(Math.max(0, start), Math.min(text.length(), end));
        while (matcher.find()) {
            String emoji = emojiOf(matcher.group());
            if (emoji != null) {
                text.setSpan(new EmojiSpan(emoji, scale), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** Shows value in the TextView with its emoji codes drawn as emoji. */
    public static void identifyFaceExpression(Context context, View textView, String value, int align, float scale) {
        if (!(textView instanceof TextView)) {
            return;
        }
        SpannableString text = new SpannableString(value == null ? "" : value);
        applyEmoji(text, 0, text.length(), scale);
        ((TextView) textView).setText(text);
    }

    /**
     * As identifyFaceExpression, and the first styledText in value is shown in color; a tap on it
     * calls listener.onClick(styledText, userId).
     */
    public static void identifyFaceExpressionWithStyle(Context context, View textView, String value, int align, float scale,
                                                       String styledText, String userId, int color, OnClickReply listener) {
        if (!(textView instanceof TextView)) {
            return;
        }
        SpannableString text = new SpannableString(value == null ? "" : value);
        applyEmoji(text, 0, text.length(), scale);
        int at = styledText == null || styledText.isEmpty() ? -1 : text.toString().indexOf(styledText);
        if (at >= 0) {
            int end = at + styledText.length();
            text.setSpan(new ForegroundColorSpan(color), at, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClick(styledText, userId);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, at, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) textView).setMovementMethod(LinkMovementMethod.getInstance());
        }
        ((TextView) textView).setText(text);
    }

    /** Draws the emoji codes typed in [start, start + count) of the field as emoji. */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        applyEmoji(editable, start, start + count, 0.3f);
    }

    /** Draws its emoji in place of the code it covers. */
    private static class EmojiSpan extends ReplacementSpan {
        private final String mEmoji;
        private final float mScale;

        EmojiSpan(String emoji, float scale) {
            mEmoji = emoji;
            mScale = scale;
        }

        private Paint scaled(Paint paint) {
            Paint copy = new Paint(paint);
            copy.setTextSize(paint.getTextSize() * (1 + mScale));
            return copy;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(scaled(paint).measureText(mEmoji));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(mEmoji, x, y, scaled(paint));
        }
    }
}
