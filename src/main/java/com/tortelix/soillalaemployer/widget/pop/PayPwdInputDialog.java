/*
 * Shows a six-box payment password entry whose boxes are filled one at a time from a custom
 * keyboard driven by KeyboardHelper. Each box's TextWatcher stores the typed character in its own
 * digit field, replaces the box text with "*", and moves focus and the keyboard to the next box,
 * while focus listeners recolour the underline beneath the focused box. The delete listener steps
 * back through the filled boxes. The sixth box's watcher joins the six stored characters, reports
 * them through PwdInputListener.onComplete and dismisses. The close icon reports onCancel, and the
 * forget link opens IdentityCheckActivity.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.view.activity.account.IdentityCheckActivity;
import com.tortelix.soillalaemployer.util.KeyboardHelper;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PayPwdInputDialog extends BaseDialog {
    @BindView(R.id.close_im)
    ImageView closeIm;
    @BindView(R.id.pwd_input_ll)
    LinearLayout pwdInputLl;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.secondEdit)
    EditText secondEdit;
    @BindView(R.id.fouthEdit)
    EditText fouthEdit;
    @BindView(R.id.fifthEdit)
    EditText fifthEdit;
    @BindView(R.id.sixEdit)
    EditText sixEdit;
    @BindView(R.id.firstEdit)
    EditText firstEdit;
    @BindView(R.id.thirdEdit)
    EditText thirdEdit;
    @BindView(R.id.first_line)
    View firstLine;
    @BindView(R.id.second_line)
    View secondLine;
    @BindView(R.id.third_line)
    View thirdLine;
    @BindView(R.id.fouth_line)
    View fouthLine;
    @BindView(R.id.fifth_line)
    View fifthLine;
    @BindView(R.id.sixth_line)
    View sixthLine;
    private PwdInputListener pwdInputListener;
    /**
     * Each digit field keeps the real character typed into its box, because the box itself is
     * overwritten with "*". A value stays until its box is typed into again, even after a delete
     * has emptied the box.
     */
    private String firstDigit;
    private String secondDigit;
    private String thirdDigit;
    private String fourthDigit;
    private String fifthDigit;
    private String sixthDigit;
    /**
     * Used only in initViews to disable the six boxes in one loop, in first-to-sixth order.
     */
    List<EditText> editTexts = new ArrayList<>();
    KeyboardHelper keyboardHelper;

    /**
     * The constructor calls show() itself, so callers build the dialog and then call
     * setOnPwdInputListener, with no separate show call.
     */
    public PayPwdInputDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_pwd_input;
    }

    @Override
    protected void initViews() {
        // Taps outside the dialog don't close it, so that path can't skip the close icon, which is
        // what reports onCancel.
        setCanceledOnTouchOutside(false);
        editTexts.add(firstEdit);
        editTexts.add(secondEdit);
        editTexts.add(thirdEdit);
        editTexts.add(fouthEdit);
        editTexts.add(fifthEdit);
        editTexts.add(sixEdit);
        // Disabling the boxes keeps the user from touching or focusing them directly. The code
        // moves focus itself and attaches keyboardHelper to whichever box should take the next
        // character.
        Iterator<EditText> iterator = editTexts.iterator();
        while (iterator.hasNext()) {
            EditText editText = iterator.next();
            editText.setEnabled(false);
        }
        // The cast requires the dialog's context to be an Activity, and any other Context throws
        // ClassCastException here. keyboardHelper has to exist before any watcher runs, since each
        // watcher calls attachTo on it.
        keyboardHelper = new KeyboardHelper((Activity) context, keyboardView);
        keyboardHelper.setOnDeleteListener(keyboardListener);
        keyboardHelper.initKeyboard();
        // A focused box's underline gets color_111A34 and goes back to color_C5CAD5 when focus
        // leaves. The same pattern repeats for every box with its own line view.
        firstEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    firstLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_111A34));
                } else {
                    firstLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_C5CAD5));
                }
            }
        });
        firstEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText("*") re-enters this watcher with "*". The equality check stops that
                // second pass from overwriting firstDigit with "*", and both passes then move on
                // to secondEdit. Empty text, as left by a delete, is skipped, so clearing a box
                // doesn't push focus forward. For example, typing "7" stores firstDigit = "7",
                // shows "*" and hands the keyboard to secondEdit.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (!TextUtils.equals("*", s.toString().trim())) {
                        firstDigit = s.toString().trim();
                        firstEdit.setText("*");
                    }
                    secondEdit.requestFocus();
                    keyboardHelper.attachTo(secondEdit);
                }
            }
        });
        secondEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern as the first box: store into secondDigit, mask, then hand the
                // keyboard to thirdEdit.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (!TextUtils.equals("*", s.toString().trim())) {
                        secondDigit = s.toString().trim();
                        secondEdit.setText("*");
                    }
                    thirdEdit.requestFocus();
                    keyboardHelper.attachTo(thirdEdit);
                }
            }
        });
        secondEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    secondLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_111A34));
                } else {
                    secondLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_C5CAD5));
                }
            }
        });
        thirdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (!TextUtils.equals("*", s.toString().trim())) {
                        thirdDigit = s.toString().trim();
                        thirdEdit.setText("*");
                    }
                    fouthEdit.requestFocus();
                    keyboardHelper.attachTo(fouthEdit);
                }
            }
        });
        thirdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    thirdLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_111A34));
                } else {
                    thirdLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_C5CAD5));
                }
            }
        });
        fouthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (!TextUtils.equals("*", s.toString().trim())) {
                        fourthDigit = s.toString().trim();
                        fouthEdit.setText("*");
                    }
                    fifthEdit.requestFocus();
                    keyboardHelper.attachTo(fifthEdit);
                }
            }
        });
        fouthEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    fouthLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_111A34));
                } else {
                    fouthLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_C5CAD5));
                }
            }
        });
        fifthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The fifth box hands the keyboard to sixEdit, whose watcher finishes the entry
                // instead of moving on.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (!TextUtils.equals("*", s.toString().trim())) {
                        fifthDigit = s.toString().trim();
                        fifthEdit.setText("*");
                    }
                    sixEdit.requestFocus();
                    keyboardHelper.attachTo(sixEdit);
                }
            }
        });
        fifthEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    fifthLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_111A34));
                } else {
                    fifthLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_C5CAD5));
                }
            }
        });
        sixEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the other boxes, there is no empty-text check here. Typing "4" stores
                // sixthDigit = "4" and sets "*", which re-enters this method. onComplete fires
                // only on a pass whose text reads "*", such as that nested one, with the digits
                // joined in box order; for example, "1","2","3","9","0","4" gives "123904".
                // dismiss() runs on every pass.
                if (!TextUtils.equals("*", s.toString().trim())) {
                    sixthDigit = s.toString().trim();
                    sixEdit.setText("*");
                }
                String password = firstDigit + secondDigit + thirdDigit + fourthDigit + fifthDigit + sixthDigit;
                if (pwdInputListener != null && TextUtils.equals("*", s.toString().trim())) {
                    pwdInputListener.onComplete(password);
                }
                dismiss();
            }
        });
        sixEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sixthLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_111A34));
                } else {
                    sixthLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_C5CAD5));
                }
            }
        });
        // Input starts at the first box, and the watchers then chain the keyboard forward one box
        // at a time.
        keyboardHelper.attachTo(firstEdit);
        keyboardHelper.showKeyboard();
    }

    /**
     * The editText argument is not used; the boxes' own text decides which one is cleared. For
     * example, with three boxes showing "*", the third is emptied, and its watcher skips the empty
     * text. Focus and the keyboard then return to that box, so the next key refills it, and
     * thirdDigit keeps its old value until then.
     */
    KeyboardHelper.OnDeleteListener keyboardListener = new KeyboardHelper.OnDeleteListener() {

        // Clears the last filled digit box (from the fifth backwards) and moves the input back to it
        @Override
        public void onDelete(EditText editText) {
            if (!TextUtils.isEmpty(fifthEdit.getText().toString().trim())) {
                fifthEdit.setText("");
                fifthEdit.requestFocus();
                keyboardHelper.attachTo(fifthEdit);
            } else if (!TextUtils.isEmpty(fouthEdit.getText().toString().trim())) {
                fouthEdit.setText("");
                fouthEdit.requestFocus();
                keyboardHelper.attachTo(fouthEdit);
            } else if (!TextUtils.isEmpty(thirdEdit.getText().toString().trim())) {
                thirdEdit.setText("");
                thirdEdit.requestFocus();
                keyboardHelper.attachTo(thirdEdit);
            } else if (!TextUtils.isEmpty(secondEdit.getText().toString().trim())) {
                secondEdit.setText("");
                secondEdit.requestFocus();
                keyboardHelper.attachTo(secondEdit);
            } else if (!TextUtils.isEmpty(firstEdit.getText().toString().trim())) {
                firstEdit.setText("");
                firstEdit.requestFocus();
                keyboardHelper.attachTo(firstEdit);
            }
        }
    };

    @OnClick({R.id.close_im, R.id.forget_pwd})
    public void onViewClicked(View view) {
        // Rapid repeated taps, as reported by ClickUtils.isFastClick(), are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // close_im reports onCancel before dismissing. forget_pwd starts IdentityCheckActivity
        // from context and leaves this dialog showing.
        switch (view.getId()) {
            case R.id.close_im:
                if (pwdInputListener != null) {
                    pwdInputListener.onCancel();
                }
                dismiss();
                break;
            case R.id.forget_pwd:
                Intent intent=new Intent(context, IdentityCheckActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Only one listener is held, and a later call replaces it. Passing null turns reporting off,
     * since every use checks for null.
     */
    public void setOnPwdInputListener(PwdInputListener pwdInputListener) {
        this.pwdInputListener = pwdInputListener;
    }

    /**
     * The custom keyboard is hidden when the dialog is dismissed, before the registered listener
     * runs. keyboardHelper is assigned only in initViews.
     */
    @Override
    public void setOnDismissListener(@Nullable final DialogInterface.OnDismissListener listener) {
        // The passed listener is wrapped rather than stored, so the wrapper is what the base
        // dialog keeps. A null listener still gets the keyboard hidden on dismiss.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                keyboardHelper.hideKeyboard();
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });
    }

    /**
     * onComplete receives the six stored characters joined in box order. onCancel is sent only
     * from the close icon.
     */
    public interface PwdInputListener {
        void onComplete(String passward);

        void onCancel();
    }
}
