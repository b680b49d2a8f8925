/*
 * Each test opens ReadActivity through its own startActivity and waits until the page loader
 * reports its page finished. It then drives the screen with synthetic touches, clicks and dialog
 * buttons. Position is checked through the loader's chapter and page indexes, both counted from 0.
 * Drawing is checked on bitmaps of the page view. Because setUp deletes the book's cache, each
 * test fetches the text from the stub server again. The base class resets the database after each
 * test, so records and shelf state do not carry over between tests.
 */
package com.teltavik.yqxs.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.yqxs.AppTestSupport;
import com.teltavik.yqxs.R;
import com.teltavik.yqxs.constant.Constant;
import com.teltavik.yqxs.green.BookRepository;
import com.teltavik.yqxs.green.bean.BookRecordBean;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.ormlite.DbService;
import com.teltavik.yqxs.server.RemoteRepository;
import com.teltavik.yqxs.ui.activity.ReadActivity;
import com.teltavik.yqxs.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The reading screen against the stub server, with b01 (3 chapters of ~1100 characters).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class ReadActivityTest extends AppTestSupport {
    private CollBookBean mBook;
    /**
     * Kept so that tests can drive pause, stop and destroy, which is when the reading record gets
     * saved.
     */
    private ActivityController<ReadActivity> mController;
    private ReadActivity mActivity;
    private PageView mPage;
    /**
     * The page view's loader, reached through its field. It holds the pages, the load status and
     * the position.
     */
    private PageLoader mLoader;

    @Before
    public void setUp() throws Exception {
        // 正文每次都从服务器来
        FileUtils.deleteFile(Constant.BOOK_CACHE_PATH + "b01");
        // The book as the server describes it. blockingGet waits for the reply, and the book then
        // goes into the intent.
        mBook = RemoteRepository.getInstance().getBookById("b01").blockingGet();
    }

    // 像书页那样打开阅读页，等当前章显示出来
    private void open(boolean collected, int chapter) {
        // A plain activity to start from, so the intent is built by ReadActivity.startActivity
        // itself.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Chapter -1 leaves the start to the saved record, while 0 or more opens that chapter at
        // its first page, as keepsRecordAndHistoryAndReopensThere shows.
        ReadActivity.startActivity(from, mBook, collected, chapter);
        Intent intent = shadowOf(from).getNextStartedActivity();
        mController = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        mActivity = mController.get();
        mPage = mActivity.findViewById(R.id.pv_page);
        mLoader = mPage.mLoader;
        waitPage();
    }

    private void waitPage() {
        // Any page change that needs another chapter loaded must be followed by this wait before
        // its position is checked.
        AppTestSupport.idleUntil(() -> mLoader.mStatus == PageLoader.STATUS_FINISH);
    }

    private void assertAt(int chapter, int page) {
        // Example: assertAt(1, 2) means the third page of the second chapter.
        assertEquals(chapter, mLoader.getChapterPos());
        assertEquals(page, mLoader.getPagePos());
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and the meta state is 0.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        // Dispatched to the page view directly, so the activity's own touch dispatch is not
        // involved.
        mPage.dispatchTouchEvent(e);
        e.recycle();
    }

    private void tap(float fx) {
        // Taps at 70% of the height. Across the tests, 0.9 of the width turns forward, 0.1 turns
        // back and 0.5 toggles the menu.
        touch(MotionEvent.ACTION_DOWN, mPage.getWidth() * fx, mPage.getHeight() * 0.7f);
        touch(MotionEvent.ACTION_UP, mPage.getWidth() * fx, mPage.getHeight() * 0.7f);
    }

    // 拖到 (x1, y1) 再到 xBack 松手（按页面大小的比例），中途和动画结束后各画一次
    private void drag(float x0, float y0, float x1, float y1, float xBack) {
        int w = mPage.getWidth(), h = mPage.getHeight();
        // The four moves are equal steps. Example: x0 0.9 to x1 0.1 passes 0.7, 0.5, 0.3 and 0.1
        // of the width.
        touch(MotionEvent.ACTION_DOWN, w * x0, h * y0);
        for (int i = 1; i <= 4; i++) {
            touch(MotionEvent.ACTION_MOVE, w * (x0 + (x1 - x0) * i / 4), h * (y0 + (y1 - y0) * i / 4));
        }
        // The bitmap is dropped; only drawing mid-drag is exercised.
        snapshot();
        // The last move goes back along the row to xBack, which decides whether the turn completes
        // or is cancelled.
        touch(MotionEvent.ACTION_MOVE, w * xBack, h * y1);
        touch(MotionEvent.ACTION_UP, w * xBack, h * y1);
        settle(mPage);
        snapshot();
    }

    // 动画走完
    private void settle(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Called by hand so that a scroller whose time has run out gets read and applied; the idle
        // after it runs whatever that posted.
        view.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bitmap snapshot() {
        Bitmap bitmap = Bitmap.createBitmap(mPage.getWidth(), mPage.getHeight(), Bitmap.Config.ARGB_8888);
        mPage.draw(new Canvas(bitmap));
        return bitmap;
    }

    // 页面中间一块里和背景色不同的像素数
    private int inkPixels(Bitmap bitmap) {
        // Example: a 1000×2000 page samples rows 500 to 1498 in every other column, 500 × 500 =
        // 250000 pixels. Each one is compared with the colour at x = 2, half way down.
        int bg = bitmap.getPixel(2, bitmap.getHeight() / 2), count = 0;
        for (int y = bitmap.getHeight() / 4; y < bitmap.getHeight() * 3 / 4; y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (bitmap.getPixel(x, y) != bg) count++;
            }
        }
        return count;
    }

    private Dialog clickForDialog(int id) {
        mActivity.findViewById(id).performClick();
        // This is the latest dialog Robolectric saw shown, which is an older one if the click
        // showed none.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A fresh open lands on chapter 0, page 0, after the chapter text has been cached and split
     * into more than three pages. It is drawn with more than 500 sampled pixels off the
     * background.
     */
    @Test
    public void opensFirstPageWithTextFromServer() {
        open(false, -1);
        assertAt(0, 0);
        assertTrue(BookManager.isChapterCached("b01", "第一章 重逢"));
        assertTrue(mLoader.mPages.size() > 3);
        assertTrue(mLoader.mPages.get(0).lines.get(0).startsWith("第一章 重逢"));
        assertTrue(inkPixels(snapshot()) > 500);
        // 第一次阅读有引导，点掉后不再出现
        View guide = mActivity.findViewById(R.id.guide_view);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertTrue(ReadSettingManager.getInstance().isGuideShown());
    }

    @Test
    public void turnsPagesAndChaptersAndShowsMenu() {
        open(false, -1);
        tap(0.9f);
        assertAt(0, 1);
        tap(0.1f);
        // The second tap back is on the book's first page, has nowhere to go, and leaves the
        // position at 0, 0.
        tap(0.1f);
        assertAt(0, 0);
        // 中间显示菜单，再点一下收起，页不动
        View top = mActivity.findViewById(R.id.abl_top_menu), bottom = mActivity.findViewById(R.id.ll_bottom_menu);
        tap(0.5f);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // With the menu open, a forward tap only closes it; the position check below shows the
        // page did not turn.
        tap(0.9f);
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.GONE, bottom.getVisibility());
        assertAt(0, 0);
        // 下一章从第一页开始，往回翻到上一章最后一页
        mActivity.findViewById(R.id.tv_next_chapter).performClick();
        waitPage();
        assertAt(1, 0);
        mActivity.findViewById(R.id.tv_pre_chapter).performClick();
        waitPage();
        assertAt(0, 0);
        int last = mLoader.mPages.size() - 1;
        // Jumps straight to the last page, so the next forward tap must leave the chapter.
        mLoader.skipToPage(last);
        tap(0.9f);
        waitPage();
        assertAt(1, 0);
        tap(0.1f);
        assertAt(0, last);
    }

    /**
     * Opening the drawer from the menu and picking the third of three chapters closes it and loads
     * chapter 2 at page 0. The seek bar then moves within that chapter.
     */
    @Test
    public void skipsWithDrawerAndProgressBar() {
        open(false, -1);
        mActivity.findViewById(R.id.rl_category).performClick();
        DrawerLayout drawer = mActivity.findViewById(R.id.dl_slide);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView category = mActivity.findViewById(R.id.rcl_category);
        assertEquals(3, category.getAdapter().getItemCount());
        category.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        waitPage();
        assertAt(2, 0);
        // 进度条：拖动时显示页码，松手跳到那页
        tap(0.5f);
        // Gives the menu's show animation time to finish before the seek bar is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SeekBar bar = mActivity.findViewById(R.id.sb_chapter_progress);
        TextView tip = mActivity.findViewById(R.id.tv_page_tip);
        // Max is pages - 1 because progress is the 0-based page index.
        assertEquals(mLoader.mPages.size() - 1, bar.getMax());
        // setProgress from code never calls the tracking callbacks, so start and stop are called
        // on the listener by hand around it.
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        bar.setProgress(3);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // Progress 3 shows 4 because the tip counts pages from 1.
        assertEquals("4/" + mLoader.mPages.size(), tip.getText().toString());
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(View.GONE, tip.getVisibility());
        assertAt(2, 3);
    }

    /**
     * Font size re-paginates around the first character of the current page, the background
     * changes the drawn colour, and every page mode turns exactly one page on a full drag.
     */
    @Test
    public void settingDialogChangesThePage() {
        open(false, -1);
        Dialog dialog = clickForDialog(R.id.rl_setting);
        assertTrue(dialog instanceof ReadSettingDialog);
        // 字号：重新分页，停在原来第一个字所在的页
        mLoader.skipToPage(5);
        int pages = mLoader.mPages.size(), size = ReadSettingManager.getInstance().getTextSize();
        // Each plus click raises the size by 1, so 20 clicks give size + 20 and more pages.
        for (int i = 0; i < 20; i++) dialog.findViewById(R.id.iv_font_plus).performClick();
        assertEquals(size + 20, ReadSettingManager.getInstance().getTextSize());
        assertTrue(mLoader.mPages.size() > pages);
        // Text offset where the page shown after the size change begins.
        int start = mLoader.mPages.get(mLoader.getPagePos()).start;
        dialog.findViewById(R.id.iv_font_minus).performClick();
        PageLoader.TxtPage page = mLoader.mPages.get(mLoader.getPagePos());
        // The page shown after one smaller step must hold that offset: it starts at or before it,
        // and the next page starts after it. This check also needs a next page to exist.
        assertTrue(page.start <= start && mLoader.mPages.get(mLoader.getPagePos() + 1).start > start);
        // 背景
        dialog.findViewById(R.id.tv_bg_3).performClick();
        assertEquals(PageStyle.BG_3, ReadSettingManager.getInstance().getPageStyle());
        // Pixel (2, 300) is read from a fresh snapshot, so it checks the drawn background, not
        // just the stored setting.
        assertEquals(ContextCompat.getColor(mActivity, R.color.skin_black), snapshot().getPixel(2, 300));
        // 每种翻页方式都能拖动翻页，上下滚动拖过一页
        int[] modes = {R.id.rb_cover, R.id.rb_slide, R.id.rb_none, R.id.rb_scroll, R.id.rb_simulation};
        int[] values = {PageMode.COVER, PageMode.SLIDE, PageMode.NONE, PageMode.SCROLL, PageMode.SIMULATION};
        for (int i = 0; i < modes.length; i++) {
            dialog.findViewById(modes[i]).performClick();
            assertEquals(values[i], ReadSettingManager.getInstance().getPageMode());
            // The position carries over from one mode to the next, so each mode must end exactly
            // one page past where it began.
            int before = mLoader.getPagePos();
            if (values[i] == PageMode.SCROLL) {
                // The drag goes from 90% down to 30% above the top, 1.2 page heights, enough to
                // pass one page.
                drag(0.5f, 0.9f, 0.5f, -0.3f, 0.5f);
            } else {
                // Dragging right to left across the page turns forward by one page.
                drag(0.9f, 0.8f, 0.1f, 0.7f, 0.1f);
                // 往回拖就取消
                drag(0.9f, 0.5f, 0.3f, 0.5f, 0.5f);
            }
            assertEquals(before + 1, mLoader.getPagePos());
        }
    }

    /**
     * Leaving the screen saves the chapter name and page as the reading record and writes the read
     * history. Reopening without a chapter goes back there, while a chapter given in the intent
     * wins over the record.
     */
    @Test
    public void keepsRecordAndHistoryAndReopensThere() throws Exception {
        open(false, -1);
        mActivity.findViewById(R.id.tv_next_chapter).performClick();
        waitPage();
        tap(0.9f);
        tap(0.9f);
        // All three of pause, stop and destroy are run before reading the record, so it is in
        // place whichever one saves it.
        mController.pause().stop().destroy();
        BookRecordBean record = BookRepository.getInstance().getBookRecord("b01");
        assertEquals("第二章 旧信", record.getChapterName());
        // Two forward taps from page 0 of chapter 1 give page 2.
        assertEquals(2, record.getPagePos());
        assertEquals("第二章 旧信", DbService.getInstance().getReadHistoryDao().query("b01").getChapterName());
        open(false, -1);
        // Reopened with -1, so the record alone decides this position.
        assertAt(1, 2);
        mController.pause().stop().destroy();
        // 书页指定的章节
        open(false, 2);
        // Chapter 2 from the intent wins over the record, which still points at chapter 1, page 2.
        assertAt(2, 0);
    }

    /**
     * Back on a book that is not on the shelf asks first. No leaves without saving, and yes saves
     * the book with all three chapters. A book already on the shelf leaves at once with no
     * question.
     */
    @Test
    public void asksToAddToShelfOnLeaving() {
        open(false, -1);
        mActivity.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否将本书加入书架？", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.tv_no).performClick();
        assertTrue(mActivity.isFinishing());
        assertNull(BookRepository.getInstance().getCollBook("b01"));
        mController.destroy();

        open(false, -1);
        mActivity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        // Finishing comes only after the yes button's work, so the test waits for it rather than
        // checking at once.
        AppTestSupport.idleUntil(mActivity::isFinishing);
        assertNotNull(BookRepository.getInstance().getCollBook("b01"));
        assertEquals(3, BookRepository.getInstance().getBookChapters("b01").size());
        mController.destroy();

        // 书架上的书直接退出
        open(true, -1);
        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
    }
}
