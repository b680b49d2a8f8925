/*
 * Drives SearchActivity, TypeActivity and BookListActivity, and checks how their lists fill, page
 * and open rows. Each list shows twenty items at first. Scrolling to the end asks for the next
 * page, which brings the totals to 22 for the keyword 沈 and the author au01, and to 35 for type 0.
 * Helpers lay a RecyclerView out at 480 by 800 so view holders exist before rows are read or
 * clicked. The last test attaches a BookListPresenter by hand to check that detaching it keeps a
 * late result out of the view.
 */
package com.teltavik.yqxs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltavik.yqxs.AppTestSupport;
import com.teltavik.yqxs.R;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.ormlite.DbService;
import com.teltavik.yqxs.server.data.model.AuthorModel;
import com.teltavik.yqxs.ui.activity.BookListActivity;
import com.teltavik.yqxs.ui.activity.SearchActivity;
import com.teltavik.yqxs.ui.activity.TypeActivity;
import com.teltavik.yqxs.ui.presenter.BookListPresenter;
import com.teltavik.yqxs.widget.TextLabel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens that list the server's books: search, books by type and an author's books.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseScreensTest extends AppTestSupport {

    /**
     * Counts adapter items whether bound or not, which is what the page checks compare.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Scrolls the list to its end, as the user does to load more.
     */
    private static void scrollToEnd(RecyclerView list) {
        // The list is laid out first so it has a size to scroll in.
        AppTestSupport.layout(list, 480, 800);
        // The small upward scroll before the large downward one makes sure the list really moves
        // and reaches its end, even if it already sat at the bottom.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
    }

    private static String title(RecyclerView list, int pos) {
        // The list is laid out, scrolled and laid out again, because scrollToPosition only takes
        // effect at the next layout. The row at pos must be bound before its name is read.
        AppTestSupport.layout(list, 480, 800);
        list.scrollToPosition(pos);
        AppTestSupport.layout(list, 480, 800);
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    private static AuthorModel author(String uuid, String name) {
        AuthorModel author = new AuthorModel();
        author.setUuid(uuid);
        author.setAuthorName(name);
        return author;
    }

    @Test
    public void searchFindsAuthorsAndPagesOfBooks() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText keyWord = search.findViewById(R.id.et_key_word);
        // A keyword of spaces only starts no search, so the tab layout stays hidden.
        keyWord.setText("  ");
        keyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, search.findViewById(R.id.tab_layout).getVisibility());

        keyWord.setText("沈");
        keyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first fragment lists authors and the second lists books. Both lists use the id
        // rcl_book, so each is looked up inside its own fragment's view.
        RecyclerView authors = search.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcl_book);
        RecyclerView books = search.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rcl_book);
        // The keyword 沈 matches one author and a first page of twenty books.
        AppTestSupport.idleUntil(() -> count(authors) == 1 && count(books) == 20);
        scrollToEnd(books);
        AppTestSupport.idleUntil(() -> count(books) == 22);

        // A row still shown while a refresh runs opens what it shows.
        for (RecyclerView list : new RecyclerView[]{authors, books}) {
            ((SmartRefreshLayout) list.getParent().getParent()).autoRefresh();
            // autoRefresh starts a refresh on the SmartRefreshLayout two parents above each list.
            // The first row is then laid out and clicked while the refresh runs.
            list.scrollToPosition(0);
            AppTestSupport.layout(list, 480, 800);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        // Started intents come out in order: the books list was clicked second in the loop, but
        // the author row came first, so the book intent is read first only if the loop order is
        // authors then books. Here the first intent holds the book model and the second the author
        // model.
        assertEquals("青瓷巷的猫", ((CollBookBean) shadowOf(search).getNextStartedActivity()
                .getParcelableExtra("bookModel")).getTitle());
        assertEquals("沈墨禾", ((AuthorModel) shadowOf(search).getNextStartedActivity()
                .getSerializableExtra("authorModel")).getAuthorName());

        ConnectivityManager cm = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the search stops with the no_net toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        keyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typeLabelsOrdersAndPages() {
        TypeActivity type = Robolectric.buildActivity(TypeActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        RecyclerView books = type.findViewById(R.id.rcl_books);
        // Type 0 shows twenty books at first, and the next page brings 35 in all.
        AppTestSupport.idleUntil(() -> count(books) == 20);
        scrollToEnd(books);
        AppTestSupport.idleUntil(() -> count(books) == 35);

        // The fourth label is 架空, with six books; the third order is the most followed first.
        TextLabel labels = type.findViewById(R.id.label_type);
        // The labels are children of the TextLabel, so getChildAt(3) is the fourth label.
        labels.getChildAt(3).performClick();
        AppTestSupport.idleUntil(() -> count(books) == 6);
        ((TextLabel) type.findViewById(R.id.label_order)).getChildAt(2).performClick();
        // title scrolls to row 0 and binds it before reading it. The wait holds until the
        // reordered list has 星屿 first.
        AppTestSupport.idleUntil(() -> "星屿".equals(title(books, 0)));
        // title has already laid out row 0, so its view holder exists for the click.
        books.findViewHolderForAdapterPosition(0).itemView.performClick();
        CollBookBean book = shadowOf(type).getNextStartedActivity().getParcelableExtra("bookModel");
        assertEquals("星屿", book.getTitle());
    }

    @Test
    public void authorsBooksPageAndTheAuthorIsLikedAndUnliked() {
        // The screen takes its author as a serialized AuthorModel in the authorModel extra.
        BookListActivity list = Robolectric.buildActivity(BookListActivity.class,
                new Intent().putExtra("authorModel", author("au01", "沈墨禾"))).setup().get();
        RecyclerView books = list.findViewById(R.id.rcl_books);
        AppTestSupport.idleUntil(() -> count(books) == 20);
        assertEquals("青瓷巷的猫", title(books, 0));
        scrollToEnd(books);
        AppTestSupport.idleUntil(() -> count(books) == 22);

        // The like item toggles. The first tap stores the author in the liked-author table under
        // its uuid, and the second tap removes it.
        shadowOf(list).clickMenuItem(R.id.action_like);
        assertEquals("沈墨禾", DbService.getInstance().getLikeAuthorDao().queryData("au01").getAuthorName());
        shadowOf(list).clickMenuItem(R.id.action_like);
        assertNull(DbService.getInstance().getLikeAuthorDao().queryData("au01"));
    }

    @Test
    public void aDetachedPresenterGivesItsViewNoLateResult() throws Exception {
        BookListActivity list = Robolectric.buildActivity(BookListActivity.class,
                new Intent().putExtra("authorModel", author("au01", "沈墨禾"))).setup().get();
        RecyclerView books = list.findViewById(R.id.rcl_books);
        AppTestSupport.idleUntil(() -> count(books) == 20);
        // Another author's two books, asked for by a presenter detached before they arrive.
        BookListPresenter presenter = new BookListPresenter();
        presenter.attachView(list);
        presenter.getBooksByAuthor("au07", 0, 20);
        presenter.detachView();
        // The sleep gives the late reply time to arrive, and idling the main looper runs anything
        // it queued. The count must stay at au01's twenty books.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, count(books));
    }
}
