// Stand-in for the PswText password box view, written from this app's callers: a row of boxes
// that takes digits from the soft keyboard and draws a dot per entered character.
// setPswLength = number of boxes, setPswColor = dot colour, setInputCallBack(InputCallBack) is
// told the text after each change, getPsw() = the text, clearPsw() = clear it, hideKeyboard() =
// hide the keyboard.
package rokudol.com.pswtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

public class PswText extends View {

    private final StringBuilder psw = new StringBuilder();
    private int pswLength = 6;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCallBack inputCallBack;

    public PswText(Context context) {
        this(context, null);
    }

    /**
     * Custom XML attributes are not read, so the box count and colours come only from the field
     * defaults and the setters. The library's view can also take them from layout attributes.
     */
    public PswText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        dotPaint.setColor(0xFF000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFFCCCCCC);
        borderPaint.setStrokeWidth(dp(1));
    }

    public void setPswLength(int pswLength) {
        this.pswLength = pswLength;
        if (psw.length() > pswLength) {
            psw.setLength(pswLength);
        }
        invalidate();
    }

    public void setPswColor(int color) {
        dotPaint.setColor(color);
        invalidate();
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    public String getPsw() {
        return psw.toString();
    }

    /** Clears the entered text. */
    public void clearPsw() {
        psw.setLength(0);
        changed();
    }

    /** Hides the soft keyboard. */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private void changed() {
        invalidate();
        if (inputCallBack != null) {
            inputCallBack.onInputChange(psw.toString());
        }
    }

    private void append(CharSequence text) {
        for (int k = 0; k < text.length() && psw.length() < pswLength; k++) {
            char c = text.charAt(k);
            if (Character.isDigit(c)) {
                psw.append(c);
            }
        }
        changed();
    }

    private void deleteLast() {
        if (psw.length() > 0) {
            psw.setLength(psw.length() - 1);
            changed();
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                append(text);
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                deleteLast();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteLast();
            return true;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            append(String.valueOf((char) ('0' + keyCode - KeyEvent.KEYCODE_0)));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, 0);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int box = pswLength > 0 ? width / pswLength : width;
        setMeasuredDimension(width, resolveSize(box, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pswLength <= 0) {
            return;
        }
        float box = getWidth() / (float) pswLength;
        float inset = borderPaint.getStrokeWidth() / 2;
        for (int k = 0; k < pswLength; k++) {
            canvas.drawRect(k * box + inset, inset, (k + 1) * box - inset, getHeight() - inset, borderPaint);
            if (k < psw.length()) {
                canvas.drawCircle(k * box + box / 2, getHeight() / 2f, Math.min(box, getHeight()) / 8, dotPaint);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Told the entered text after each change. */
    public interface InputCallBack {
        void onInputChange(String psw);
    }
}
