/*
 * Drives BookActivity and BookErrorActivity under Robolectric, against the data RemoteRepository
 * returns in these tests. A book is either fetched with blockingGet and handed in as the bookModel
 * extra, or named by the bookId extra for the activity to fetch itself. Checks read views by id
 * and wait on asynchronous work with AppTestSupport.idleUntil. They also inspect the local
 * BookRepository, the BookManager chapter cache, started intents and the latest toast. The report
 * test reads what was appended to a report file to see which fields were sent.
 */
package com.teltavik.yqxs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.yqxs.AppTestSupport;
import com.teltavik.yqxs.R;
import com.teltavik.yqxs.constant.Constant;
import com.teltavik.yqxs.green.BookRepository;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.read.BookManager;
import com.teltavik.yqxs.server.RemoteRepository;
import com.teltavik.yqxs.ui.activity.BookActivity;
import com.teltavik.yqxs.ui.activity.BookErrorActivity;
import com.teltavik.yqxs.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The book's detail screen and the report of a fault in a chapter.
 */
@RunWith(RobolectricTestRunner.class)
public class BookScreensTest extends AppTestSupport {

    /**
     * Reads the current text of a view in the activity. The view is cast, so the id must name a
     * TextView.
     */
    private static String text(BookActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bookFromTheListIsShownAddedToTheShelfCachedAndFollowed() {
        CollBookBean book = RemoteRepository.getInstance().getBookById("b02").blockingGet();
        // Deleting the book's cache folder first means the cached-chapter checks below can only
        // pass from this run's downloads.
        FileUtils.deleteFile(Constant.BOOK_CACHE_PATH + "b02");
        BookActivity activity = Robolectric.buildActivity(BookActivity.class,
                new Intent().putExtra("bookModel", book)).setup().get();
        assertEquals("灯下长安", text(activity, R.id.tv_book_name));
        assertEquals("叶檀溪", text(activity, R.id.tv_book_author));
        assertEquals(book.getWordCount() + "字", text(activity, R.id.tv_word_num));
        RecyclerView directory = activity.findViewById(R.id.rcl_directory);
        // The directory fills asynchronously. b02 has three chapters, which match the three saved
        // chapters and the row at position 2 clicked below.
        AppTestSupport.idleUntil(() -> directory.getAdapter().getItemCount() == 3);

        Button add = activity.findViewById(R.id.btn_add_shelf);
        add.performClick();
        // The button reads 已在书架 both before the chapters are cached and after the last one.
        AppTestSupport.idleUntil(() -> BookManager.isChapterCached("b02", "第三章 归期")
                && activity.getString(R.string.in_shelf).equals(add.getText().toString())
                && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("关注成功"));
        // Once the book is on the shelf, the add button is left disabled.
        assertFalse(add.isEnabled());
        assertEquals(3, BookRepository.getInstance().getBookChapters("b02").size());
        // The record saved with the book points at the first chapter.
        assertEquals("第一章 灯市", BookRepository.getInstance().getBookRecord("b02").getChapterName());
        assertTrue(BookManager.isChapterCached("b02", "第一章 灯市"));
        assertTrue(BookManager.isChapterCached("b02", "第三章 归期"));

        // Read starts ReadActivity with extra_is_collected true, because the book is now on the
        // shelf.
        activity.findViewById(R.id.btn_read).performClick();
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.teltavik.yqxs.ui.activity.ReadActivity", read.getComponent().getClassName());
        assertTrue(read.getBooleanExtra("extra_is_collected", false));
        // Laying out the list creates its view holders; without it,
        // findViewHolderForAdapterPosition would return null.
        AppTestSupport.layout(directory, 480, 800);
        directory.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping the third row passes its zero-based index, 2, as extra_chapter.
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("extra_chapter", -1));
    }

    @Test
    public void bookFromItsIdIsFetchedAndAnUnknownOneReported() {
        BookActivity activity = Robolectric.buildActivity(BookActivity.class,
                new Intent().putExtra("bookId", "b01")).setup().get();
        AppTestSupport.idleUntil(() -> "雨夜咖啡馆".equals(text(activity, R.id.tv_book_name)));
        // A second activity is built for the unknown id none. Its failure shows only as a toast,
        // so the wait is on the latest toast text.
        Robolectric.buildActivity(BookActivity.class, new Intent().putExtra("bookId", "none")).setup();
        AppTestSupport.idleUntil(() -> activity.getString(R.string.load_fail).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reportIsSentWithBookAndChapterAndAnEmptyOneRefused() throws Exception {
        CollBookBean book = RemoteRepository.getInstance().getBookById("b01").blockingGet();
        BookErrorActivity activity = Robolectric.buildActivity(BookErrorActivity.class, new Intent()
                .putExtra("bookModel", book).putExtra("chapterName", "第二章 旧信")).setup().get();
        // Reports are appended to this file, so its length before sending marks where this test's
        // report starts.
        File reports = new File("target/stub-data/book-errors.txt");
        long before = reports.length();
        // With the message field empty, sending is refused with the error_empty toast.
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(activity.getString(R.string.error_empty), ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.et_message)).setText("第三段有错字");
        activity.findViewById(R.id.btn_send).performClick();
        // The wait ends once the activity finishes after the report is sent.
        AppTestSupport.idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.error_thanks), ShadowToast.getTextOfLatestToast());
        byte[] all = Files.readAllBytes(reports.toPath());
        // Only the bytes after the old length are decoded. For example, with 120 bytes before and
        // 200 now, the last 80 hold this report, whose fields appear as name=value pairs.
        String sent = new String(all, (int) before, all.length - (int) before, StandardCharsets.UTF_8);
        assertTrue(sent.contains("bookId=b01") && sent.contains("chapterName=第二章 旧信") && sent.contains("message=第三段有错字"));
    }
}
