/*
 * Plain mutable holder of forty String fields, each with one getter and one setter that read or
 * write it directly. Nothing is computed, parsed, validated or kept in step between fields, so an
 * object carries only what its creator set. Every other getter returns null. Amounts, dates, times
 * and ids are all kept as text exactly as given, so any arithmetic, sorting or formatting is left
 * to whoever reads them.
 */
package com.dralatro.apurvadigi.Model;

/**
 * One row shared by the app's lists: plans, recharge, BBPS and money-transfer history,
 * beneficiaries and wallet history. Each list fills only its own fields.
 */
public class ContactModel {

    /**
     * plan, description and validity are free text; a validity is stored as whatever string the
     * caller passed, not as a number of days.
     */
    private String plan;
    private String description;
    private String validity;
    /**
     * The eight recharge_ fields hold one record's values as separate strings. recharge_Date and
     * recharge_Time are kept apart, and nothing here joins them or orders records by them.
     */
    private String recharge_Mobile_No;
    private String recharge_Amount;
    private String recharge_Operator;
    private String recharge_Service_Type;
    private String recharge_Date;
    private String recharge_trans_id;
    private String recharge_Time;
    private String recharge_Status;
    /**
     * The bbps_ fields follow the same pattern. bbps_Bill_amount and bbps_Bill_due_date are text,
     * so comparing, summing or checking dates needs the caller to parse them first; a blank or
     * malformed value is stored as is.
     */
    private String bbps_K_number;
    private String bbps_Custmer_name;
    private String bbps_Bill_due_date;
    private String bbps_Bill_amount;
    private String bbps_Txn_id;
    private String bbps_Date;
    private String bbps_Time;
    private String bbps_Opeator;
    /**
     * The four ban_ fields carry a name, account number, bank name and IFSC code. None of them is
     * checked here for format, length or case.
     */
    private String ban_name;
    private String ban_account_number;
    private String ban_bank_name;
    private String ban_ifsc_code;
    /**
     * In the eleven money_ fields, money_Total_Amount is stored as given and is not derived from
     * money_Amount and money_TransferSurcharge. The three can therefore disagree if the values
     * passed in disagree.
     */
    private String money_Customer_Name;
    private String money_Beneficiary_Name;
    private String money_Beneficaly_Account_No;
    private String money_Lastupdate;
    private String money_Client_trans_id;
    private String money_Bank_trans_id;
    private String money_Amount;
    private String money_TransferSurcharge;
    private String money_Total_Amount;
    private String money_Time;
    private String money_status;
    /**
     * credit, debit and total are independent strings. total is not recomputed when setCredit or
     * setDebit runs, so a caller that changes one must set total itself.
     */
    private String credit;
    private String debit;
    private String total;
    private String narration;
    /**
     * The unprefixed date and time are separate from recharge_Date, bbps_Date, money_Lastupdate
     * and the other per-list times; setting one leaves the others untouched.
     */
    private String date;
    private String time;

    /**
     * Returns null until setPlan has been called, like every getter in this class.
     */
    public String getPlan() {
        return plan;
    }

    /**
     * Overwrites any earlier value, null included; no setter here checks or trims its argument.
     */
    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getRecharge_Mobile_No() {
        return recharge_Mobile_No;
    }

    public void setRecharge_Mobile_No(String recharge_Mobile_No) {
        this.recharge_Mobile_No = recharge_Mobile_No;
    }

    /**
     * Returned as text: "100" and "100.00" are different strings, so equals on two amounts
     * compares their spelling, not their value.
     */
    public String getRecharge_Amount() {
        return recharge_Amount;
    }

    public void setRecharge_Amount(String recharge_Amount) {
        this.recharge_Amount = recharge_Amount;
    }

    public String getRecharge_Operator() {
        return recharge_Operator;
    }

    public void setRecharge_Operator(String recharge_Operator) {
        this.recharge_Operator = recharge_Operator;
    }

    public String getRecharge_Service_Type() {
        return recharge_Service_Type;
    }

    public void setRecharge_Service_Type(String recharge_Service_Type) {
        this.recharge_Service_Type = recharge_Service_Type;
    }

    public String getRecharge_Date() {
        return recharge_Date;
    }

    public void setRecharge_Date(String recharge_Date) {
        this.recharge_Date = recharge_Date;
    }

    public String getRecharge_trans_id() {
        return recharge_trans_id;
    }

    public void setRecharge_trans_id(String recharge_trans_id) {
        this.recharge_trans_id = recharge_trans_id;
    }

    public String getRecharge_Time() {
        return recharge_Time;
    }

    public void setRecharge_Time(String recharge_Time) {
        this.recharge_Time = recharge_Time;
    }

    public String getRecharge_Status() {
        return recharge_Status;
    }

    public void setRecharge_Status(String recharge_Status) {
        this.recharge_Status = recharge_Status;
    }

    public String getBbps_K_number() {
        return bbps_K_number;
    }

    public void setBbps_K_number(String bbps_K_number) {
        this.bbps_K_number = bbps_K_number;
    }

    public String getBbps_Custmer_name() {
        return bbps_Custmer_name;
    }

    public void setBbps_Custmer_name(String bbps_Custmer_name) {
        this.bbps_Custmer_name = bbps_Custmer_name;
    }

    public String getBbps_Bill_due_date() {
        return bbps_Bill_due_date;
    }

    public void setBbps_Bill_due_date(String bbps_Bill_due_date) {
        this.bbps_Bill_due_date = bbps_Bill_due_date;
    }

    public String getBbps_Bill_amount() {
        return bbps_Bill_amount;
    }

    public void setBbps_Bill_amount(String bbps_Bill_amount) {
        this.bbps_Bill_amount = bbps_Bill_amount;
    }

    public String getBbps_Txn_id() {
        return bbps_Txn_id;
    }

    public void setBbps_Txn_id(String bbps_Txn_id) {
        this.bbps_Txn_id = bbps_Txn_id;
    }

    public String getBbps_Date() {
        return bbps_Date;
    }

    public void setBbps_Date(String bbps_Date) {
        this.bbps_Date = bbps_Date;
    }

    public String getBbps_Time() {
        return bbps_Time;
    }

    public void setBbps_Time(String bbps_Time) {
        this.bbps_Time = bbps_Time;
    }

    public String getBbps_Opeator() {
        return bbps_Opeator;
    }

    public void setBbps_Opeator(String bbps_Opeator) {
        this.bbps_Opeator = bbps_Opeator;
    }

    public String getBan_name() {
        return ban_name;
    }

    public void setBan_name(String ban_name) {
        this.ban_name = ban_name;
    }

    public String getBan_account_number() {
        return ban_account_number;
    }

    public void setBan_account_number(String ban_account_number) {
        this.ban_account_number = ban_account_number;
    }

    public String getBan_bank_name() {
        return ban_bank_name;
    }

    public void setBan_bank_name(String ban_bank_name) {
        this.ban_bank_name = ban_bank_name;
    }

    public String getBan_ifsc_code() {
        return ban_ifsc_code;
    }

    public void setBan_ifsc_code(String ban_ifsc_code) {
        this.ban_ifsc_code = ban_ifsc_code;
    }

    public String getMoney_Customer_Name() {
        return money_Customer_Name;
    }

    public void setMoney_Customer_Name(String money_Customer_Name) {
        this.money_Customer_Name = money_Customer_Name;
    }

    public String getMoney_Beneficiary_Name() {
        return money_Beneficiary_Name;
    }

    public void setMoney_Beneficiary_Name(String money_Beneficiary_Name) {
        this.money_Beneficiary_Name = money_Beneficiary_Name;
    }

    public String getMoney_Beneficaly_Account_No() {
        return money_Beneficaly_Account_No;
    }

    public void setMoney_Beneficaly_Account_No(String money_Beneficaly_Account_No) {
        this.money_Beneficaly_Account_No = money_Beneficaly_Account_No;
    }

    public String getMoney_Lastupdate() {
        return money_Lastupdate;
    }

    public void setMoney_Lastupdate(String money_Lastupdate) {
        this.money_Lastupdate = money_Lastupdate;
    }

    public String getMoney_Client_trans_id() {
        return money_Client_trans_id;
    }

    public void setMoney_Client_trans_id(String money_Client_trans_id) {
        this.money_Client_trans_id = money_Client_trans_id;
    }

    public String getMoney_Bank_trans_id() {
        return money_Bank_trans_id;
    }

    public void setMoney_Bank_trans_id(String money_Bank_trans_id) {
        this.money_Bank_trans_id = money_Bank_trans_id;
    }

    public String getMoney_Amount() {
        return money_Amount;
    }

    /**
     * Same string semantics as the recharge amount: an amount set to "250.5" reads back as
     * "250.5", with no rounding or padding to two decimals.
     */
    public void setMoney_Amount(String money_Amount) {
        this.money_Amount = money_Amount;
    }

    public String getMoney_TransferSurcharge() {
        return money_TransferSurcharge;
    }

    public void setMoney_TransferSurcharge(String money_TransferSurcharge) {
        this.money_TransferSurcharge = money_TransferSurcharge;
    }

    /**
     * Holds only what setMoney_Total_Amount stored. For example, after amount "1000" and surcharge
     * "10" are set, this still returns null unless the total was set too.
     */
    public String getMoney_Total_Amount() {
        return money_Total_Amount;
    }

    public void setMoney_Total_Amount(String money_Total_Amount) {
        this.money_Total_Amount = money_Total_Amount;
    }

    public String getMoney_Time() {
        return money_Time;
    }

    public void setMoney_Time(String money_Time) {
        this.money_Time = money_Time;
    }

    public String getMoney_status() {
        return money_status;
    }

    public void setMoney_status(String money_status) {
        this.money_status = money_status;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    /**
     * Not a running balance: the value is whatever string the last setTotal call passed.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
