/*
 * Read-only record of one wallet ledger row: transaction ID, date, details, amount, balance and
 * mode. All values are strings set once by the constructor. Nothing is parsed, so amount and
 * balance have to be converted before any arithmetic.
 */
package com.dralatro.apurvadigi.Model;

public class Wallet_List {

    private String txID;
    private String date;
    private String details;
    private String amount;
    private String balance;
    private String mode;

    /**
     * Every parameter is a String, so arguments passed in the wrong order are not caught at
     * compile time.
     */
    public Wallet_List(String txID, String date, String details, String amount, String balance, String mode) {
        this.txID = txID;
        this.date = date;
        this.details = details;
        this.amount = amount;
        this.balance = balance;
        this.mode = mode;
    }

    public String getTxID() {
        return txID;
    }

    public String getDate() {
        return date;
    }

    public String getDetails() {
        return details;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getMode() {
        return mode;
    }

}
