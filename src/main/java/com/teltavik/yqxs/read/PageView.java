/*
 * Shows pages that PageLoader draws into two bitmaps: mCurBitmap holds the page on screen and
 * mNextBitmap the page being turned to. A turn first moves the loader with next or prev, which
 * draws into mNextBitmap, and then animates. finishTurn either swaps the bitmaps or calls the
 * loader's cancel, so once no turn is in progress the loader and mCurBitmap agree. Taps and
 * horizontal drags turn pages in the COVER, SLIDE, NONE and drawCurl modes. SCROLL mode instead
 * keeps a vertical offset, prepares the neighbouring page only when needed, and settles back to
 * the top page when the scroll stops.
 */
package com.teltavik.yqxs.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * 阅读页：显示 PageLoader 画好的页面，点击或拖动翻页，按 PageMode 做翻页动画。
 */
public class PageView extends View {
    /**
     * Animation length in milliseconds passed to Scroller.startScroll.
     */
    private static final int DURATION = 400;

    private int mWidth, mHeight;
    // 当前页和要翻到的页
    private Bitmap mCurBitmap, mNextBitmap;
    PageLoader mLoader;
    private TouchListener mTouchListener;
    private int mPageMode;
    private Scroller mScroller;
    private VelocityTracker mVelocity;
    /**
     * The distance a touch may move and still count as a tap.
     */
    private int mSlop;

    // 拖动：起点、手指位置；isTurning 时 PageLoader 已在要翻到的页
    private float mStartX, mStartY, mTouchX, mTouchY, mLastX, mLastY;
    private boolean isMove, isIgnore, isTurning, isNext, isCancel;
    // 仿真翻页被拉起的角的 y
    private float mCornerY;
    // 上下滚动：当前页的位置，mScrollDir 1 下一页已备好，-1 上一页
    private float mOffset;
    private int mScrollDir, mLastScrollY;

    private final Paint mShadePaint = new Paint();
    private final Path mPath = new Path();
    private final Matrix mMatrix = new Matrix();

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setPageLoader(PageLoader loader, int pageMode) {
        mLoader = loader;
        mPageMode = pageMode;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    void setPageMode(int pageMode) {
        // Any turn in progress is finished under the old mode before the mode changes.
        drawCurPage();
        mPageMode = pageMode;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Both bitmaps are rebuilt at the new size; the loader then repaginates and redraws into
        // mCurBitmap through drawCurPage.
        mCurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mNextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mLoader.setDisplaySize(w, h);
    }

    /** 结束正在进行的翻页，重画 PageLoader 的当前页 */
    void drawCurPage() {
        // Scrolling is settled and any turn is completed first, so the page drawn is the loader's
        // current one.
        settle();
        finishTurn();
        mScroller.forceFinished(true);
        mOffset = 0;
        // Null before the first layout; onSizeChanged draws the page later.
        if (mCurBitmap != null) mLoader.draw(mCurBitmap);
        invalidate();
    }

    /** 翻一页，音量键也用 */
    public void turnPage(boolean next) {
        // A y at the bottom edge makes the curl lift the bottom corner.
        turnPage(next, mHeight);
    }

    private void turnPage(boolean next, float y) {
        settle();
        finishTurn();
        // Returns when there is no next or previous page, so nothing moves.
        if (!prepare(next)) return;
        mOffset = 0;
        if (mPageMode == PageMode.SCROLL) {
            // SCROLL mode has no turn animation, so the new page is swapped in at once.
            finishTurn();
            return;
        }
        // A tap in the top half lifts the top corner, and any other tap the bottom one.
        mCornerY = y < mHeight / 2f ? 0 : mHeight;
        mStartX = mTouchX = mLastX = 0;
        mStartY = mTouchY = y;
        startAnim();
    }

    // PageLoader 翻到下一页 / 上一页，画在 mNextBitmap 上
    private boolean prepare(boolean next) {
        isNext = next;
        isCancel = false;
        // isTurning is true only when the loader actually moved, so a failed prepare leaves
        // nothing for finishTurn to do.
        isTurning = next ? mLoader.next(mNextBitmap) : mLoader.prev(mNextBitmap);
        return isTurning;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        int action = e.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            settle();
            finishTurn();
            mScroller.forceFinished(true);
            // Asked first, so a touch the listener consumes is ignored until the next ACTION_DOWN.
            isIgnore = !mTouchListener.onTouch();
            isMove = false;
            mStartX = mLastX = x;
            mStartY = mLastY = y;
            if (mVelocity == null) mVelocity = VelocityTracker.obtain();
            mVelocity.clear();
        }
        if (isIgnore) return true;
        mVelocity.addMovement(e);
        if (action == MotionEvent.ACTION_MOVE) {
            // Moves inside the slop are ignored until one leaves it, so small jitter still counts
            // as a tap.
            if (!isMove && Math.abs(x - mStartX) < mSlop && Math.abs(y - mStartY) < mSlop) return true;
            if (mPageMode == PageMode.SCROLL) {
                isMove = true;
                // Follows the finger by its change since the last event.
                scroll(y - mLastY);
            } else {
                if (!isMove) {
                    isMove = true;
                    mCornerY = mStartY < mHeight / 2f ? 0 : mHeight;
                    // The first move past the slop fixes the direction, with leftward meaning
                    // next. If a forward turn's latest move then goes right, the turn is marked
                    // cancelled, and a later leftward move clears that again.
                    prepare(x < mStartX);
                }
                // 往回拖就取消
                if (x != mLastX) isCancel = isNext == x > mLastX;
                mTouchX = x;
                mTouchY = y;
                invalidate();
            }
            mLastX = x;
            mLastY = y;
        } else if (action == MotionEvent.ACTION_UP) {
            if (!isMove) {
                // The middle third of the width calls center, the right third goes forward and the
                // left third goes back.
                if (x > mWidth / 3f && x < mWidth * 2 / 3f) {
                    mTouchListener.center();
                } else {
                    turnPage(x >= mWidth * 2 / 3f, y);
                }
            } else if (mPageMode == PageMode.SCROLL) {
                mVelocity.computeCurrentVelocity(1000);
                mLastScrollY = 0;
                // Velocity is in pixels per second, and the fling is limited to 100 screen heights
                // either way; computeScroll feeds its steps into scroll.
                mScroller.fling(0, 0, 0, (int) mVelocity.getYVelocity(), 0, 0, -100 * mHeight, 100 * mHeight);
                invalidate();
            } else if (isTurning) {
                // Only when prepare succeeded; a drag with no page to turn to simply ends.
                startAnim();
            }
        }
        return true;
    }

    // 松手后用 Scroller 把页翻完或翻回去；无动画时直接完成
    private void startAnim() {
        if (mPageMode == PageMode.NONE) {
            finishTurn();
            return;
        }
        float dx = mTouchX - mStartX;
        // The final drag distance is a full width left for next, a full width right for previous,
        // or 0 when cancelled. With width 1080 and a forward turn released at dx -300, the scroll
        // moves a further -780.
        float target = isCancel ? 0 : isNext ? -mWidth : mWidth;
        // The y part brings the finger back to mStartY, so the curl flattens as the turn ends.
        mScroller.startScroll((int) mTouchX, (int) mTouchY, (int) (target - dx), (int) (mStartY - mTouchY), DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!mScroller.computeScrollOffset()) return;
        if (mPageMode == PageMode.SCROLL) {
            // Scroller reports an absolute y, so only the change since the last step is passed on.
            scroll(mScroller.getCurrY() - mLastScrollY);
            mLastScrollY = mScroller.getCurrY();
            // When the fling stops, settle discards any prepared neighbour.
            if (mScroller.isFinished()) settle();
        } else {
            mTouchX = mScroller.getCurrX();
            mTouchY = mScroller.getCurrY();
            if (mScroller.isFinished()) finishTurn();
        }
        invalidate();
    }

    // 翻页结束：完成就换上新页，取消就让 PageLoader 退回去
    private void finishTurn() {
        if (!isTurning) return;
        isTurning = false;
        // A fling in SCROLL mode may still be running and is not stopped here.
        if (mPageMode != PageMode.SCROLL) mScroller.abortAnimation();
        if (isCancel) {
            mLoader.cancel();
        } else {
            Bitmap bitmap = mCurBitmap;
            // Swapping keeps both bitmaps allocated, and the old page's bitmap becomes the next
            // target.
            mCurBitmap = mNextBitmap;
            mNextBitmap = bitmap;
        }
        invalidate();
    }

    // 上下滚动 dy；越过页边界就换页，到头就停
    private void scroll(float dy) {
        mOffset += dy;
        while (true) {
            // A negative offset means the page moved up, showing the next page below it; a
            // positive one shows the previous page above it.
            int dir = mOffset < 0 ? 1 : mOffset > 0 ? -1 : 0;
            if (dir != mScrollDir) {
                settle();
                // At the first or last page the offset goes back to 0 and the fling is stopped.
                if (dir != 0 && !prepare(dir > 0)) {
                    mOffset = 0;
                    mScroller.forceFinished(true);
                    dir = 0;
                }
                mScrollDir = dir;
            }
            if (Math.abs(mOffset) < mHeight) break;
            // Moving a full height commits the turn and keeps the remainder: with height 2000 and
            // offset -2300, the next page becomes current at offset -300, and the loop prepares
            // again.
            float offset = mOffset - Math.signum(mOffset) * mHeight;
            finishTurn();
            mOffset = offset;
            mScrollDir = 0;
        }
        invalidate();
    }

    // 滚动停下：PageLoader 退回到顶上那页，备好的页下次滚动再备
    private void settle() {
        if (mScrollDir != 0) {
            // Marked cancelled so that finishTurn calls the loader's cancel and mCurBitmap stays
            // the top page.
            isCancel = true;
            finishTurn();
            mScrollDir = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageMode == PageMode.SCROLL) {
            canvas.drawBitmap(mCurBitmap, 0, mOffset, null);
            // The neighbour sits directly below for a negative offset and directly above for a
            // positive one.
            if (mOffset != 0) canvas.drawBitmap(mNextBitmap, 0, mOffset + (mOffset < 0 ? mHeight : -mHeight), null);
            return;
        }
        if (!isTurning || mPageMode == PageMode.NONE) {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
            return;
        }
        // The drag is clamped to the turn's direction, so dragging back past the start does not
        // move the page the wrong way.
        float dx = isNext ? Math.min(mTouchX - mStartX, 0) : Math.max(mTouchX - mStartX, 0);
        if (mPageMode == PageMode.COVER) {
            // 当前页从下一页上移开，或上一页盖过来
            canvas.drawBitmap(isNext ? mNextBitmap : mCurBitmap, 0, 0, null);
            // The previous page slides in from the left, sitting one width off screen at dx 0.
            canvas.drawBitmap(isNext ? mCurBitmap : mNextBitmap, isNext ? dx : dx - mWidth, 0, null);
        } else if (mPageMode == PageMode.SLIDE) {
            canvas.drawBitmap(mCurBitmap, dx, 0, null);
            // Both pages move together, the neighbour one width to the right or to the left.
            canvas.drawBitmap(mNextBitmap, isNext ? dx + mWidth : dx - mWidth, 0, null);
        } else {
            drawCurl(canvas, dx);
        }
    }

    // 仿真：角 C 被拉到 T，沿 CT 的中垂线折起；下一页（往回翻时是当前页）露在折走的地方
    private void drawCurl(Canvas canvas, float dx) {
        Bitmap over = isNext ? mCurBitmap : mNextBitmap;
        canvas.drawBitmap(isNext ? mNextBitmap : mCurBitmap, 0, 0, null);
        // T moves twice as fast as the finger, so width 1000 and dx -250 put T at x 500.
        float tx = isNext ? mWidth + 2 * dx : 2 * dx - mWidth;
        float ty = mCornerY + mTouchY - mStartY;
        float nx = mWidth - tx, ny = mCornerY - ty;
        float len = (float) Math.hypot(nx, ny);
        // T is still at the corner, so there is no fold and the page is drawn whole.
        if (len < 1) {
            canvas.drawBitmap(over, 0, 0, null);
            return;
        }
        nx /= len;
        ny /= len;
        // (mx, my) is the midpoint of CT, and (nx, ny) is the unit vector from T toward C, normal
        // to the fold line.
        float mx = (mWidth + tx) / 2, my = (mCornerY + ty) / 2;
        // 没折起的部分
        canvas.save();
        canvas.clipPath(halfPlane(mx, my, -nx, -ny));
        canvas.drawBitmap(over, 0, 0, null);
        canvas.restore();
        // 折起的部分沿折线翻过来，是页的背面：淡色、带阴影
        float d = 2 * (mx * nx + my * ny);
        mMatrix.setValues(new float[]{1 - 2 * nx * nx, -2 * nx * ny, d * nx,
                -2 * nx * ny, 1 - 2 * ny * ny, d * ny, 0, 0, 1});
        canvas.save();
        canvas.concat(mMatrix);
        // The clip applies in the page's own coordinates, so only the corner part beyond the fold
        // is drawn, mirrored to the other side.
        canvas.clipPath(halfPlane(mx, my, nx, ny));
        canvas.drawBitmap(over, 0, 0, null);
        // Keeps the background's RGB with a fixed alpha, covering most of the mirrored text; a
        // translucent black rectangle then shades it.
        mShadePaint.setColor(mLoader.getBgColor() & 0xFFFFFF | 0xCC000000);
        canvas.drawRect(0, 0, mWidth, mHeight, mShadePaint);
        mShadePaint.setColor(0x22000000);
        canvas.drawRect(0, 0, mWidth, mHeight, mShadePaint);
        canvas.restore();
    }

    // 过 (mx, my) 的折线在 (nx, ny) 方向的一侧
    private Path halfPlane(float mx, float my, float nx, float ny) {
        // l = width + height is at least the screen diagonal, so from a fold point on the screen
        // the quadrilateral reaches past every screen edge.
        float l = mWidth + mHeight, ax = -ny * l, ay = nx * l;
        mPath.reset();
        mPath.moveTo(mx + ax, my + ay);
        mPath.lineTo(mx - ax, my - ay);
        mPath.lineTo(mx - ax + nx * l, my - ay + ny * l);
        mPath.lineTo(mx + ax + nx * l, my + ay + ny * l);
        mPath.close();
        return mPath;
    }

    public interface TouchListener {
        /** 按下时问阅读页；false 表示这次触摸被用掉了（收起菜单） */
        boolean onTouch();

        /** 点了中间 */
        void center();
    }
}
