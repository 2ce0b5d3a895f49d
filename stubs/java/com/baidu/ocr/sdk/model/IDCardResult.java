/*
 * Stand-in for the Baidu OCR SDK's IDCardResult (the recognition service can't be had): plain
 * data, made by the OCR stand-in from what it is told the card shows.
 */
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private Word name;
    private Word idNumber;
    private Word expiryDate;

    public IDCardResult(Word name, Word idNumber, Word expiryDate) {
        this.name = name;
        this.idNumber = idNumber;
        this.expiryDate = expiryDate;
    }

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
