/*
 * Builds two rows in the metronome layout with one child per note in the measure. llDanceContainer
 * holds NoteBlockView2 blocks and llNoteContainer holds note images. Both rows are spread across
 * the full screen width. setMeterNoteView must build the rows before onBeatChange can highlight
 * the current beat in both of them.
 */
package com.lorlenor.show.utils.metronome.presenter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lorlenor.show.databinding.ActivityMetronomeBinding;
import com.lorlenor.show.widget.view.NoteBlockView2;
import com.xing.bocat.R;

public class MetronomeViewPresenter {
    private ActivityMetronomeBinding binding;
    private Context context;
    private final int blockMaxWidth = SizeUtils.dp2px(52);
    private final int blockMinPadding = SizeUtils.dp2px(12);

    public MetronomeViewPresenter(Context context, ActivityMetronomeBinding binding) {
        this.context = context;
        this.binding = binding;
    }

    private View getBlockView(int index, int width, int padding) {
        NoteBlockView2 noteBlockView = new NoteBlockView2(context);
        // Only the first block of the measure is drawn full.
        noteBlockView.setDrawFull(index == 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(padding, 0, padding, 0);
        noteBlockView.setLayoutParams(layoutParams);
        return noteBlockView;
    }

    /**
     * count is unused here. A width of 0 with weight 1 gives each note image an equal share of the
     * row, centred in its cell.
     */
    private ViewGroup.LayoutParams getLayoutParams(int count) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;  // 居中
        return layoutParams;
    }

    private ImageView getNoteView() {
        ImageView noteView = new ImageView(context);
        noteView.setImageResource(R.mipmap.icon_meter_note_2);
        return noteView;
    }

    /**
     * Decodes only the bounds, so no bitmap is allocated. The width is in pixels after density
     * scaling of the resource.
     */
    private int getNoteImageWidth() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_meter_note_2, options);
        return options.outWidth;
    }

    /**
     * The dance row is indexed with the note row's child count, so both rows must hold the same
     * number of children, as setMeterNoteView arranges. A beat at or past that count changes
     * nothing.
     */
    public void onBeatChange(int curBeat) {
        int count = binding.llNoteContainer.getChildCount();

        if (curBeat < count) {
            for (int i = 0; i < count; i++) {
                if (curBeat == i) {
                    ((ImageView) (binding.llNoteContainer.getChildAt(i))).setImageResource(R.mipmap.icon_meter_note_1);
                } else {
                    ((ImageView) (binding.llNoteContainer.getChildAt(i))).setImageResource(R.mipmap.icon_meter_note_2);
                }
            }

            for (int i = 0; i < count; i++) {
                ((NoteBlockView2) binding.llDanceContainer.getChildAt(i)).setDrawBeat(curBeat == i);
            }
        }

    }

    private void setMeterBlockView(int count) {
        int blockWidth;
        int padding;
        if (count > 0) {
            binding.llDanceContainer.removeAllViews();

            blockWidth = blockMaxWidth;
            // Shrinks blocks when full-width blocks leave less than twice the minimum padding per
            // gap. With density 3 (52dp = 156px, 12dp = 36px), a 1080px screen and 8 blocks, 1080
            // - 1248 < 648, so width = (1080 - 648) / 8 = 54 and padding = (1080 - 432) / 9 / 2 =
            // 36. With 4 blocks, 456 is not below 360, so width stays 156 and padding is 45.
            if ((ScreenUtils.getScreenWidth() - blockWidth * count) < blockMinPadding * (count + 1) * 2) {
                // 需要调整宽度
                blockWidth = (int) ((ScreenUtils.getScreenWidth() - blockMinPadding * (count + 1) * 2) / count + 0.5f);
            }
            padding = (ScreenUtils.getScreenWidth() - blockWidth * count) / (count + 1) / 2;
            binding.llDanceContainer.setPadding(padding, 0, padding, 0);
            for (int i = 0; i < count; i++) {
                binding.llDanceContainer.addView(getBlockView(i, blockWidth, padding));
            }
        }
    }

    /**
     * Rebuilds both rows for count beats; a count of zero or less leaves both rows untouched. The
     * note padding splits the leftover width over count + 1 gaps and halves it for each side, with
     * integer division.
     */
    public void setMeterNoteView(int count) {
        int padding;
        if (count > 0) {
            setMeterBlockView(count);

            binding.llNoteContainer.removeAllViews();
            // 计算间隔
            padding = (ScreenUtils.getScreenWidth() - getNoteImageWidth() * count) / (count + 1) / 2;
            binding.llNoteContainer.setPadding(padding, 0, padding, 0);

            for (int i = 0; i < count; i++) {
                binding.llNoteContainer.addView(getNoteView(), getLayoutParams(count));
            }
        }
    }
}
