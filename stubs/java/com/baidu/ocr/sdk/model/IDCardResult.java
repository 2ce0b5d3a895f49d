/*
 * Stand-in for the Baidu OCR SDK's IDCardResult (the recognition service can't be had): plain
 * data. The stand-in never recognises a card, so it makes none.
 */
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private Word name;
    private Word idNumber;
    private Word expiryDate;

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    @Override
    public String toString() {
        return "IDCardResult{name=" + name + ", idNumber=" + idNumber + ", expiryDate=" + expiryDate + "}";
    }
}
