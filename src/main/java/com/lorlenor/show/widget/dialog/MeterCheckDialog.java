/*
 * Shows a bottom-anchored, screen-wide dialog of radio buttons for picking a meter label such as
 * "4/4". On create it checks the button whose trimmed label equals the meter passed in, then
 * starts listening for changes. A new selection sends that button's trimmed label to the listener
 * and closes the dialog. The close icon also dismisses it, routed through the binding's click
 * handler variable.
 */
package com.lorlenor.show.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorlenor.show.databinding.DialogMeterCheckBinding;
import com.xing.bocat.R;

public class MeterCheckDialog extends Dialog {

    private DialogMeterCheckBinding binding;
    private final Context context;
    private OnMeterSelectListener listener;
    /**
     * Label to preselect; the constructor overwrites the "4/4" default with its argument.
     */
    private String meter = "4/4";

    public MeterCheckDialog(@NonNull Context context, String meter, OnMeterSelectListener listener) {
        // Uses the anim_dialog style instead of the default dialog theme.
        super(context, R.style.anim_dialog);
        this.context = context;
        this.meter = meter;
        this.listener = listener;
    }

    private void initRadioGroup() {
        int childCount = binding.rg.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Matching is by exact label text after trimming; the first match wins, and if none
            // matches no button starts checked.
            if(TextUtils.equals(((RadioButton) binding.rg.getChildAt(i)).getText().toString().trim(), meter)){
                ((RadioButton) binding.rg.getChildAt(i)).setChecked(true);
                break;
            }
        }
        // Attached after the preselection, so the setChecked above does not reach onRadioChecked
        // and close the dialog at once.
        binding.rg.setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(group,checkedId));
    }

    private void onRadioChecked(RadioGroup group, int checkedId) {
        if(listener!=null){
            String content = ((RadioButton)group.findViewById(checkedId)).getText().toString().trim();
            listener.onMeterSelected(content);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }


    public void onCloseClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0.3f);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(wlp);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_meter_check, null, false);
        setContentView(binding.getRoot());
        initRadioGroup();
        binding.setOnClickListener(this::onCloseClick);
    }

    public interface OnMeterSelectListener {
        void onMeterSelected(String meterName);
    }

}
