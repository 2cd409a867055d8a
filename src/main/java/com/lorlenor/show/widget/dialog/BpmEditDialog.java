/*
 * Shows a centred, screen-wide dialog where the user types a BPM number and confirms or cancels. A
 * text watcher caps the number at 400 while typing. The confirm button checks that the trimmed
 * text lies in 60–400 before passing it as a string to the listener and dismissing. onCreate must
 * run first: it sets up the window, inflates the data-binding layout, attaches the watcher and
 * sets the binding's click handler variable to onButtonClick, which tells confirm and cancel apart
 * by view id.
 */
package com.lorlenor.show.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorlenor.show.databinding.DialogBpmEditBinding;
import com.viterbi.common.utils.ToastUtils;
import com.xing.bocat.R;

public class BpmEditDialog extends Dialog {

    /**
     * Created in onCreate and null until then, so initEditText and onButtonClick depend on the
     * dialog having been created.
     */
    private DialogBpmEditBinding binding;
    private final Context context;
    /**
     * May be null; then a valid confirm neither notifies anyone nor dismisses the dialog.
     */
    private OnBpmConfirmListener listener;

    public BpmEditDialog(@NonNull Context context,  OnBpmConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    private void initEditText() {
        //仅允许输入数字，超过400时自动改为400
        binding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Replacing the text runs this watcher again, but "400" is not greater than 400,
                // so it settles after one pass. Typing "4005" becomes "400" with the cursor moved
                // to the end.
                if (!TextUtils.isEmpty(s) && Double.parseDouble(s.toString()) > 400) {
                    binding.etContent.setText("400");
                    binding.etContent.setSelection(binding.etContent.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    public void onButtonClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Bounds are inclusive: "60" and "400" pass, while "59" shows the same prompt as empty
            // input.
            String content = binding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入BPM值(60-400)");
            } else if (Integer.parseInt(content) < 60 || Integer.parseInt(content) > 400) {
                ToastUtils.showShort("请输入BPM值(60-400)");
            } else {
                if (listener != null) {
                    listener.onConfirm(content);
                    dismiss();
                }
            }
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0.3f);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(wlp);
        // Inflated with no parent once the window attributes are set; the binding must exist
        // before initEditText and the click hookup below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bpm_edit, null, false);
        setContentView(binding.getRoot());
        initEditText();
        binding.setOnClickListener(this::onButtonClick);
    }

    public interface OnBpmConfirmListener {
        void onConfirm(String bpm);
    }

}
