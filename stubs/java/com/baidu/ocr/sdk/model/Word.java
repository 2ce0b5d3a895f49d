/*
 * Stand-in for the Baidu OCR SDK's recognised word (the recognition service can't be had): plain
 * data; its text is also its string form.
 */
package com.baidu.ocr.sdk.model;

public class Word {

    private final String words;

    public Word(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }

    @Override
    public String toString() {
        return words;
    }
}
