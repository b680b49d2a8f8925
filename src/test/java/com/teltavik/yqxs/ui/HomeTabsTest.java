/*
 * Drives MainActivity's three tabs under Robolectric. The recommend test loads two lists of eight
 * books, starts the activity again to see them come from cache, then triggers a refresh by calling
 * the pull listener directly and follows the links out. The store test checks the author order,
 * the side bar's jump to the # section, and the swap between pinyin order and names as written.
 * The shelf test saves a book and a reading record in BookRepository before the start, then opens
 * the book and deletes it in edit mode.
 */
package com.teltavik.yqxs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.teltavik.yqxs.AppTestSupport;
import com.teltavik.yqxs.R;
import com.teltavik.yqxs.green.BookRepository;
import com.teltavik.yqxs.green.bean.BookRecordBean;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.read.ReadSettingManager;
import com.teltavik.yqxs.server.data.model.AuthorModel;
import com.teltavik.yqxs.ui.activity.MainActivity;
import com.teltavik.yqxs.ui.dialog.AskDialog;
import com.teltavik.yqxs.widget.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The three tabs of MainActivity: recommend, store and shelf.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends AppTestSupport {

    /**
     * Reads the book name in a row. The row's view holder must already exist, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static String title(RecyclerView list, int pos) {
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_book_name)).getText().toString();
    }

    /**
     * Takes the next started intent off the queue, so each call sees the next activity that was
     * started.
     */
    private static String startedClass(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void recommendListsCachePullAndOpen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView modern = main.findViewById(R.id.rcl_xd_book);
        RecyclerView ancient = main.findViewById(R.id.rcl_gd_book);
        // Both lists fill asynchronously, with eight books each.
        AppTestSupport.idleUntil(() -> modern.getAdapter().getItemCount() == 8 && ancient.getAdapter().getItemCount() == 8);
        assertEquals("雨夜咖啡馆", title(modern, 0));
        assertEquals("灯下长安", title(ancient, 0));

        // Within three minutes a new start shows the cached lists and asks the server nothing.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second start reads what the first one cached, so its count is eight without any
        // wait.
        RecyclerView cached = main.findViewById(R.id.rcl_xd_book);
        View parent = cached;
        // Walks up the parents to the SwipeRefreshLayout holding the list, whatever its depth in
        // the layout.
        while (!(parent instanceof SwipeRefreshLayout)) {
            parent = (View) parent.getParent();
        }
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) parent;
        assertEquals(8, cached.getAdapter().getItemCount());
        // isRefreshing being false confirms no load is running on the second start.
        assertFalse(refresh.isRefreshing());

        // Pulling down asks for another choice.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The first title changing away from 雨夜咖啡馆 shows that the new choice has arrived.
        AppTestSupport.idleUntil(() -> !"雨夜咖啡馆".equals(title(cached, 0)));

        cached.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent book = shadowOf(main).getNextStartedActivity();
        assertNotEquals(null, book.getParcelableExtra("bookModel"));
        main.findViewById(R.id.tv_gudai_more).performClick();
        // This more link passes type 2 to the screen it starts.
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        main.findViewById(R.id.ll_like).performClick();
        assertEquals("com.teltavik.yqxs.ui.activity.LikeAuthorActivity", startedClass(main));
        main.findViewById(R.id.ll_history).performClick();
        assertEquals("com.teltavik.yqxs.ui.activity.ReadHistoryActivity", startedClass(main));
    }

    @Test
    public void storeSortsTagsJumpsAndSwaps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_store).performClick();
        RecyclerView authors = main.findViewById(R.id.rcl_recycle_view);
        // The store tab loads seven authors. In the default order, 白芷萤 comes first.
        AppTestSupport.idleUntil(() -> authors.getAdapter().getItemCount() == 7);
        AppTestSupport.layout(authors, 480, 300);
        assertEquals("白芷萤", ((TextView) authors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText());

        // The side bar's last tag, "#", jumps to 7号青梅 at the end.
        SideBar sideBar = main.findViewById(R.id.side_bar);
        // The side bar is laid out 140 pixels tall, so a touch at y=130 falls in its last tag.
        AppTestSupport.layout(sideBar, 40, 140);
        // The down event at x=20, y=130 selects that tag. The index bar then shows it and the list
        // scrolls to its section, so the first visible row is no longer 0.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 20, 130, 0));
        assertEquals("#", ((TextView) main.findViewById(R.id.index_bar)).getText().toString());
        AppTestSupport.layout(authors, 480, 300);
        assertTrue(((LinearLayoutManager) authors.getLayoutManager()).findFirstVisibleItemPosition() > 0);

        // Swapping sorts by the names as written and keeps the choice.
        shadowOf(main).clickMenuItem(R.id.action_swap);
        // The swap turns pinyin ordering off and saves that in ReadSettingManager.
        assertFalse(ReadSettingManager.getInstance().isUsePinyin());
        authors.scrollToPosition(0);
        AppTestSupport.layout(authors, 480, 300);
        // Compared as written, the digit in 7号青梅 sorts before the Chinese first characters of the
        // other names, so it comes first.
        assertEquals("7号青梅", ((TextView) authors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText());

        authors.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("7号青梅", ((AuthorModel) shadowOf(main).getNextStartedActivity().getSerializableExtra("authorModel")).getAuthorName());
    }

    @Test
    public void shelfShowsReadsEditsAndDeletes() {
        // Gson builds a CollBookBean with only id, title, author and type set.
        CollBookBean book = new Gson().fromJson("{\"id\":\"b01\",\"title\":\"雨夜咖啡馆\",\"author\":\"顾听澜\",\"type\":\"romance\"}", CollBookBean.class);
        // The book, and a record pointing at 第二章 旧信, are saved before MainActivity starts so the
        // shelf tab has them when it opens.
        BookRepository.getInstance().saveCollBookWithAsync(book);
        BookRecordBean record = new BookRecordBean();
        record.setBookId("b01");
        record.setChapterName("第二章 旧信");
        BookRepository.getInstance().saveBookRecord(record);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_shelf).performClick();
        RecyclerView shelf = main.findViewById(R.id.rcl_book);
        AppTestSupport.layout(shelf, 480, 800);
        View row = shelf.findViewHolderForAdapterPosition(0).itemView;
        // The shelf row shows the last-read chapter from the record in its tv_name view.
        assertEquals("第二章 旧信", ((TextView) row.findViewById(R.id.tv_name)).getText());
        row.performClick();
        assertEquals("com.teltavik.yqxs.ui.activity.ReadActivity", startedClass(main));

        // Edit mode shows each row's delete icon.
        shadowOf(main).clickMenuItem(R.id.action_edit);
        AppTestSupport.layout(shelf, 480, 800);
        View delete = shelf.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deleting asks for confirmation in an AskDialog. Tapping tv_yes removes the book, and the
        // empty view appears once the shelf is empty.
        AskDialog dialog = (AskDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_yes).performClick();
        AppTestSupport.idleUntil(() -> main.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertTrue(BookRepository.getInstance().getCollBooks().isEmpty());
    }
}
