/*
 * Checks the downloads screen for a logged-in user. User 1's paid orders give two file rows, each
 * showing the file name and then the product name, and tapping a row's card opens the file's URL
 * in a browser. User 2 has none, so the empty-state text shows and the list is hidden. Rows load
 * asynchronously, so both tests wait with idleUntil before asserting.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.junit.Test;

import java.util.Arrays;

/** Job 10 of issue 9: the downloads list, a tap on a file, and its "no downloads" text. */
public class DownloadsTest extends StandInTest {

    @Test
    public void listsTheFilesOfPaidOrdersAndOpensOne() throws Exception {
        LoginTest.installBrowser();
        loadSettings();
        AppPreferences.getInstance(app).login("1");
        ActivityDownloads downloads = launch(ActivityDownloads.class);
        RecyclerView list = downloads.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 2);
        assertVisible(false, downloads.findViewById(R.id.no_dl_tv));
        assertEquals(Arrays.asList("android-book.pdf", "کتاب الکترونیکی آموزش اندروید"), texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("little-prince.mp3", "کتاب صوتی شازده کوچولو"), texts(list.getChildAt(1)));

        // The second row's card opens its file under the shop root, resolved to the browser
        // LoginTest registers.
        list.getChildAt(1).findViewById(R.id.download_card).performClick();
        Intent open = LoginTest.awaitBrowser();
        assertEquals(shop.root() + "/files/little-prince.mp3", open.getDataString());
        assertEquals("org.browser.Main", open.getComponent().getClassName());
    }

    @Test
    public void saysSoWhenThereIsNothingToDownload() {
        loadSettings();
        AppPreferences.getInstance(app).login("2");
        ActivityDownloads downloads = launch(ActivityDownloads.class);
        View none = downloads.findViewById(R.id.no_dl_tv);
        idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(downloads.getString(R.string.no_downloads), text(downloads, R.id.no_dl_tv));
        assertVisible(false, downloads.findViewById(R.id.recyclerView));
    }
}
