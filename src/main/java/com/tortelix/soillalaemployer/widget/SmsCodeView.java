/*
 * A six-slot display for an SMS verification code whose content changes only through appendDigit,
 * appendMaskedDigit and deleteDigit. Layout sms_code is inflated into this view and ButterKnife
 * binds its six TextViews. Appends fill the first empty slot and deletion clears the last filled
 * one; after each change the six texts are joined and passed to the listener. Bindings are dropped
 * on detach and restored on attach, and the three edit methods return early while they are absent.
 */
package com.tortelix.soillalaemployer.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortelix.soillalaemployer.R;

public class SmsCodeView extends LinearLayout {

    @BindView(R.id.first_edit)
    TextView firstEdit;
    @BindView(R.id.second_edit)
    TextView secondEdit;
    @BindView(R.id.third_edit)
    TextView thirdEdit;
    @BindView(R.id.fouth_edit)
    TextView fouthEdit;
    @BindView(R.id.fifth_edit)
    TextView fifthEdit;
    @BindView(R.id.sixth_edit)
    TextView sixthEdit;

    /**
     * Single listener, replaced by each setTextContentChange call; with none set, edits still
     * happen but are not reported.
     */
    private OnCodeChangeListener textChangeListener;

    public SmsCodeView(Context context) {
        super(context);
        initView();
    }
    View rootView;
    Unbinder unbinder;


    public SmsCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // With attachToRoot true, inflate returns this view itself, so binding rootView binds this
        // view's own fields.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.sms_code, this, true);
        unbinder =  ButterKnife.bind(rootView);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds after a detach cleared the bindings; on the first attach unbinder is already set
        // from initView, so nothing happens.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(rootView);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unbind throws if called twice, so unbinder is nulled right after it; the TextView fields
        // are then null and the edit methods do nothing.
        if(unbinder!=null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    /*追加显示内容*/
    public void appendDigit(String value) {
        // Checking firstEdit alone is enough because unbind clears all six fields together.
        if (firstEdit == null) {
            return;
        }
        // Whitespace-only text counts as empty after trim. With all six slots filled the value is
        // dropped, but the listener still receives the unchanged code.
        if (TextUtils.isEmpty(firstEdit.getText().toString().trim())) {
            firstEdit.setText(value);
        } else if (TextUtils.isEmpty(secondEdit.getText().toString().trim())) {
            secondEdit.setText(value);
        } else if (TextUtils.isEmpty(thirdEdit.getText().toString().trim())) {
            thirdEdit.setText(value);
        } else if (TextUtils.isEmpty(fouthEdit.getText().toString().trim())) {
            fouthEdit.setText(value);
        } else if (TextUtils.isEmpty(fifthEdit.getText().toString().trim())) {
            fifthEdit.setText(value);
        } else if (TextUtils.isEmpty(sixthEdit.getText().toString().trim())) {
            sixthEdit.setText(value);
        }
        notifyCodeChanged();
    }

    /*以密码形式追加显示内容*/
    public void appendMaskedDigit(String value) {
        if (firstEdit == null) {
            return;
        }
        // Every call switches all six slots to a numeric password input type, then fills the first
        // empty one as appendDigit does.
        firstEdit.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD|InputType.TYPE_CLASS_NUMBER);
        secondEdit.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD|InputType.TYPE_CLASS_NUMBER);
        thirdEdit.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD|InputType.TYPE_CLASS_NUMBER);
        fouthEdit.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD|InputType.TYPE_CLASS_NUMBER);
        fifthEdit.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD|InputType.TYPE_CLASS_NUMBER);
        sixthEdit.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD|InputType.TYPE_CLASS_NUMBER);
        if (TextUtils.isEmpty(firstEdit.getText().toString().trim())) {
            firstEdit.setText(value);
        } else if (TextUtils.isEmpty(secondEdit.getText().toString().trim())) {
            secondEdit.setText(value);
        } else if (TextUtils.isEmpty(thirdEdit.getText().toString().trim())) {
            thirdEdit.setText(value);
        } else if (TextUtils.isEmpty(fouthEdit.getText().toString().trim())) {
            fouthEdit.setText(value);
        } else if (TextUtils.isEmpty(fifthEdit.getText().toString().trim())) {
            fifthEdit.setText(value);
        } else if (TextUtils.isEmpty(sixthEdit.getText().toString().trim())) {
            sixthEdit.setText(value);
        }
        notifyCodeChanged();
    }

    /*删除显示内容*/
    public void deleteDigit() {
        if (firstEdit == null) {
            return;
        }
        // Clears from the sixth slot backwards, so each call removes the most recently filled
        // digit; with every slot empty nothing changes, but the listener is still called.
        if (!TextUtils.isEmpty(sixthEdit.getText().toString().trim())) {
            sixthEdit.setText("");
        } else if (!TextUtils.isEmpty(fifthEdit.getText().toString().trim())) {
            fifthEdit.setText("");
        } else if (!TextUtils.isEmpty(fouthEdit.getText().toString().trim())) {
            fouthEdit.setText("");
        } else if (!TextUtils.isEmpty(thirdEdit.getText().toString().trim())) {
            thirdEdit.setText("");
        } else if (!TextUtils.isEmpty(secondEdit.getText().toString().trim())) {
            secondEdit.setText("");
        } else if (!TextUtils.isEmpty(firstEdit.getText().toString().trim())) {
            firstEdit.setText("");
        }
        notifyCodeChanged();
    }

    public void setTextContentChange(OnCodeChangeListener listener) {
        this.textChangeListener = listener;

    }

    private void notifyCodeChanged() {
        // Joins the six texts in order without separators, so with three slots filled the listener
        // receives a three-character string; empty slots add nothing.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(firstEdit.getText())
                .append(secondEdit.getText())
                .append(thirdEdit.getText())
                .append(fouthEdit.getText())
                .append(fifthEdit.getText())
                .append(sixthEdit.getText());
        if (null != textChangeListener) {
            textChangeListener.onCodeChanged(stringBuilder.toString());
        }

    }

    /**
     * Receives the joined code after every append or delete, including those that change nothing.
     */
    public interface OnCodeChangeListener {

        void onCodeChanged(String codeContent);
    }

}
