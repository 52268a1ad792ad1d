/*
 * Exercises SingleActivity as a blog post page: body text with its image span, related posts,
 * share, comments and tag links, and the gallery with PinchZoom stepping. It also covers audio
 * rows on the MediaPlayer shadow, ExoPlayer video with its full-screen round trip, the saved text
 * size, and a store setting that hides publish dates. Every test opens its post through openPost,
 * which starts the page the way a listing card would and waits for the title to fill. Later steps
 * rely on state left by earlier ones, such as the player a row created or the preference a dialog
 * wrote, so steps within a test must keep their order.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.activity.ListingTest.row;
import static com.sytelor.app.soorin.activity.ListingTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The blog post page (jobs 37-45). */
public class BlogPageTest extends StandInTest {

    /** Opens a post as a listing card does (PostClickListener) and waits for its page. */
    ActivityController<SingleActivity> openPost(String id) {
        // Settings load first, so any store setting a test changed beforehand, such as the publish
        // date flag, is in place when the activity is built.
        loadSettings();
        Intent intent = new Intent(app, SingleActivity.class);
        intent.putExtra("postId", id);
        intent.putExtra("post_type", "post");
        intent.putExtra("woo", false);
        // The controller is returned rather than the activity alone, so a test can drive lifecycle
        // steps such as pause. setup takes the activity through create, start and resume.
        ActivityController<SingleActivity> page = Robolectric.buildActivity(SingleActivity.class, intent).setup();
        // The title view may be absent or empty until the post's data arrives, so both conditions
        // are checked.
        idleUntil(() -> page.get().findViewById(R.id.blog_title_tv) != null && text(page.get(), R.id.blog_title_tv).length() > 0);
        return page;
    }

    @Test
    public void postShowsItsPartsTagsCommentsShareAndRelated() {
        SingleActivity page = openPost("101").get();
        assertEquals("معرفی گوشی های جدید امسال", text(page, R.id.blog_title_tv));
        // The date is shown as a relative time, ending in the word for "ago".
        assertTrue(text(page, R.id.date_tv).endsWith("پیش"));
        assertEquals("رضا احمدی", text(page, R.id.author_name_tv));
        assertEquals("اخبار فناوری", text(page, R.id.category_tv));
        TextView body = page.findViewById(R.id.html_text);
        assertTrue(body.getText().toString().startsWith("امسال چند گوشی تازه"));
        // The test takes the first ImageSpan in the body and waits until that span's drawable
        // level is set to 1.
        ImageSpan image = ((Spanned) body.getText()).getSpans(0, body.length(), ImageSpan.class)[0];
        idleUntil(() -> image.getDrawable().getLevel() == 1);

        assertEquals(Arrays.asList("نکات نگهداری باتری گوشی"), titles(page.findViewById(R.id.related_recycler)));

        page.findViewById(R.id.card_share).performClick();
        // The share tap starts a chooser whose wrapped EXTRA_INTENT carries the text: the post
        // title, a newline, then the post's link under the shop root.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("معرفی گوشی های جدید امسال\n" + shop.root() + "/demo/store/shop/101/", share.getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.comment_card).performClick();
        Intent comments = awaitStarted(CommentsActivity.class);
        // The default passed to getBooleanExtra is true, so reading false proves the page set
        // isWoo to false rather than leaving it out.
        assertEquals(Arrays.asList("101", "post", false), Arrays.asList(comments.getStringExtra("postId"),
                comments.getStringExtra("post_type"), comments.getBooleanExtra("isWoo", true)));

        RecyclerView tags = page.findViewById(R.id.tag_recycler);
        // The tag row is labelled with a "# " prefix, which the archive title drops. The blog tag
        // archive lists both posts with that tag and hides the in-stock check that shop archives
        // show.
        row(tags, "# اندروید").findViewById(R.id.cardTag).performClick();
        ArchiveActivity archive = follow(ArchiveActivity.class);
        idleUntil(() -> archive.archiveRecycler.getAdapter() != null);
        assertEquals("اندروید", text(archive, R.id.title_tv));
        assertEquals(Arrays.asList("معرفی گوشی های جدید امسال", "نکات نگهداری باتری گوشی"), titles(archive.archiveRecycler));
        assertVisible(false, archive.inStockCheck);

        // comments closed: no comment card
        SingleActivity closed = openPost("104").get();
        assertVisible(false, closed.findViewById(R.id.comment_card));
    }

    @Test
    public void galleryTapOpensZoomAtThatImageWhichSteps() throws Exception {
        SingleActivity page = openPost("101").get();
        // The slider's first child is the ViewPager, and post 101 has three slides.
        ViewPager slides = (ViewPager) ((ViewGroup) page.findViewById(R.id.slider)).getChildAt(0);
        assertEquals(3, slides.getAdapter().getCount());
        slides.getChildAt(1).performClick();
        // Tapping slide 1 starts PinchZoom with three extras: the image URL, the position as the
        // string "1" and the whole gallery as JSON text. Entry 1 of that gallery is the second
        // image.
        Intent intent = awaitStarted(PinchZoom.class);
        assertEquals(Arrays.asList(shop.root() + "/img/post101.png", "1"), Arrays.asList(intent.getStringExtra("image"), intent.getStringExtra("pos")));
        assertEquals(shop.root() + "/img/post101_2.png", new JSONArray(intent.getStringExtra("gallery")).getJSONObject(1).getString("url"));
        PinchZoom zoom = launch(PinchZoom.class, intent);
        // Stepping wraps around the three images: next from 1 gives 2, next from 2 wraps to 0, and
        // prev from 0 wraps to 2.
        assertEquals(1, zoom.position);
        zoom.findViewById(R.id.next_iv).performClick();
        assertEquals(2, zoom.position);
        zoom.findViewById(R.id.next_iv).performClick();
        assertEquals(0, zoom.position);
        zoom.findViewById(R.id.prev_iv).performClick();
        assertEquals(2, zoom.position);
        zoom.findViewById(R.id.close_iv).performClick();
        assertTrue(zoom.isFinishing());

        // a post with its main image only: no arrows
        SingleActivity single = openPost("102").get();
        ((ViewGroup) ((ViewGroup) single.findViewById(R.id.slider)).getChildAt(0)).getChildAt(0).performClick();
        // Post 102's slider has one page, so PinchZoom hides both arrows.
        PinchZoom alone = follow(PinchZoom.class);
        assertVisible(false, alone.findViewById(R.id.next_iv));
        assertVisible(false, alone.findViewById(R.id.prev_iv));
    }

    @Test
    public void audioRowsPlayPauseSeekAndStop() {
        // the device's player: a new one answers getDuration, and it knows the podcast (the stand-in's media are 404)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("new"), new ShadowMediaPlayer.MediaInfo(0, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(DataSource.toDataSource("new")));
        // The podcast source gets a 60000 ms duration and no preparation delay, which the seek
        // values below fit within.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(shop.root() + "/media/podcast1.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<SingleActivity> controller = openPost("103");
        SingleActivity page = controller.get();
        ViewGroup rows = page.findViewById(R.id.audioVideoLL);
        // Post 103 has two audio rows, and the second has no title, so it shows empty text.
        assertEquals(2, rows.getChildCount());
        assertEquals("قسمت اول", text(rows.getChildAt(0), R.id.sound_title));
        assertEquals("", text(rows.getChildAt(1), R.id.sound_title));

        rows.getChildAt(0).findViewById(R.id.play_iv).performClick();
        // Play starts the first row's player, which the page holds as mediaPlayers entry 0.
        idleUntil(() -> page.mediaPlayers.get(0).isPlaying());
        rows.getChildAt(0).findViewById(R.id.pause_iv).performClick();
        assertFalse(page.mediaPlayers.get(0).isPlaying());
        SeekBar seek = rows.getChildAt(0).findViewById(R.id.seek_bar);
        // a paused row's seek bar loop has ended: nothing moves the bar any more
        seek.setMax(60000);
        // Max and progress are set by hand, so any later change to the bar can only come from the
        // page.
        seek.setProgress(54321);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(54321, seek.getProgress());
        // Calling the listener with fromUser true, as a drag would, seeks the player to 30000 ms,
        // and the bar then reads 30000.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 30000, true);
        idleUntil(() -> page.mediaPlayers.get(0).getCurrentPosition() == 30000);
        assertEquals(30000, seek.getProgress());
        rows.getChildAt(0).findViewById(R.id.play_iv).performClick();
        assertTrue(page.mediaPlayers.get(0).isPlaying());
        // Stop pauses the player and rewinds it to 0, which also resets the bar to 0.
        rows.getChildAt(0).findViewById(R.id.stop_iv).performClick();
        assertFalse(page.mediaPlayers.get(0).isPlaying());
        idleUntil(() -> page.mediaPlayers.get(0).getCurrentPosition() == 0);
        assertEquals(0, seek.getProgress());

        // leaving the page pauses what plays
        rows.getChildAt(0).findViewById(R.id.play_iv).performClick();
        // Only the pause lifecycle step runs here, and playback has already stopped at that point,
        // before any stop or destroy.
        controller.pause();
        assertFalse(page.mediaPlayers.get(0).isPlaying());
    }

    @Test
    public void videoGoesFullScreenAndComesBackAtItsPosition() {
        SingleActivity page = openPost("101").get();
        ViewGroup media = page.findViewById(R.id.audioVideoLL);
        assertEquals("ویدیو معرفی", text(media, R.id.video_title));
        media.findViewById(R.id.switch_fullscreen).performClick();
        Intent intent = awaitStarted(FullScreenVideoExoplayer.class);
        // The full-screen intent carries the video URL, a start position of 0 and isPlaying false.
        // The defaults -1 and true make these checks fail if an extra is absent.
        assertEquals(shop.root() + "/media/phones.mp4", intent.getStringExtra("url"));
        assertEquals(Arrays.asList(0L, false), Arrays.asList(intent.getLongExtra("seek", -1), intent.getBooleanExtra("isPlaying", true)));

        ActivityController<FullScreenVideoExoplayer> full = Robolectric.buildActivity(FullScreenVideoExoplayer.class, intent).setup();
        full.get().player.seekTo(42000);
        // Back after seeking to 42000 ms ends the full-screen activity with RESULT_OK and a result
        // intent whose seek extra is 42000.
        full.get().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(full.get()).getResultCode());
        Intent result = shadowOf(full.get()).getResultIntent();
        assertEquals(42000L, result.getLongExtra("seek", -1));
        full.destroy();
        // The result is fed back to the page as the reply to the same intent. The page's first
        // ExoPlayer then stands at 42000 ms and does not resume, matching isPlaying false.
        shadowOf(page).receiveResult(intent, Activity.RESULT_OK, result);
        SimpleExoPlayer player = page.exoPlayers.get(0);
        assertEquals(42000L, player.getCurrentPosition());
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void textSizeIsSavedAndTheReloadedPostUsesIt() {
        SingleActivity page = openPost("101").get();
        SimpleExoPlayer first = page.exoPlayers.get(0);
        page.findViewById(R.id.card_text_settings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar size = dialog.findViewById(R.id.seek_bar);
        // The size dialog's seek bar spans 0 to 7 and starts at 0.
        assertEquals(Arrays.asList(7, 0), Arrays.asList(size.getMax(), size.getProgress()));
        size.setProgress(5);
        shadowOf(size).getOnSeekBarChangeListener().onProgressChanged(size, 5, true);
        // The level is written to preferences as soon as the bar changes, before the dialog is
        // confirmed.
        assertEquals(5, prefs().getInt("current_font_size", 0));
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        float expected = General.dpToPx(app, 13);
        // Confirming reloads the post. Level 5 expects both the body and the title at 13 dp
        // converted to px.
        idleUntil(() -> ((TextView) page.findViewById(R.id.html_text)).getTextSize() == expected);
        assertEquals(expected, ((TextView) page.findViewById(R.id.blog_title_tv)).getTextSize(), 0.01);
        // The reloaded page rebuilds its media rows rather than adding to them, so post 101's
        // single video row appears once.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.audioVideoLL)).getChildCount());
        // the first binding's player is released with its row
        idleUntil(() -> !first.getPlaybackLooper().getThread().isAlive());
    }

    @Test
    public void aStoreThatHidesPublishDatesHidesThemOnPageAndCards() throws Exception {
        // The flag goes into the shop settings before openPost reloads them.
        shop.settings().put("blog_publish_date", "disable");
        SingleActivity page = openPost("102").get();
        assertVisible(false, page.findViewById(R.id.date_tv));
        ListingActivity blog = launch(ListingActivity.class, new Intent(app, ListingActivity.class).putExtra("isWoo", false));
        idleUntil(() -> blog.recyclerArchive.getAdapter() != null);
        // With dates disabled, the second blog card shows only its title, without the " | date"
        // part that CategoriesTest's news listing shows.
        assertEquals("راهنمای خرید لپ تاپ دانشجویی", ListingTest.rows(blog.recyclerArchive).get(1));
    }
}
