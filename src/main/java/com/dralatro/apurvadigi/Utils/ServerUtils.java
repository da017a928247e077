/*
 * Central list of server endpoints kept as string constants. Most entries are page names ending in
 * '?' with no host, so each relies on being joined to a base before query parameters follow. The
 * rest are complete addresses, and some of them already carry a tokenkey parameter. The one method
 * builds its address from GlobalVariable each time it is called rather than holding a constant.
 */
package com.dralatro.apurvadigi.Utils;

import com.dralatro.apurvadigi.Helper.GlobalVariable;

public class ServerUtils {

    /**
     * Ends in '/', so a page name such as Loginapi_URL can follow it directly with no separator
     * added.
     */
    public static final String Base_url_Api = "https://portal.example/api/";
    public static final String Registration_URL = "registration.aspx?";
    public static final String Deviceinfo_Send_URL = "deviceinfo.aspx?";
    public static final String Download_apk_URL = "https://app.gateway.example/apkupload/app.apk";
    public static final String Loginapi_URL = "Loginapi.aspx?";
    public static final String Forgetpassword_URL = "Forgetpassword.aspx?";
    public static final String Otpcheck_URL = "Otpcheck.aspx?";
    public static final String Newpassword_URL = "Newpassword.aspx?";
    public static final String Moneybannerapi_URL = "moneybannerapi.aspx?";
    public static final String mobile_number_verify_URL = "Mobileverifyapi.aspx?";
    public static final String Profile_URL = "profile.aspx?";

    public static final String State_list_URL = "statebind.aspx?";
    public static final String City_list_URL = "citybind.aspx?";

    /**
     * Complete addresses already ending in '?', so parameters are appended straight onto them.
     */
    public static final String Base_url_design = "https://app.gateway.example/designapi.aspx?";
    public static final String Base_url_design_service_Api = "https://app.gateway.example/servicesapi.aspx?";


    public static final String MemberRegister_URL = "moneyregistration.aspx?";
    public static final String customer_detail_URL = "moneytranfer.aspx?";
    public static final String addBeneficiary_URL = "addbanificially.aspx?";


    public static final String accountVerification_URL = "moneyaccountveri.aspx?";
    public static final String MoneyTransfer_URL = "amounttransfer.aspx?";
    public static final String moneyotpcheck_URL = "moneyotpcheck.aspx?";

    /**
     * Each carries its token in the query already. The first two end right after the token, so any
     * extra parameter needs a leading '&'. getIFSCDetail_URL ends in '&' and takes the next
     * name=value directly.
     */
    public static final String GetBankList_URL = "https://www.gateway.example/HMESevaMoneyTransfer/GetBankList?tokenkey=YOUR_TOKEN_KEY";
    public static final String GetStatesList_URL = "https://www.gateway.example/HMESevaMoneyTransfer/GetStatesList?tokenkey=YOUR_TOKEN_KEY";
    public static final String getIFSCDetail_URL = "https://apis.vendor.example/IFSCVerify/GetIFSCVerifyRequest?tokenkey=YOUR_TOKEN_KEY&";

    public static final String walletamount_URL = "walletamount.aspx?";
    public static final String rechargehistory_URL = "rechargehistory.aspx?";
    public static final String moneyTransferhistory_URL = "moneyhistoryapi.aspx?";
    public static final String wallethistory_URL = "wallethistory.aspx?";
    public static final String recharge_URL = "recharge.aspx?";
    public static final String SendLocation_URL = "location.aspx?";
    public static final String qr_code_URL = "qrcode.aspx?";
    public static final String bbpsrequest_URL = "bbpsrequest.aspx?";
    public static final String bbpsapihistory_URL = "bbpsapihistory.aspx?";
    public static final String bbpsbillpay_URL = "bbpsbillpay.aspx?";

    /**
     * Both end in '&' after their token, so the caller appends the next parameter without a
     * separator.
     */
    public static final String OperatorInformation_URL = "https://www.operator-api.example/Operator/OperatorInformation?tokenkey=YOUR_OPERATOR_TOKEN_KEY&";
    public static final String PlanDetails_URL = "https://www.operator-api.example/Operator/RechargePlanDetails?tokenkey=YOUR_PLAN_TOKEN_KEY&";

    /** Built when the request is sent, for the member signed in then. */
    public static String aeps_agent_detail_URL() {
        // A field holding null is inserted as the text "null", and no value is encoded. Example:
        // token_key "T", phone "99" and id "5" give
        // "…/AgentFetchData?tokenkey=T&agent_mobile=99&agent_id=5".
        return "https://www.gateway.example/HMESEVAAEPS/AgentFetchData?"+"tokenkey="+ GlobalVariable.token_key+"&agent_mobile="+ GlobalVariable.phone+"&agent_id="+GlobalVariable.id+"";
    }



}
