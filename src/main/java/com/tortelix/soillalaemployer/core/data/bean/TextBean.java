/*
 * Mutable option holder: every field has a getter and setter. A new instance starts with null
 * text, value 0 and check false.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 筛选弹窗里的一个选项（文字、取值、是否选中）
 */
public class TextBean {

    private String text;
    private int value;
    private boolean check;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
