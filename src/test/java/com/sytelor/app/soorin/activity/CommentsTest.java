/*
 * Checks the comments screen reached from a post or product page: the comment list, its empty
 * state, and writing a comment or review through the dialog. Each page is opened in SingleActivity
 * with postId, post_type and woo extras. The test clicks its comment card and waits for the
 * comments adapter before reading rows. A submit finishes the activity, so the tests relaunch it
 * with the same intent to see the stored comment at the top of the list.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.activity.ListingTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Comments of a post or a product (jobs 52, 53). */
public class CommentsTest extends StandInTest {

    /** Opens the post or product page and follows its comment card to the comments screen. */
    CommentsActivity openFromPage(String id, boolean woo) {
        // Products go as post_type "product" with woo true, posts as "post" with woo false. The
        // card exists only after the page loads, so the click waits for it.
        Intent intent = new Intent(app, SingleActivity.class);
        intent.putExtra("postId", id);
        intent.putExtra("post_type", woo ? "product" : "post");
        intent.putExtra("woo", woo);
        SingleActivity page = launch(SingleActivity.class, intent);
        idleUntil(() -> page.findViewById(R.id.comment_card) != null);
        page.findViewById(R.id.comment_card).performClick();
        return loaded(follow(CommentsActivity.class));
    }

    /**
     * Waits until the list has an adapter, which is set once comments arrive, even when there are
     * none; relaunched screens reuse this wait.
     */
    static CommentsActivity loaded(CommentsActivity comments) {
        idleUntil(() -> comments.commentsRecycler.getAdapter() != null);
        return comments;
    }

    @Test
    public void aPostsCommentsOrNoneYet() {
        loadSettings();
        CommentsActivity comments = openFromPage("101", false);
        assertEquals("نظرات درباره معرفی گوشی های جدید امسال", text(comments, R.id.comment_title_tv));
        assertEquals("آخرین نظرات", text(comments, R.id.no_comment_yet_tv));
        // Post rows read as name | date | text, newest first, and posts get no rating block.
        assertEquals(Arrays.asList("رضا احمدی | 2024-05-14 | منتظر قسمت بعد هستیم.", "سارا محمدی | 2024-05-13 | مقاله خوبی بود، ممنون."),
                rows(comments.commentsRecycler));
        assertVisible(false, comments.ratingLayout);

        CommentsActivity none = openFromPage("102", false);
        assertEquals("هنوز نظری ثبت نشده است", text(none, R.id.no_comment_yet_tv));
        assertEquals(0, none.commentsRecycler.getAdapter().getItemCount());
    }

    @Test
    public void writingAReviewNeedsLoginFourCharactersAndTheAskedRating() {
        loadSettings();
        CommentsActivity comments = openFromPage("201", true);
        assertVisible(true, comments.ratingLayout);
        // A product shows its average rating, here 4.5, and each row carries a rating between name
        // and date.
        assertEquals(4.5f, comments.ratingBar.getRating(), 0.01);
        assertEquals("رضا احمدی | 4 | 2024-05-16 | باتری اش کمی زود تمام می شود.", rows(comments.commentsRecycler).get(0));

        // A guest is refused with a toast and sent to login.
        comments.floatingButton.performClick();
        assertEquals("برای ثبت نظر باید وارد شوید", toast());
        awaitStarted(LoginActivity.class);

        AppPreferences.getInstance(app).login("1");
        comments.floatingButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertVisible(true, dialog.findViewById(R.id.rating_ll));
        EditText text = dialog.findViewById(R.id.etext_dialog);
        // Three characters is too short. A longer text without a rating is refused next, and the
        // dialog stays open until both checks pass.
        text.setText("خوب");
        dialog.findViewById(R.id.card_submit).performClick();
        assertEquals("متن نظر خیلی کوتاه است", toast());
        text.setText("دوربینش عالی است");
        dialog.findViewById(R.id.card_submit).performClick();
        assertEquals("لطفا امتیاز بدهید", toast());
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        dialog.findViewById(R.id.card_submit).performClick();
        // A successful submit finishes the screen and toasts success.
        idleUntil(comments::isFinishing);
        assertEquals("با موفقیت ثبت شد", toast());

        CommentsActivity again = loaded(launch(CommentsActivity.class, comments.getIntent()));
        // The new review comes first, with user 1's name and today's ISO date, and the count rises
        // to 3.
        assertEquals("سارا محمدی | 4 | " + java.time.LocalDate.now() + " | دوربینش عالی است", rows(again.commentsRecycler).get(0));
        assertEquals(3, again.commentsRecycler.getAdapter().getItemCount());
    }

    @Test
    public void aCommentOnAPostIsSentWithoutRatingAndStandsInTheList() {
        loadSettings();
        AppPreferences.getInstance(app).login("1");
        CommentsActivity comments = openFromPage("102", false);
        comments.floatingButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A post's dialog hides the rating row, so text alone is enough to submit.
        assertVisible(false, dialog.findViewById(R.id.rating_ll));
        ((EditText) dialog.findViewById(R.id.etext_dialog)).setText("ممنون از راهنمایی");
        dialog.findViewById(R.id.card_submit).performClick();
        idleUntil(comments::isFinishing);
        CommentsActivity again = loaded(launch(CommentsActivity.class, comments.getIntent()));
        // Post 102 had no comments, so the new one is the whole list and the heading switches from
        // the empty text to the latest-comments text.
        assertEquals(Arrays.asList("سارا محمدی | " + java.time.LocalDate.now() + " | ممنون از راهنمایی"), rows(again.commentsRecycler));
        assertEquals("آخرین نظرات", text(again, R.id.no_comment_yet_tv));
    }
}
