/*
 * A dialog fragment that either shows a message or offers a text field, chosen by an int type
 * stored in its arguments. newInstance packs the title, optional button labels and type into the
 * arguments bundle. onCreateView reads them back to fill the layout and wire the two buttons, and
 * onStart styles the window and handles the back key. Results go to the listener given to
 * setOnTipDialogListener; every callback is skipped while it is null, so it should be set before
 * the user can press anything.
 */
package com.lorlenor.show.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.xing.bocat.R;

import java.util.Objects;

public class TipTextComfirmDialog extends DialogFragment {

    public static final String TIP_DIALOG = "tip_dialog";
    public static final String TIPDIALOG_TITLE = "tipdialog_title";
    public static final String TIPDIALOG_LEFT_TITLE = "tipdialog_left_title";
    public static final String TIPDIALOG_RIGHT_TITLE = "tipdialog_right_title";
    /**
     * Type 0 means message mode; any other value switches to edit-field mode.
     */
    private static final String TYPE = "type";


    private OnTipDialogListener mListener;

    private int mType;
    private String mTitle;
    /**
     * Shown only when the type is not 0.
     */
    private EditText mTvEdt;

    public static TipTextComfirmDialog newInstance(@NonNull String title, @Nullable String leftTitle,
                                                   @Nullable String rightTitle, int type) {
        TipTextComfirmDialog fragment = new TipTextComfirmDialog();
        Bundle args = new Bundle();
        args.putString(TIPDIALOG_TITLE, title);
        // Null or empty button labels keep the layout's own text, as checked in onCreateView.
        args.putString(TIPDIALOG_LEFT_TITLE, leftTitle);
        args.putString(TIPDIALOG_RIGHT_TITLE, rightTitle);
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tip, container, false);
        TextView tvMessege = view.findViewById(R.id.tv_messege);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnYes = view.findViewById(R.id.btn_yes);
        mTvEdt = view.findViewById(R.id.tv_edt);
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getInt(TYPE);
            mTitle = args.getString(TIPDIALOG_TITLE);
            if (mType == 0) {
                tvMessege.setText(mTitle);
            } else {
                tvMessege.setVisibility(View.GONE);
                mTvEdt.setVisibility(View.VISIBLE);
                // With an empty title, the hint comes from the file_name string resource formatted
                // with that title.
                if (TextUtils.isEmpty(mTitle)) {
                    mTvEdt.setHint(getString(R.string.file_name, mTitle));
                } else {
                    mTvEdt.setHint(mTitle);
                }
            }
            String leftTitle = args.getString(TIPDIALOG_LEFT_TITLE);
            if (!TextUtils.isEmpty(leftTitle)) {
                btnCancel.setText(leftTitle);
            }
            String rightTitle = args.getString(TIPDIALOG_RIGHT_TITLE);
            if (!TextUtils.isEmpty(rightTitle)) {
                btnYes.setText(rightTitle);
            }
        }

        btnCancel.setOnClickListener(v -> {
            if (mListener != null) {
                // onCancel runs before dismiss, so the listener is called while the fragment is
                // still showing.
                mListener.onCancel(this);
            }
            dismiss();
        });
        btnYes.setOnClickListener(v -> {

            if (mListener != null) {
                if (mType == 0) {
                    mListener.onConfirm(this, mTitle);
                } else {
                    // In edit mode the typed text is sent untrimmed, and an empty field falls back
                    // to the title: a title of "Track 1" with nothing typed confirms "Track 1".
                    String text = mTvEdt.getText().toString();
                    if (TextUtils.isEmpty(text)) {
                        mListener.onConfirm(this, mTitle);
                    } else {
                        mListener.onConfirm(this, text);
                    }

                }
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow());
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside the window do not close it.
        getDialog().setCanceledOnTouchOutside(false);
        dialogWindow.setDimAmount(0.3f);
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A full-width, content-height window with a transparent background, so the layout draws
        // its own shape.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            // With a listener set, back reports onCancel and dismisses; returning false still lets
            // the dialog's default key handling run.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mListener != null) {
                    mListener.onCancel(this);
                    dismiss();
                }
            }
            return false;
        });

    }

    public void setOnTipDialogListener(OnTipDialogListener listener) {
        mListener = listener;
    }

    public interface OnTipDialogListener {
        void onCancel(TipTextComfirmDialog dialog);

        void onConfirm(TipTextComfirmDialog dialog, String content);
    }

}
