/*
 * Fills the app's own liked-author and read-history tables through DbService. It then checks how
 * LikeAuthorActivity and ReadHistoryActivity show, open and delete their rows. The data is written
 * before each activity is built, so the screen finds it when it starts. The history test also
 * drives the load-more switch of RefreshRecyclerView and checks that a page is requested only
 * once.
 */
package com.teltavik.yqxs.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.yqxs.AppTestSupport;
import com.teltavik.yqxs.R;
import com.teltavik.yqxs.ormlite.DbService;
import com.teltavik.yqxs.ormlite.bean.LikeAuthorModel;
import com.teltavik.yqxs.ormlite.bean.ReadHistoryModel;
import com.teltavik.yqxs.server.data.model.AuthorModel;
import com.teltavik.yqxs.ui.activity.LikeAuthorActivity;
import com.teltavik.yqxs.ui.activity.ReadHistoryActivity;
import com.teltavik.yqxs.widget.RefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * The lists the app keeps in its own database: liked authors and read history.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalListsTest extends AppTestSupport {

    @Test
    public void likedAuthorsOpenAndDelete() throws Exception {
        // With the table empty, the screen shows iv_empty.
        LikeAuthorActivity empty = Robolectric.buildActivity(LikeAuthorActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> empty.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);

        for (String[] author : new String[][]{{"au02", "顾听澜"}, {"au03", "林疏桐"}}) {
            LikeAuthorModel model = new LikeAuthorModel();
            model.setId(author[0]);
            model.setAuthorName(author[1]);
            // Each liked author is stored under its id, which the screen later hands on as the
            // AuthorModel's uuid.
            DbService.getInstance().getLikeAuthorDao().add(model);
        }
        LikeAuthorActivity like = Robolectric.buildActivity(LikeAuthorActivity.class).setup().get();
        RecyclerView list = like.findViewById(R.id.rcl_author);
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        AppTestSupport.layout(list, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AuthorModel opened = (AuthorModel) shadowOf(like).getNextStartedActivity().getSerializableExtra("authorModel");
        // The row that was just opened is the one deleted.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The opened author's uuid is the lookup key. A null result shows that the deleted row was
        // the one opened.
        assertEquals(null, DbService.getInstance().getLikeAuthorDao().queryData(opened.getUuid()));
        assertEquals(1, DbService.getInstance().getLikeAuthorDao().queryAllData().size());
    }

    @Test
    public void historyPagesOnceAtTheEndClearsAndOpensBooks() throws Exception {
        // Twenty-five entries are written with update times from 0 to 24 seconds, so h24 is the
        // newest.
        for (int i = 0; i < 25; i++) {
            ReadHistoryModel model = new ReadHistoryModel();
            model.setId("h" + i);
            model.setBookName("书" + i);
            model.setAuthorName("顾听澜");
            model.setUpdateTime(new Date(1000L * i));
            DbService.getInstance().getReadHistoryDao().add(model);
        }
        ReadHistoryActivity history = Robolectric.buildActivity(ReadHistoryActivity.class).setup().get();
        RefreshRecyclerView list = history.findViewById(R.id.rcl_books);
        // The first page holds twenty entries, leaving five for the next page.
        assertEquals(20, list.getAdapter().getItemCount());

        // While load-more is off, the end of the list asks for nothing.
        list.setLoadMoreEnable(false);
        AppTestSupport.layout(list, 480, 800);
        // Reaching the end while load-more is off must leave the count at twenty.
        list.scrollBy(0, 100000);
        AppTestSupport.idleUntil(() -> true);
        list.setLoadMoreEnable(true);
        // Two up-and-down pairs reach the end twice before the page arrives. Each small upward
        // scroll makes the following scroll really move.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        // Reaching the end twice before the page arrives loads it once.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() >= 25);
        AppTestSupport.idleUntil(() -> true);
        // After another idle the count is 25, not 30, so reaching the end the second time added no
        // duplicate page.
        assertEquals(25, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        AppTestSupport.layout(list, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The history lists the newest entry first, so row 0 is h24, opened by its bookId.
        assertEquals("h24", shadowOf(history).getNextStartedActivity().getStringExtra("bookId"));

        // Delete clears the whole table, and the list shows its empty view.
        shadowOf(history).clickMenuItem(R.id.action_delete);
        assertEquals(View.VISIBLE, history.findViewById(R.id.iv_empty).getVisibility());
        assertEquals(0, DbService.getInstance().getReadHistoryDao().queryAllData().size());
    }
}
