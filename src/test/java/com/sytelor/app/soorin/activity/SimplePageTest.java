/*
 * Robolectric tests for a static page opened from the home drawer. The tests check that the page
 * loads and shows its text, that a failed request shows a retry that reloads it, and that a reply
 * with no content also ends in the error panel. The tall screen qualifier gives the drawer list
 * room to lay out every row, so `openAbout` can find the row among the list's children.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Issue 8, job 9: a static page (here About us, from the drawer) loads and shows its text. */
@Config(qualifiers = "w400dp-h2000dp")
public class SimplePageTest extends StandInTest {

    /**
     * Set by `home()`, which `openAbout` needs first.
     */
    private MainActivity home;

    private ActivitySimplePage openAbout() {
        RecyclerView drawer = home.findViewById(R.id.drawerRecycler);
        // Only laid-out rows are children of the list, so an about row that never matches leaves
        // nothing started and `follow` fails.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (text(drawer.getChildAt(i), R.id.row_tv).equals(home.getString(R.string.about_us))) drawer.getChildAt(i).performClick();
        }
        return follow(ActivitySimplePage.class);
    }

    private void home() {
        loadSettings();
        home = launch(MainActivity.class);
    }

    @Test
    public void showsThePage() {
        home();
        ActivitySimplePage page = openAbout();
        // The title is set at once from the drawer row, before the page text arrives.
        assertEquals("درباره ما", text(page, R.id.title_tv));
        idleUntil(() -> text(page, R.id.textView).length() > 0);
        assertTrue(text(page, R.id.textView).startsWith("فروشگاه نمونه از سال ۱۳۹۵"));
        assertVisible(false, page.findViewById(R.id.loading_ll));
        assertVisible(false, page.findViewById(R.id.error_ll));
    }

    @Test
    public void failureShowsRetry() {
        home();
        // Changed after home has loaded, so only the page request goes to the failing path.
        prefs().edit().putString("demo_target", shop.root() + "/gone").commit();
        ActivitySimplePage page = openAbout();
        idleUntil(() -> page.findViewById(R.id.error_ll).getVisibility() == View.VISIBLE);
        // The error state leaves the text empty rather than showing partial content.
        assertEquals("", text(page, R.id.textView));

        prefs().edit().putString("demo_target", shop.url()).commit();
        page.findViewById(R.id.retry).performClick();
        // Retry shows the loading panel at once, before the reply arrives.
        assertVisible(true, page.findViewById(R.id.loading_ll));
        idleUntil(() -> text(page, R.id.textView).length() > 0);
        assertVisible(false, page.findViewById(R.id.error_ll));
    }

    @Test
    public void replyWithoutContentShowsRetry() throws Exception {
        // A page id that the store has no content for, used to get a reply without text.
        shop.settings().put("aboutID", "99");
        home();
        ActivitySimplePage page = openAbout();
        idleUntil(() -> page.findViewById(R.id.error_ll).getVisibility() == View.VISIBLE);
        assertEquals("", text(page, R.id.textView));
        // The retry button is wired up in this case too, not only after a failed request.
        assertTrue(page.findViewById(R.id.retry).hasOnClickListeners());
    }
}
