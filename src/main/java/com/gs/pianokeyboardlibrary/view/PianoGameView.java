/*
 * Runs a falling-block piano game: each non-rest note of the set Music becomes a rectangle stacked
 * above the view, and an animator moves every rectangle down by a time-scaled step on each redraw.
 * With view type 1 the rectangles sit over the keys of an attached PianoKeyBoard and are marked
 * pressed from its key-down callback; with any other type they fall in random columns and are
 * pressed by touch, which plays a sound. Blocks are built in onSizeChanged and start(), so
 * setMusic, and setKeyBoard for type 1, must come before layout, and startGame only after blocks
 * exist. Each block checks for a miss while it draws, and the animator's listener ends the run
 * when the last-built block is pressed or has fallen out.
 */
package com.gs.pianokeyboardlibrary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;

import com.gs.pianokeyboardlibrary.KeyCodes;
import com.gs.pianokeyboardlibrary.MusicLoader;
import com.gs.pianokeyboardlibrary.R;
import com.gs.pianokeyboardlibrary.bean.Music;
import com.gs.pianokeyboardlibrary.keyboard.PianoKey;
import com.gs.pianokeyboardlibrary.keyboard.PianoKeyBoard;
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class PianoGameView extends View {
    private static final String logTag = PianoGameView.class.getSimpleName();
    private int viewHeight;
    private int viewWidth;
    private int columnCount;
    private int rowCount;
    @ColorInt
    private int lineColor;
    private boolean showLine;
    /**
     * 1 selects keyboard mode, where blocks follow the keys; any other value, including the
     * default 2, selects touch play in random columns.
     */
    private int viewType;
    private PianoKeyBoard keyBoard;

    private ValueAnimator animator;
    private ArrayList<NoteBlock> blocks = new ArrayList<>();
    private float rowHeight;
    private float columnWidth;
    /**
     * Bottom edge for the next block to be built; it starts at 0 and only decreases, so built
     * blocks stack upward above the visible area, and its final magnitude sizes the animator
     * range.
     */
    private float spawnY;
    private Paint paint;
    private Music music;
    private float lineWidth;
    private float scrollOffset;
    /**
     * Animator play time of the previous frame, used to turn elapsed time into a step.
     */
    private long lastFrameTime;
    private PianoPlayListener listener;
    private SoundPlayManager soundPlayManager;

    public interface PianoPlayListener {
        void onFail();

        void onFinish();
    }

    private int blockColor;
    private int blockPressColor;
    /**
     * Key ids indexed like the note index from MusicLoader: all white key codes first, then all
     * black ones.
     */
    private ArrayList<Integer> noteIds = new ArrayList<>();
    private float blockGap;
    /**
     * Block held by each touching pointer id, so a sliding finger can move from block to block.
     */
    private HashMap<Integer, NoteBlock> touchedBlocks = new HashMap<>();

    public PianoGameView(Context context) {
        this(context, null);
    }

    public PianoGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PianoGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PianoGameView, defStyleAttr, 0);
        // Unset attributes fall back to type 2, a 4 by 4 grid, white lines and black blocks.
        viewType = a.getInt(R.styleable.PianoGameView_piano_view_type, 2);
        columnCount = a.getInt(R.styleable.PianoGameView_piano_column, 4);
        rowCount = a.getInt(R.styleable.PianoGameView_piano_row, 4);
        lineColor = a.getColor(R.styleable.PianoGameView_piano_line_color, Color.WHITE);
        showLine = a.getBoolean(R.styleable.PianoGameView_piano_show_line, true);
        blockColor = a.getColor(R.styleable.PianoGameView_piano_block_color, Color.BLACK);
        blockPressColor = a.getColor(R.styleable.PianoGameView_piano_block_press_color, 0x20ffffff);
        a.recycle();
        lineWidth = dpToPx(1);
        blockGap = dpToPx(15);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        initNoteIds();
    }

    private void initNoteIds() {
        for (int i = 0; i < KeyCodes.whiteKeyCodes.length; i++) {
            noteIds.add(KeyCodes.whiteKeyCodes[i]);
        }
        for (int i = 0; i < KeyCodes.blackKeyCodes.length; i++) {
            noteIds.add(KeyCodes.blackKeyCodes[i]);
        }
    }

    public void setOnPianoPlayListener(PianoPlayListener listener) {
        this.listener = listener;
    }

    public void setSoundPlayManager(SoundPlayManager soundPlayManager) {
        this.soundPlayManager = soundPlayManager;
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Stops the animator and clears blocks, touches and the keyboard's keys; spawnY and
     * scrollOffset are left as they are, so start() or a resize is needed to build a new field.
     */
    public void reset() {
        if (animator != null) {
            animator.cancel();
        }
        if (keyBoard != null) {
            keyBoard.clearKeys();
        }
        if (noteIds != null) {
            noteIds.clear();
            // Clearing before refilling keeps one copy of each code; without it the list would
            // double.
            initNoteIds();
        }
        if (blocks != null) {
            blocks.clear();
        }
        if (touchedBlocks != null) {
            touchedBlocks.clear();
        }
    }

    /**
     * One falling rectangle; it shares the view's Paint, so it sets the colour again on every
     * draw, and its RectF is moved in place.
     */
    static class NoteBlock {
        private final RectF bounds;
        private final int normalColor;
        private final int pressColor;
        private final PianoGameView view;
        private boolean pressed;
        private final Paint paint;
        private int keyId;

        public NoteBlock(PianoGameView view, RectF bounds, int keyId, Paint paint, int normalColor, int pressColor) {
            this.bounds = bounds;
            this.keyId = keyId;
            this.paint = paint;
            this.normalColor = normalColor;
            this.pressColor = pressColor;
            this.view = view;
        }

        public void draw(float v, Canvas canvas) {
            if (pressed) {
                paint.setColor(pressColor);
            } else {
                paint.setColor(normalColor);
            }
            // The offset is added to the bounds on every draw, so scrollOffset is a per-frame
            // step, not a position. With a step of 25, each block moves 25 px every time the view
            // redraws while the game runs, and a redraw caused by a press counts too.
            bounds.offset(0, v);
            // The miss check runs after the move and before drawing, so a block that just crossed
            // the bottom fails the game in this same frame.
            view.checkMissed(this);
            canvas.drawRect(bounds, paint);
        }

        public void setPressed(boolean pressed) {
            this.pressed = pressed;
        }

        public RectF getBounds() {
            return bounds;
        }
    }

    public float getRowHeight() {
        return rowHeight;
    }

    /**
     * scrollOffset is zeroed so the redraw here shows the new blocks at their built positions
     * instead of stepping them.
     */
    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        spawnY = 0;
        scrollOffset = 0;
        if (blocks != null) {
            blocks.clear();
        }
        if (viewType == 1) {
            buildBlocksFromKeyBoard();
        } else {
            buildBlocksFromTracks();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewType == 1) {
            drawVerticalLinesAndBlocks(canvas);
        } else {
            drawScrollingBlocks(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // For an 800 px tall view with 4 rows each block is 200 px tall; a 1080 px wide view with
        // 4 columns gives 270 px columns.
        rowHeight = viewHeight * 1.0f / rowCount;
        columnWidth = viewWidth * 1.0f / columnCount;
        // Blocks are built here from music, so music must be set before layout, and for type 1 the
        // keyboard too. A later resize rebuilds them from the top.
        spawnY = 0;
        blocks.clear();
        if (viewType == 1) {
            buildBlocksFromKeyBoard();
        } else {
            buildBlocksFromTracks();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewType == 1) {
            // In keyboard mode touches go to the default handling, so blocks are pressed only
            // through the keyboard listener.
            return super.onTouchEvent(event);
        }
        handleTouch(event);
        // Returning true for every event, including ones that hit no block, keeps the later MOVE
        // and UP events of the gesture coming here.
        return true;
    }

    private void handleTouch(MotionEvent event) {
        int action = event.getActionMasked();
        // For down and up events the action index names the one pointer that changed; MOVE events
        // are walked over every pointer because one event carries all of them.
        int index = event.getActionIndex();
        int pointerId = event.getPointerId(index);
        float x = event.getX(index);
        float y = event.getY(index);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                onPointerDown(pointerId, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerCount = event.getPointerCount();
                for (int i = 0; i < pointerCount; i++) {
                    onPointerMove(event.getPointerId(i), event.getX(i), event.getY(i));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(pointerId, x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseAllPointers();
                break;
        }
    }

    private void onPointerDown(int pointerId, float x, float y) {
        NoteBlock block = findBlockAt(x, y);
        // A touch on empty space is not recorded, so that pointer cannot start pressing blocks by
        // sliding later.
        if (block == null) return;
        pressBlock(block);
        touchedBlocks.put(pointerId, block);
    }

    private void onPointerMove(int pointerId, float x, float y) {
        NoteBlock old = touchedBlocks.get(pointerId);
        NoteBlock now = findBlockAt(x, y);
        if (now == null) return;
        // The pointer switches only when it already holds a block and now lies over a different
        // one; sliding off blocks keeps the old entry.
        if (old != null && now != old) {
            pressBlock(now);
            releaseBlock(old);
            touchedBlocks.put(pointerId, now);
        }
    }

    private void onPointerUp(int pointerId, float x, float y) {
        NoteBlock old = touchedBlocks.get(pointerId);
        if (old != null) {
            releaseBlock(old);
            touchedBlocks.remove(pointerId);
        } else {
            NoteBlock now = findBlockAt(x, y);
            if (now == null) return;
            releaseBlock(now);
        }
    }

    private void releaseBlock(NoteBlock block) {
        // releasing a block has no effect
    }

    private void pressBlock(NoteBlock block) {
        // Already pressed blocks are ignored, so each block plays its sound once however many
        // pointers hit it.
        if (block.pressed) return;
        block.setPressed(true);
        if (soundPlayManager != null) {
            soundPlayManager.playSound(Math.max(block.keyId - 20, 0));// sound index is the key id minus 20, never below 0
        }
        invalidate();
    }

    private NoteBlock findBlockAt(float x, float y) {
        for (NoteBlock b : blocks) {
            RectF r = b.getBounds();
            // Only blocks wholly inside the view can be hit: top below 0 or bottom at or past
            // viewHeight is skipped. The first match in build order wins, which is the lowest
            // block since spawnY only decreases.
            if (r.top < 0 || r.bottom >= viewHeight) continue;
            if (r.contains(x, y)) return b;
        }
        return null;
    }

    private void releaseAllPointers() {
        for (NoteBlock b : touchedBlocks.values()) {
            releaseBlock(b);
        }
        touchedBlocks.clear();
    }

    /**
     * Lines sit at multiples of columnWidth because the canvas is shifted one column after each
     * line; the restore undoes the shifts before blocks are drawn.
     */
    private void drawVerticalLinesAndBlocks(Canvas canvas) {
        if (showLine) {
            canvas.save();
            paint.setColor(lineColor);
            for (int j = 0; j < columnCount - 1; j++) {
                canvas.drawLine(columnWidth, 0, columnWidth, viewHeight, paint);
                canvas.translate(columnWidth, 0);
            }
            canvas.restore();
        }
        for (NoteBlock block : blocks) {
            block.draw(scrollOffset, canvas);
        }
    }

    void checkMissed(NoteBlock block) {
        if (viewType == 1) {
            return;
        }
        // Fails only for an unpressed block whose top has reached the bottom while the animator
        // runs; cancelling makes isRunning false, so later draws do not fail again, and the zero
        // step stops the blocks.
        if (!block.pressed && block.getBounds().top >= viewHeight && animator.isRunning()) {
            animator.cancel();
            scrollOffset = 0;
            soundPlayManager.playSound(91);
            if (listener != null) {
                listener.onFail();
                soundPlayManager.stop();
            }
        }
    }

    public void setKeyBoard(PianoKeyBoard keyBoard) {
        this.keyBoard = keyBoard;
        this.keyBoard.setKeyListener(new PianoKeyBoard.KeyListener() {


            @Override
            public void onKeyClick(PianoKey key) {

            }


            @Override
            public void onKeyDown(PianoKey key) {
                // Marks the first unpressed block with the key's id whose top lies between 0 and
                // viewHeight; nothing is invalidated here, so the colour shows on the next redraw.
                if (key == null) return;
                for (NoteBlock block : blocks) {
                    RectF bounds = block.getBounds();
                    if (!block.pressed && block.keyId == key.getId()) {
                        if (bounds.top >= 0 && bounds.top <= viewHeight) {
                            block.setPressed(true);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onKeyUp(int keyId) {

            }
        });
    }

    private void buildBlocksFromKeyBoard() {
        // Needs the keyboard set and its key list in note-index order, since one index picks both
        // the key rectangle and the id.
        ArrayList<PianoKey> keys = keyBoard.getList();
        String[][] notes = music.getTracks();
        for (String[] track : notes) {
            for (String note : track) {
                String[] temp = note.trim().split("\\(");
                //0代表休止符
                if (TextUtils.equals(temp[0], "0")) {
                    continue;
                }
                int i = MusicLoader.getNoteIndex(music.getChangming(), note);
                PianoKey noteKey = keys.get(i);
                RectF bounds = noteKey.getRect();
                float offset = keyBoard.getxOffset();
                // Each block takes its key's horizontal span shifted by the keyboard offset.
                blocks.add(new NoteBlock(this, new RectF(bounds.left + offset, spawnY - rowHeight,
                        bounds.right + offset, spawnY), noteIds.get(i),
                        paint, blockColor, blockPressColor));
                // Example: with rowHeight 200 and blockGap 45 the first block spans -200 to 0 and
                // the next -445 to -245.
                spawnY -= (rowHeight + blockGap);
            }
        }
    }

    private void buildBlocksFromTracks() {
        int lastColumn = -1;
        String[][] notes = music.getTracks();
        for (String[] noteGroup : notes) {
            for (String note : noteGroup) {
                String[] temp = note.trim().split("\\(");
                //0代表休止符
                if (TextUtils.equals(temp[0], "0")) {
                    continue;
                }
                // Consecutive notes never share a column.
                lastColumn = pickRandomColumn(lastColumn);
                int i = MusicLoader.getNoteIndex(music.getChangming(), note);
                // Columns are spaced by columnWidth plus lineWidth; with 270 and 3, column 2 spans
                // x 546 to 816.
                blocks.add(new NoteBlock(this, new RectF(lastColumn * (columnWidth + lineWidth),
                        spawnY - rowHeight, lastColumn * (columnWidth + lineWidth) + columnWidth, spawnY),
                        noteIds.get(i),
                        paint, blockColor, blockPressColor));
                // No gap here, so blocks stack edge to edge.
                spawnY -= rowHeight;
            }
        }
    }

    private void drawScrollingBlocks(Canvas canvas) {
        if (showLine) {
            canvas.save();
            paint.setColor(lineColor);
            // Each shift here adds lineWidth, matching the block spacing: with 270 and 3 the lines
            // fall at 270 and 543, just left of where columns 1 and 2 start at 273 and 546.
            for (int j = 0; j < columnCount - 1; j++) {
                canvas.drawLine(columnWidth, 0, columnWidth, viewHeight, paint);
                canvas.translate(columnWidth + lineWidth, 0);
            }
            canvas.restore();
        }
        for (NoteBlock block : blocks) {
            block.draw(scrollOffset, canvas);
        }
    }

    private int pickRandomColumn(int lastColumn) {
        // Picks again until the result differs from lastColumn; -1 matches no column, so the first
        // pick of a build is always kept.
        Random random = new Random();
        int i = random.nextInt(columnCount);
        if (i == lastColumn) {
            return pickRandomColumn(lastColumn);
        }
        return i;
    }

    public void setMusic(Music music) {
        this.music = music;
    }

    /**
     * Needs built blocks and, outside keyboard mode, a SoundPlayManager; the last block in the
     * list is the last note built, which sits highest.
     */
    public void startGame() {
        if (viewType == 1) {
            startScrollAnimation();
        } else {
            soundPlayManager.playSound(89);
            NoteBlock lastBlock = blocks.get(blocks.size() - 1);
            animator = ValueAnimator.ofFloat(0, viewHeight + (int) Math.abs(spawnY));
            // One second per block: 30 blocks allow 30 s, after which the animator stops updating.
            animator.setDuration(blocks.size() * 1000);
            animator.setInterpolator(new LinearInterpolator());
            // Resetting to 0 makes the first step cover all play time since start.
            lastFrameTime = 0;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The step is 25 px per 16 ms, scaled by the time since the last frame. The
                    // animated value itself is never read: the animator only drives redraws and
                    // caps the run at its duration.
                    scrollOffset = 25 * (animation.getCurrentPlayTime() - lastFrameTime) / 16f;
                    // Example: a frame 32 ms after the previous one gives a step of 25 * 32 / 16 =
                    // 50 px.
                    lastFrameTime = animation.getCurrentPlayTime();
                    invalidate();
                    // The run ends once the last block is pressed or its top has passed the
                    // bottom; the zero step then keeps blocks still on later redraws.
                    if (lastBlock.pressed || (lastBlock.getBounds().top >= viewHeight)) {
                        animation.cancel();
                        scrollOffset = 0;
                        soundPlayManager.playSound(90);
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * Keyboard-mode run with the same timing as startGame but 5 px per 16 ms, so a 16 ms frame
     * moves 5 px, with no sounds and no miss check.
     */
    private void startScrollAnimation() {
        NoteBlock lastBlock = blocks.get(blocks.size() - 1);
        animator = ValueAnimator.ofFloat(0, viewHeight + (int) Math.abs(spawnY));
        animator.setDuration(blocks.size() * 1000);
        animator.setInterpolator(new LinearInterpolator());
        lastFrameTime = 0;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset = 5 * (animation.getCurrentPlayTime() - lastFrameTime) / 16f;
                lastFrameTime = animation.getCurrentPlayTime();
                invalidate();

                // Finishes when the last block is pressed through the keyboard or has fallen past
                // the bottom.
                if (lastBlock.pressed || (lastBlock.getBounds().top >= viewHeight)) {
                    animation.cancel();
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            }
        });
        animator.start();
    }
}
