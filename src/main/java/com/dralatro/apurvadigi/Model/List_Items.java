/*
 * Read-only record of one transaction row, filled once by the constructor and exposed through
 * getters. Every value, including amount and date, stays the string exactly as passed in. Nothing
 * is parsed or validated, so a caller must convert amount before doing arithmetic with it.
 */
package com.dralatro.apurvadigi.Model;

public class List_Items {

    private String txID;
    private String number;
    private String operator;
    private String date;
    private String amount;
    private String status;
    private String servc;
    private String oprtref;



    /**
     * Arguments are stored in the order they are given. Every parameter is a String, so passing
     * two of them in swapped positions still compiles without error.
     */
    public List_Items(String txID, String number, String operator, String date, String amount, String status, String servc, String oprtref) {
        this.txID = txID;
        this.number = number;
        this.operator = operator;
        this.date = date;
        this.amount = amount;
        this.status = status;
        this.servc = servc;
        this.oprtref = oprtref;

    }

    public String getTxID() {
        return txID;
    }

    public String getNumber() {
        return number;
    }

    public String getOperator() {
        return operator;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getServc() {
        return servc;
    }

    public String getOprtref() {
        return oprtref;
    }

}
