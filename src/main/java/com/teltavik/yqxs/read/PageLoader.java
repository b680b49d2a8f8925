/*
 * Owns the reading position (chapter, page and load status) and lays out the current chapter's
 * cached file as pages for the view's size. Opening a chapter either paginates it at once or, when
 * there is no file or no size yet, parks it in STATUS_LOADING together with the page to go to;
 * chapterLoaded or setDisplaySize later resume it. PageView turns pages through next and prev,
 * which first snapshot the position so that cancel can restore it, and it draws through draw.
 * Every change ends in notifyChange, which reports chapter, page count and page to the listener.
 */
package com.teltavik.yqxs.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.utils.FileUtils;
import com.teltavik.yqxs.utils.ScreenUtils;
import com.teltavik.yqxs.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面加载器：把章节的文字分页，画出当前页，前后翻页（跨章节），
 * 并把章节、页数和页码的变化告诉阅读页。
 */
public class PageLoader {
    // 当前章节的状态
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;

    private Context mContext;
    private PageView mPageView;
    private ReadSettingManager mSettings = ReadSettingManager.getInstance();
    /**
     * While the list is empty, open leaves the loader in STATUS_LOADING and notifyChange says
     * nothing.
     */
    private List<TxtChapter> mChapters = new ArrayList<>();
    private OnPageChangeListener mListener;

    // 当前位置；mPages 为 null 时章节还没打开，打开后翻到 mLoadPage（-1 为最后一页）
    private int mChapterPos;
    private int mPagePos;
    List<TxtPage> mPages;
    int mStatus = STATUS_LOADING;
    private int mLoadPage;
    // 翻页前的位置，取消翻页时恢复
    private int mCancelChapter, mCancelPage, mCancelStatus, mCancelLoad;
    private List<TxtPage> mCancelPages;
    /**
     * Starts at -1, so the first notifyChange that runs reports chapter 0 as a change too.
     */
    private int mLastChapter = -1;

    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPageStyle;
    private int mWidth, mHeight;
    private int mMarginH = ScreenUtils.dpToPx(16);
    private int mMarginV = ScreenUtils.dpToPx(28);

    public PageLoader(PageView pageView) {
        mPageView = pageView;
        mContext = pageView.getContext();
        mTitlePaint.setFakeBoldText(true);
        mTipPaint.setTextSize(ScreenUtils.dpToPx(12));
        mPageStyle = mSettings.getPageStyle();
        applyTextSize(mSettings.getTextSize());
        applyTypeface(mSettings.getTypeface());
        // Must happen before the view's first layout, because onSizeChanged calls setDisplaySize
        // on this loader.
        pageView.setPageLoader(this, mSettings.getPageMode());
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    public void setChapters(List<TxtChapter> chapters) {
        mChapters = chapters;
    }

    public int getChapterPos() {
        return mChapterPos;
    }

    /** 章节还没打开时是打开后要去的页 */
    public int getPagePos() {
        // While chapter 5 waits with mLoadPage -1 (its last page), for example, this reports 0.
        return mStatus == STATUS_FINISH ? mPagePos : Math.max(mLoadPage, 0);
    }

    public int getBgColor() {
        return ContextCompat.getColor(mContext, PageStyle.getBgColor(mPageStyle));
    }

    /** 打开 pos 章的 page 页 */
    public void openChapter(int pos, int page) {
        open(pos, page);
        refresh();
    }

    public void skipToChapter(int pos) {
        openChapter(pos, 0);
    }

    public void skipToPage(int pos) {
        // Ignored unless the chapter is paginated; pos is not checked, so callers must pass a page
        // from 0 to the page count minus 1.
        if (mStatus == STATUS_FINISH) {
            mPagePos = pos;
            refresh();
        }
    }

    /** 章节缓存好了：正在等的章节现在打开 */
    public void chapterLoaded() {
        // If the file for mChapterPos is still missing, open parks the chapter again and only a
        // redraw happens.
        if (mStatus == STATUS_LOADING) {
            openChapter(mChapterPos, mLoadPage);
        }
    }

    /** 目录或章节加载失败 */
    public void chapterError() {
        // From here only open leaves the error state, through openChapter or a page turn;
        // repaginate does not retry.
        if (mStatus == STATUS_LOADING) {
            mStatus = STATUS_ERROR;
            refresh();
        }
    }

    public void setTextSize(int textSize) {
        mSettings.setTextSize(textSize);
        applyTextSize(textSize);
        repaginate();
    }

    public void setPageStyle(int style) {
        mSettings.setPageStyle(style);
        // Only colors depend on the style, so a redraw is enough and no repagination is needed.
        mPageStyle = style;
        refresh();
    }

    public void setPageMode(int mode) {
        mSettings.setPageMode(mode);
        // Only the view's animation changes; the pages stay as they are.
        mPageView.setPageMode(mode);
    }

    /** 字体名（不带 .ttf），文件不在时用系统字体 */
    public void setTypeface(String name) {
        applyTypeface(name);
        repaginate();
    }

    private void applyTextSize(int textSize) {
        mTextPaint.setTextSize(textSize);
        // Titles are 25% larger, so 40 px body text gives 50 px titles.
        mTitlePaint.setTextSize(textSize * 1.25f);
    }

    private void applyTypeface(String name) {
        File file = FileUtils.getFontPath(name);
        Typeface typeface = file.exists() ? Typeface.createFromFile(file) : Typeface.DEFAULT;
        mTextPaint.setTypeface(typeface);
        mTitlePaint.setTypeface(typeface);
    }

    /** PageView 的大小确定或改变 */
    void setDisplaySize(int width, int height) {
        mWidth = width;
        mHeight = height;
        // Until the first call mWidth is 0, which makes loadPages return null, so a chapter opened
        // before this call waits in STATUS_LOADING and is opened here.
        repaginate();
    }

    // 重新分页，停在包含原来第一个字的那页
    private void repaginate() {
        if (mStatus == STATUS_LOADING) {
            open(mChapterPos, mLoadPage);
        } else if (mStatus == STATUS_FINISH) {
            // Records where the current page starts before the pages are rebuilt.
            int start = mPages.get(mPagePos).start;
            open(mChapterPos, 0);
            // 缓存被清掉时 mPages 为 null
            while (mPages != null && mPagePos < mPages.size() - 1 && mPages.get(mPagePos + 1).start <= start) {
                mPagePos++;
            }
        }
        refresh();
    }

    /** 翻到下一页并画到 bitmap 上；没有下一页时返回 false */
    boolean next(Bitmap bitmap) {
        // The snapshot comes first because PageView may cancel the turn once the drag ends.
        saveCancel();
        if (mStatus == STATUS_FINISH && mPagePos < mPages.size() - 1) {
            mPagePos++;
        } else if (mChapterPos < mChapters.size() - 1) {
            open(mChapterPos + 1, 0);
        } else {
            // Nothing has moved, so the snapshot just equals the current position.
            return false;
        }
        draw(bitmap);
        notifyChange();
        return true;
    }

    /** 翻到上一页，上一章从最后一页开始 */
    boolean prev(Bitmap bitmap) {
        saveCancel();
        if (mStatus == STATUS_FINISH && mPagePos > 0) {
            mPagePos--;
        } else if (mChapterPos > 0) {
            // With -1, open lands on the last page, or stores -1 in mLoadPage if that chapter has
            // to wait.
            open(mChapterPos - 1, -1);
        } else {
            return false;
        }
        draw(bitmap);
        notifyChange();
        return true;
    }

    /** 取消上一次 next / prev */
    void cancel() {
        // mPages comes back as the same list as before the turn, so nothing is repaginated.
        mChapterPos = mCancelChapter;
        mPagePos = mCancelPage;
        mStatus = mCancelStatus;
        mLoadPage = mCancelLoad;
        mPages = mCancelPages;
        notifyChange();
    }

    private void saveCancel() {
        mCancelChapter = mChapterPos;
        mCancelPage = mPagePos;
        mCancelStatus = mStatus;
        mCancelLoad = mLoadPage;
        mCancelPages = mPages;
    }

    private void refresh() {
        mPageView.drawCurPage();
        notifyChange();
    }

    private void notifyChange() {
        // Once chapters are set, mListener must be set too, because it is called without a null
        // check.
        if (mChapters.isEmpty()) return;
        if (mChapterPos != mLastChapter) {
            mLastChapter = mChapterPos;
            mListener.onChapterChange(mChapterPos);
        }
        // A chapter that is waiting or has failed reports 0 pages.
        mListener.onPageCountChange(mPages == null ? 0 : mPages.size());
        mListener.onPageChange(getPagePos());
    }

    private void open(int pos, int page) {
        mChapterPos = pos;
        mPagePos = 0;
        // pos must be within mChapters; next and prev check this, while openChapter relies on its
        // caller.
        mPages = mChapters.isEmpty() ? null : loadPages(mChapters.get(pos));
        if (mPages == null) {
            mStatus = STATUS_LOADING;
            mLoadPage = page;
        } else {
            mStatus = STATUS_FINISH;
            // A page past the end is clamped, so page 12 of a 9-page chapter opens page 8.
            mPagePos = page < 0 ? mPages.size() - 1 : Math.min(page, mPages.size() - 1);
        }
    }

    // 读缓存文件并分页；没有文件或还不知道大小时为 null
    private List<TxtPage> loadPages(TxtChapter chapter) {
        File file = BookManager.getChapterFile(chapter.getBookId(), chapter.getTitle());
        // Zero width means the view has no size yet, so there is nothing to lay the text out
        // against.
        if (mWidth == 0 || !file.exists()) return null;
        String text;
        try {
            text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        } catch (IOException e) {
            // A read error is treated like a missing file, and the chapter keeps waiting.
            return null;
        }
        List<String> paras = new ArrayList<>();
        // The title is paragraph 0 and is the only one laid out with the title paint.
        paras.add(StringUtils.checkFanString(chapter.getTitle()));
        for (String p : StringUtils.checkFanString(text).split("\n")) {
            p = p.trim();
            // Blank lines are dropped, and each paragraph is indented with two ideographic spaces
            // (U+3000).
            if (!p.isEmpty()) paras.add("\u3000\u3000" + p);
        }
        // 一行一行排，放不下就换页；段落最后一行以 \n 结尾
        List<TxtPage> pages = new ArrayList<>();
        TxtPage page = new TxtPage(0);
        float top = mMarginV, bottom = mHeight - mMarginV;
        float y = top;
        int offset = 0;
        for (int i = 0; i < paras.size(); i++) {
            Paint paint = i == 0 ? mTitlePaint : mTextPaint;
            String para = paras.get(i);
            while (!para.isEmpty()) {
                // A line fits while its text height ends by bottom: with bottom 930 and 40 px
                // text, a line at y 880 fits (920) but one at y 900 (940) starts a new page.
                if (y + paint.getTextSize() > bottom) {
                    pages.add(page);
                    // The new page records the body offset of its first character, which
                    // repaginate compares against.
                    page = new TxtPage(offset);
                    y = top;
                }
                // breakText returns how many leading characters fit in the width between the two
                // margins.
                int n = paint.breakText(para, true, mWidth - 2 * mMarginH, null);
                String line = para.substring(0, n);
                para = para.substring(n);
                // The trailing \n marks a paragraph's last line; draw strips it and leaves the
                // wider gap after it.
                page.lines.add(para.isEmpty() ? line + "\n" : line);
                // Title characters do not advance offset, so page starts count body text only.
                if (i == 0) page.titleLines++;
                else offset += n;
                y += lineHeight(paint, para.isEmpty());
            }
        }
        // The last page is always added, so a chapter has at least one page.
        pages.add(page);
        return pages;
    }

    // 行高：字高加行距，段落末行加段距
    private float lineHeight(Paint paint, boolean paraEnd) {
        // For 40 px text this gives 60 px inside a paragraph and 80 px after a paragraph's last
        // line.
        return paint.getTextSize() * (paraEnd ? 2f : 1.5f);
    }

    /** 把当前页画到 bitmap 上 */
    void draw(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        // Colors are set again on every draw, so a new style shows as soon as the page is drawn
        // again.
        canvas.drawColor(getBgColor());
        int color = ContextCompat.getColor(mContext, PageStyle.getFontColor(mPageStyle));
        mTextPaint.setColor(color);
        mTitlePaint.setColor(color);
        mTipPaint.setColor(color);
        if (!mChapters.isEmpty()) {
            String title = StringUtils.checkFanString(mChapters.get(mChapterPos).getTitle());
            // The chapter title sits above the top margin, one tip text size higher.
            canvas.drawText(title, mMarginH, mMarginV - mTipPaint.getTextSize(), mTipPaint);
        }
        if (mStatus != STATUS_FINISH) {
            String tip = mContext.getString(mStatus == STATUS_LOADING ? R.string.loading : R.string.load_fail);
            // Centered at half height, and drawn without a page counter.
            canvas.drawText(tip, (mWidth - mTextPaint.measureText(tip)) / 2, mHeight / 2f, mTextPaint);
            return;
        }
        // A 1-based counter below the bottom margin, such as "3/12" for mPagePos 2.
        canvas.drawText((mPagePos + 1) + "/" + mPages.size(), mMarginH,
                mHeight - mMarginV + 2 * mTipPaint.getTextSize(), mTipPaint);
        TxtPage page = mPages.get(mPagePos);
        float y = mMarginV;
        for (int i = 0; i < page.lines.size(); i++) {
            Paint paint = i < page.titleLines ? mTitlePaint : mTextPaint;
            String line = page.lines.get(i);
            boolean end = line.endsWith("\n");
            // Lines advance by the same steps loadPages used, and drawText's y is the baseline,
            // one text size below the top of the line.
            canvas.drawText(end ? line.substring(0, line.length() - 1) : line, mMarginH,
                    y + paint.getTextSize(), paint);
            y += lineHeight(paint, end);
        }
    }

    /** 一页：它的行和第一个字在章节正文里的位置 */
    static class TxtPage {
        final int start;
        /**
         * The number of leading lines that belong to the title, which draw renders with the title
         * paint.
         */
        int titleLines;
        final List<String> lines = new ArrayList<>();

        TxtPage(int start) {
            this.start = start;
        }
    }

    /**
     * notifyChange calls onChapterChange only when the chapter differs from the last one reported,
     * and the other two methods every time.
     */
    public interface OnPageChangeListener {
        void onChapterChange(int pos);

        void onPageCountChange(int count);

        void onPageChange(int pos);
    }
}
