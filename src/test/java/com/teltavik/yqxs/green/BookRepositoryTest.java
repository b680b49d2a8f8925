/*
 * Saves a book with two chapters, a reading record and one chapter's text through BookRepository,
 * then reads each back. It then deletes the book and checks that everything tied to it went too.
 * Running on the shared test base gives this test's application a fresh database.
 */
package com.teltavik.yqxs.green;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.teltavik.yqxs.AppTestSupport;
import com.teltavik.yqxs.green.bean.BookChapterBean;
import com.teltavik.yqxs.green.bean.BookRecordBean;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.read.BookManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookRepositoryTest extends AppTestSupport {

    @Test
    public void bookChaptersRecordAndTextRoundTrip() {
        Gson gson = new Gson();
        // Built from JSON with Gson, so only the fields the test reads are set.
        CollBookBean book = gson.fromJson("{\"id\":\"t1\",\"title\":\"书\",\"author\":\"者\",\"type\":\"romance\"}", CollBookBean.class);
        // c2 is listed before c1, so the order read back shows that chapters keep their saved
        // order rather than being sorted.
        List<BookChapterBean> chapters = Arrays.asList(gson.fromJson("[{\"id\":\"c2\",\"title\":\"第二章\"},"
                + "{\"id\":\"c1\",\"title\":\"第一章\"}]", BookChapterBean[].class));
        book.setBookChapters(chapters);
        BookRepository repository = BookRepository.getInstance();
        // The reads follow straight after, so the test relies on the save being done when this
        // returns.
        repository.saveCollBookWithAsync(book);
        BookRecordBean record = new BookRecordBean();
        record.setBookId("t1");
        record.setChapterName("第二章");
        record.setPagePos(3);
        repository.saveBookRecord(record);
        // Text is stored only for the second chapter, which the two isChapterCached checks tell
        // apart.
        repository.saveChapterInfo("t1", "第二章", "正文");

        assertEquals("书", repository.getCollBooks().get(0).getTitle());
        List<BookChapterBean> stored = repository.getBookChapters("t1");
        assertEquals("第二章", stored.get(0).getTitle());
        assertEquals("第一章", stored.get(1).getTitle());
        // The JSON had no book id; it was set on each chapter when the book was saved.
        assertEquals("t1", stored.get(1).getBookId());
        assertEquals(3, repository.getBookRecord("t1").getPagePos());
        assertTrue(BookManager.isChapterCached("t1", "第二章"));
        assertFalse(BookManager.isChapterCached("t1", "第一章"));

        // blockingGet waits for the delete to finish before the checks run.
        repository.deleteCollBookInRx(book).blockingGet();
        assertTrue(repository.getCollBooks().isEmpty());
        assertTrue(repository.getBookChapters("t1").isEmpty());
        assertNull(repository.getBookRecord("t1"));
        // The cached chapter text goes with the book, not only the database rows.
        assertFalse(BookManager.isChapterCached("t1", "第二章"));
    }
}
