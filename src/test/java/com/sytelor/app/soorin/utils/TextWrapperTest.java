package com.sytelor.app.soorin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The justified body text of the blog and product pages. */
@RunWith(RobolectricTestRunner.class)
public class TextWrapperTest {

    /** Wraps text in a view of that width; a wrap that does not end in time fails. */
    private static String wrapped(String text, int width) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        TextView view = new TextView(app);
        view.setText(text);
        view.layout(0, 0, width, 50);
        // The wrap runs on a daemon thread with a 10 s join, so an endless loop fails the test
        // instead of hanging the run.
        Thread wrap = new Thread(() -> TextWrapper.wrapTextToView(app, view));
        wrap.setDaemon(true);
        wrap.start();
        wrap.join(10000);
        assertFalse("the wrap never ends", wrap.isAlive());
        return view.getText().toString();
    }

    @Test
    public void wordsWiderThanTheViewAndIndentedLinesKeepEveryCharacter() throws Exception {
        String line = "https://example.com/" + "a".repeat(300) + " end";
        // Spaces and line breaks are ignored because wrapping adds them. A word of 300 letters is
        // wider than 100 px.
        assertEquals(line.replace(" ", ""), wrapped(line, 100).replace("\n", "").replace(" ", ""));
        // Leading spaces are dropped from an indented line.
        assertEquals("hello world", wrapped("  hello world", 5000));
    }
}
