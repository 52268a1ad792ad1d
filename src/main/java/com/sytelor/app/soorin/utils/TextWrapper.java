/*
 * Justifies a TextView's text by hand. It measures words with a Paint that matches the view's
 * typeface and size, breaks each paragraph into lines that fit the view's width, and pads the gaps
 * with extra spaces so each broken line fills that width. splitLineToWidth finds how many words
 * fit and how much width is left. wrapTextToView turns the leftover into extra spaces and loops on
 * the rest of the paragraph. The view must already be laid out, because its width is read
 * directly.
 */
package com.sytelor.app.soorin.utils;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

import com.sytelor.app.soorin.demo.R;

public class TextWrapper {
    static final Paint sharedPaint = new Paint();

    public TextWrapper() {
    }

    public static void wrapTextToView(Context context, TextView textView) {
        Paint textPaint = new Paint();
        textPaint.setColor(textView.getCurrentTextColor());
        textPaint.setTypeface(textView.getTypeface());
        textPaint.setTextSize(textView.getTextSize());

        float targetWidth = textView.getWidth();
        float spaceWidth = textPaint.measureText(" ");
        String text = textView.getText().toString();
        // Splits around each newline and keeps the newline as its own element, so "a\nb" gives
        // "a", "\n", "b" and the line breaks survive.
        String[] textLinesArray = text.split("((?<=\n)|(?=\n))");
        // Views narrower than 20 px are left untouched, including a view not yet laid out, whose
        // width is 0.
        if(textView.getWidth() < 20) {
            return;
        }

        String fixedText = "";

        for(int i = 0; i < textLinesArray.length; ++i) {
            String line = textLinesArray[i];
            if(line.length() != 0) {
                if(line.equals("\n")) {
                    fixedText = fixedText + line;
                } else {
                    line = line.trim();
                    if(line.length() != 0) {
                        Object[] split = splitLineToWidth(line, textPaint, spaceWidth, targetWidth);
                        String newLine = (String)split[0];
                        float space = (Float)split[1];
                        String[] words = newLine.split(" ");
                        // Float.MIN_VALUE marks a line with no leftover to spread. With 30 px left
                        // and a 10 px space, the count is 3, and the pre-decrement adds an extra
                        // space after the first two words only.
                        int totalSpaceCount = space != Float.MIN_VALUE?(int)(space / spaceWidth):0;
                        int wordCount = words.length;

                        for(int wordIndex = 0; wordIndex < wordCount; ++wordIndex) {
                            String part = words[wordIndex];
                            fixedText = fixedText + part + " ";
                            if(--totalSpaceCount > 0) {
                                fixedText = fixedText + " ";
                            }
                        }

                        // trim drops the trailing space after the last word.
                        fixedText = fixedText.trim();
                        if(textLinesArray[i].length() > 0) {
                            // The consumed words are cut from the trimmed line they were measured
                            // in, and --i runs the same index again on what remains.
                            textLinesArray[i] = line.substring(newLine.length());
                            // A newline is added only when words remain, because the last piece of
                            // a paragraph gets its break from the following "\n" element.
                            if(textLinesArray[i].length() > 0) {
                                fixedText = fixedText + "\n";
                            }

                            --i;
                        }
                    }
                }
            }
        }

        // Persian text is aligned right, any other language left
        textView.setGravity(context.getString(R.string.LANG).equalsIgnoreCase("fa") ? Gravity.RIGHT : Gravity.LEFT);
        textView.setText(fixedText);
    }

    // Returns the leading words of the line that fit into targetWidth and the width left over
    public static Object[] splitLineToWidth(String line, Paint textPaint, float spaceWidth, float targetWidth) {
        // Splits on single whitespace characters, so a run of spaces gives empty words of zero
        // width.
        String[] words = line.split("\\s");
        float widthCounter = targetWidth;
        String longCompatibleLine = "";
        int wordCount = words.length;

        for(int wordIndex = 0; wordIndex < wordCount; ++wordIndex) {
            String word = words[wordIndex];
            float wordWidth = textPaint.measureText(word);
            // widthCounter holds the width still free, and each word and its following space are
            // taken off it.
            if((widthCounter -= wordWidth) <= 0.0F) {
                // A first word wider than the view takes a line of its own, so the line shrinks.
                if(longCompatibleLine.length() == 0) {
                    return new Object[]{word, Float.MIN_VALUE};
                }
                // The leftover adds back the word that did not fit, plus the trailing space of the
                // last kept word, which is trimmed later.
                return new Object[]{longCompatibleLine, widthCounter + wordWidth + spaceWidth};
            }

            longCompatibleLine = longCompatibleLine + word + " ";
            widthCounter -= spaceWidth;
        }

        // When every word fits, the line comes back whole with no padding, so a paragraph's last
        // line stays ragged.
        if(textPaint.measureText(line) <= targetWidth) {
            return new Object[]{line, Float.MIN_VALUE};
        }

        // Otherwise all the words are kept, together with the width left after them.
        return new Object[]{longCompatibleLine, widthCounter};
    }
}
