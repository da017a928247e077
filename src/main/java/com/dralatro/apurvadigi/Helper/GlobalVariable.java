/*
 * Holds app-wide state in public static fields that any class can read or overwrite, and offers a
 * few static helpers for user feedback and connectivity. Most fields are strings describing
 * per-screen template looks and labels (colors, texts, icons, status values). Alongside them sit
 * session values such as token, user details and wallet figures, plus permission flags. The
 * helpers show an Alerter banner, build one of three FancyAlertDialog variants into the shared
 * pdialog field, or report whether a connected network exists. Values last only while the process
 * keeps this class loaded.
 */
package com.dralatro.apurvadigi.Helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;
import com.shashank.sony.fancydialoglib.Icon;
import com.dralatro.apurvadigi.R;
import com.tapadoo.alerter.Alerter;

/**
 * Acts purely as a static holder with no instance fields, so callers use the class name directly
 * and every write is seen by every reader in the same process.
 */
public class GlobalVariable {

    /**
     * Starts as an empty string, so code that reads it before it is assigned gets "" rather than
     * null; a test for a missing value should check isEmpty, not null.
     */
    public static String token_key = "";
    public static boolean isSearchAlive = false;
    /**
     * Preset to "2" rather than empty, so anything that reads it sees that value unless other code
     * replaces it.
     */
    public static String client_id = "2";
    /**
     * Has no initializer, so unlike most string fields here it is null until assigned; calling a
     * String method on it before then throws NullPointerException.
     */
    public static String aap_version;
    public static String circle_code = "";
    public static String Trans_id = "";
    public static String mt_number = "";
    public static String mt_customer_name = "";
    /**
     * Starts false; no method in this class changes it, so it reflects only what other code last
     * wrote.
     */
    public static boolean isLogout = false;
    /**
     * Receives the dialog built by each of the three Awesome*Dialog methods; each call overwrites
     * the previous reference, so only the latest dialog stays reachable through this field. Being
     * package-private, it is visible to other classes in the Helper package.
     */
    static FancyAlertDialog pdialog;
    static Dialog dialog;
    /**
     * Left null until assigned, whereas amount just below starts as "".
     */
    public static String wallet_balance;
public static String amount = "";
/**
 * The user detail fields from email through tpass have no initializer and read as null until set,
 * which differs from the "" default used by the template fields.
 */
public static String email;
    public static String name;
    public static String phone;
    public static String id;
    public static String tpass;
    /**
     * Defaults to "1", so readers see that value until another is assigned.
     */
    public static String template_type = "1";
    public static String wallet;



    // Login Screen Template Variables

    public static String login_headtext = "";
    /**
     * Login template values stay "" until filled; Color.parseColor throws an exception on an empty
     * string, so a reader must check for empty before parsing any color field in this class.
     */
    public static String login_headertextcolor = "";
    public static String login_contexttext = "";
    public static String login_bgcolor = "";
    public static String login_contexttextcolor = "";
    public static String login_buttonbgcolor = "";
    /**
     * The two forget-password entries use the prefix logni_, not login_, so search for both
     * prefixes when tracing the login screen's fields.
     */
    public static String logni_forgetpasstxt = "";
    public static String logni_forgetpasscolor = "";
// Splash Screen Template Variables

    public static String splash_img = "";
    /**
     * Splash values, like every template group, are plain strings; a color here must be parsed and
     * an image value interpreted by the screen that reads it.
     */
    public static String splash_bgcolor = "";
    public static String splash_main_status = "";

    // Dashboard Template Variables

    public static String Deshboard_Header_Type = "";
    /**
     * Dashboard fields mix three prefixes, Deshboard_, Desboard_ and Desboardmain_, which must be
     * matched exactly when reading or writing them.
     */
    public static String Desboard_headcolor = "";
    public static String Desboard_main_status = "";
    public static String Deshboard_headtxtcolor = "";
    public static String Desboardmain_bgcolor = "";
    public static String Desboardmain_categorytextcolor = "";
    public static String Desboardmain_iconbgcolor = "";
    public static String Desboardmain_icontextcolor = "";
    public static String Desboardmain_iconbordercolor = "";

    // Shortcut Menu
    public static String Shortcut_bgtopcolor = "";
    /**
     * The shortcut background is split into top, middle and bottom colors; each is an independent
     * field defaulting to "".
     */
    public static String Shortcut_bgmiddlecolor = "";
    public static String Shortcut_bgbottomcolor = "";
    public static String Shortcut_iconbgcolor = "";
    public static String Shortcut_icontxtcolor = "";

    // Recharge Screen
    public static String Recharge_mainbg1 = "";
    /**
     * Each service group keeps background entries, a status, header-bottom text and color, and
     * button values; the same layout repeats for Datacard, DTH, Broadband and the other groups
     * below.
     */
    public static String Recharge_mainbg2 = "";
    public static String Recharge_main_status = "";
    public static String Recharge_status = "";

    /**
     * The three *_Head fields stand apart from the Recharge_ prefix; the first is spelled
     * Recharhge_Head.
     */
    public static String Recharhge_Head = "";
    public static String Recharge_headerbottomtxt = "";
    public static String Recharge_headerbottomtxtcolor = "";
    public static String Travel_Head = "";
    public static String Utility_Head = "";


    /**
     * Submit and button variants each come in prepaid and postpaid forms with background, text and
     * text color, giving twelve parallel strings.
     */
    public static String Recharge_Submit_prepaidbgcolor = "";
    public static String Recharge_Submit_prepaidtxt = "";
    public static String Recharge_Submit_prepaidtxtcolor = "";
    public static String Recharge_Submit_postpaidbgcolor = "";
    public static String Recharge_Submit_postpaidtxt = "";
    public static String Recharge_Submit_postpaidtxtcolor = "";
    public static String Recharge_button_prepaidbgcolor = "";
    public static String Recharge_button_prepaidtxt = "";
    public static String Recharge_button_prepaidtxtcolor = "";
    public static String Recharge_button_postpaidbgcolor = "";
    public static String  Recharge_button_postpaidtxt = "";
    public static String Recharge_button_postpaidtxtcolor = "";


    /**
     * These check* values are strings, not booleans, so any yes/no meaning they carry has to be
     * compared as text.
     */
    public static String checkrecharge = "";
    public static String checktravel = "";
    public static String checkutility = "";
    /**
     * The four permission flags start false and no method here sets them or refreshes them from
     * the system; they turn true only when other code writes them.
     */
    public static boolean storagePermit = false;
    public static boolean cameraPermit = false;
    public static boolean phonePermit = false;
    public static boolean contactPermit = false;


    // Datacard
    public static String Datacard_mainbg1 = "";
    /**
     * Datacard mirrors the Recharge group field for field, adding Datacard_Status and
     * Datacard_Icon.
     */
    public static String Datacard_mainbg2 = "";
    public static String Datacard_main_status = "";
    public static String Datacard_headerbottomtxt = "";
    public static String Datacard_headerbottomtxtcolor = "";
    public static String Datacard_Status = "";
    public static String Datacard_Icon = "";

    /**
     * Same twelve prepaid/postpaid submit and button strings as the Recharge group, under the
     * Datacard_ prefix.
     */
    public static String Datacard_Submit_prepaidbgcolor = "";
    public static String Datacard_Submit_prepaidtxt = "";
    public static String Datacard_Submit_prepaidtxtcolor = "";
    public static String Datacard_Submit_postpaidbgcolor = "";
    public static String Datacard_Submit_postpaidtxt = "";
    public static String Datacard_Submit_postpaidtxtcolor = "";
    public static String Datacard_button_prepaidbgcolor = "";
    public static String Datacard_button_prepaidtxt = "";
    public static String Datacard_button_prepaidtxtcolor = "";
    public static String Datacard_button_postpaidbgcolor = "";
    public static String Datacard_button_postpaidtxt = "";
    public static String Datacard_button_postpaidtxtcolor = "";


    // Registration Template Variable
    public static String Registration_main_status = "";
    /**
     * Registration stores paired text and color entries for the header and for the personal,
     * contact and login info sections, plus button text, button color and background.
     */
    public static String Registration_ButtonText_Color = "";
    public static String Registration_Button_Color = "";
    public static String Registration_Button_Text = "";
    public static String Registration_Background_Color = "";
    public static String Registration_Header_Text = "";
    public static String Registration_Header_Color = "";
    public static String Registration_Personal_Info_Text = "";
    public static String Registration_Personal_Info_Text_Color = "";
    public static String Registration_Contact_Info_Text = "";
    public static String Registration_Contact_Info_Text_Color = "";
    public static String Registration_Login_Info_Text = "";
    public static String Registration_Login_Info_Text_Color = "";


    // DTH
    public static String Dth_bgcolor1 = "";
    /**
     * DTH keeps two background colors, a status, header-bottom text and color, submit button text,
     * background and text color, an icon and a main status; Broadband, Credit Card, Electricity,
     * Gas, Landline and others repeat this shape.
     */
    public static String Dth_bgcolor2 = "";
    public static String Dth_status = "";
    public static String Dth_headbottom_txt = "";
    public static String Dth_headbottom_txtcolor = "";
    public static String Dth_submitbutton_txt = "";
    public static String Dth_submitbutton_txtbgcolor = "";
    public static String Dth_submitbutton_txtcolor = "";
    public static String DTH_Icon = "";
    /**
     * Dth_status and Dth_main_status are separate fields; writing one leaves the other unchanged.
     */
    public static String Dth_main_status = "";


    // Utility Bill
    public static String grid_type = "";
    /**
     * grid_type and operator_code sit under the Utility Bill heading but carry no prefix, so any
     * screen reading them shares the same values.
     */
    public static String operator_code = "";

    // Broadband
    public static String Broadband_bgcolor1 = "";
    /**
     * Broadband follows the DTH shape exactly under the Broadband_ prefix.
     */
    public static String Broadband_bgcolor2 = "";
    public static String Broadband_status = "";
    public static String Broadband_headbottom_txt = "";
    public static String Broadband_headbottom_txtcolor = "";
    public static String Broadband_submitbutton_txt = "";
    public static String Broadband_submitbutton_txtbgcolor = "";
    public static String Broadband_submitbutton_txtcolor = "";
    public static String Broadband_Icon = "";
    public static String Broadband_main_status = "";


    // Challan
    public static String Challan_Icon = "";
    /**
     * Challan uses Challan_main_bg1/2 and a single button text, text color and background, rather
     * than the submitbutton_ naming used by DTH.
     */
    public static String Challan_Status = "";
    public static String Challan_main_bg1 = "";
    public static String Challan_main_bg2 = "";
    public static String Challan_main_status = "";
    public static String Challan_header_bottom_text = "";
    public static String Challan_header_bottom_text_color = "";
    public static String Challan_button_text = "";
    public static String Challan_button_text_color = "";
    public static String Challan_button_bg_color = "";


    // Credit Card

    public static String Credit_bgcolor1 = "";
    /**
     * Credit card fields mix prefixes: the status and icon use Creditcard_, the rest Credit_.
     */
    public static String Credit_bgcolor2 = "";
    public static String Creditcard_status = "";
    public static String Credit_headbottom_txt = "";
    public static String Credit_headbottom_txtcolor = "";
    public static String Credit_submitbutton_txt = "";
    public static String Credit_submitbutton_txtbgcolor = "";
    public static String Credit_submitbutton_txtcolor = "";
    public static String Creditcard_Icon = "";
    public static String Credit_main_status = "";


    // Electricity
    public static String Electricity_bgcolor1 = "";
    /**
     * Electricity repeats the DTH shape; its status field is Electricity_Status with a capital S.
     */
    public static String Electricity_bgcolor2 = "";
    public static String Electricity_Status = "";
    public static String Electricity_headbottom_txt = "";
    public static String Electricity_headbottom_txtcolor = "";
    public static String Electricity_submitbutton_txt = "";
    public static String Electricity_submitbutton_txtbgcolor = "";
    public static String Electricity_submitbutton_txtcolor = "";
    public static String Electricity_Icon = "";
    public static String Electricity_main_status = "";


    // Gas

    public static String Gas_bgcolor1 = "";
    /**
     * Gas repeats the DTH shape under the Gas_ prefix.
     */
    public static String Gas_bgcolor2 = "";
    public static String Gas_status = "";
    public static String Gas_headbottom_txt = "";
    public static String Gas_headbottom_txtcolor = "";
    public static String Gas_submitbutton_txt = "";
    public static String Gas_submitbutton_txtbgcolor = "";
    public static String Gas_submitbutton_txtcolor = "";
    public static String Gas_Icon = "";
    public static String Gas_main_status = "";


    // Google Play

    public static String Googleplay_bgcolor1 = "";
    /**
     * Google Play adds Googleplay_txtinfo and its color to the DTH shape.
     */
    public static String Googleplay_bgcolor2 = "";
    public static String Googleplay_Status = "";
    public static String Googleplay_headbottom_txt = "";
    public static String Googleplay_headbottom_txtcolor = "";
    public static String Googleplay_submitbutton_txt = "";
    public static String Googleplay_submitbutton_txtbgcolor = "";
    public static String Googleplay_submitbutton_txtcolor = "";
    public static String Googleplay_txtinfo = "";
    public static String Googleplay_txtinfocolor = "";
    public static String Googleplay_Icon = "";
    public static String Googleplay_main_status = "";


    // Grocery
    public static String Grocery_Status = "";
    /**
     * Grocery carries only a status and an icon, with no background or button values.
     */
    public static String Grocery_Icon = "";

    // About Us
    public static String App_name = "";
    /**
     * App_name sits under About Us but has no group prefix; the rest hold two backgrounds,
     * header-bottom text and color, details text and color, and an image.
     */
    public static String About_Us_main_status = "";
    public static String About_Us_mainbg_1 = "";
    public static String About_Us_mainbg_2 = "";
    public static String About_Us_header_bottom_text = "";
    public static String About_Us_header_bottom_text_color = "";
    public static String About_Us_details_text = "";
    public static String About_Us_details_text_color = "";
    public static String About_Us_image = "";


    // Help

    public static String Help_main_status = "";
    /**
     * Help has a single background and three contact rows (call, mail, visit), each with text,
     * text color and background color, plus a submit button.
     */
    public static String Help_mainbg = "";
    public static String Help_header_bottom_text = "";
    public static String Help_header_bottom_text_color = "";
    public static String Help_call_text = "";
    public static String Help_call_text_color = "";
    public static String Help_mail_text = "";
    public static String Help_mail_text_color = "";
    public static String Help_visit_text = "";
    public static String Help_visit_text_color = "";
    public static String Help_call_text_bg_color = "";
    public static String Help_mail_text_bg_color = "";
    public static String Help_visit_text_bg_color = "";
    public static String Help_submitbutton_txt = "";
    public static String Help_submitbutton_txtcolor = "";
    public static String Help_submitbutton_bgcolor = "";

    // Change Password

    public static String change_main_status = "";
    /**
     * Change-password values use the lowercase change_ and change_password_ prefixes.
     */
    public static String change_password_mainbg = "";
    public static String change_password_header_bottom_text = "";
    public static String change_password_header_bottom_text_color = "";
    public static String change_password_submitbutton_txt = "";
    public static String change_password_submitbutton_txtcolor = "";
    public static String change_password_submitbutton_bgcolor = "";

    // Forget Password

    public static String Forget_bgcolor = "";
    /**
     * Forget-password keeps background, header, content and button values, each text paired with a
     * color.
     */
    public static String Forget_headertxtcolor = "";
    public static String Forget_headertxt = "";
    public static String Forget_txtcontentcolor = "";
    public static String Forget_txtcontent = "";
    public static String Forget_buttontxtcolor = "";
    public static String Forget_buttonbgcolor = "";
    public static String Forget_buttontxt = "";

    // Landline

    public static String Ladline_bgcolor1 = "";
    /**
     * Landline fields use Ladline_ for most entries and Landline_ for the status and icon.
     */
    public static String Ladline_bgcolor2 = "";
    public static String Landline_Status = "";
    public static String Ladline_headbottom_txt = "";
    public static String Ladline_headbottom_txtcolor = "";
    public static String Ladline_submitbutton_txt = "";
    public static String Ladline_submitbutton_txtbgcolor = "";
    public static String Ladline_submitbutton_txtcolor = "";
    public static String Landline_Icon = "";
    public static String Ladline_main_status = "";


    // Train Search

    public static String Train_status = "";
    /**
     * Train holds paired select/deselect colors and three sections (book ticket, check PNR, train
     * status), each with header text, background, and button text, text color and background.
     */
    public static String Train_main_bg1 = "";
    public static String Train_main_status = "";
    public static String Train_select_text_color = "";
    public static String Train_select_bg_color = "";
    public static String Train_deselect_text_color = "";
    public static String Train_deselect_bg_color = "";
    public static String Train_book_ticket_header_text = "";
    public static String Train_book_ticket_bg = "";
    public static String Train_book_ticket_button_text = "";
    public static String Train_book_ticket_button_text_color = "";
    public static String Train_book_ticket_button_bg_color = "";
    public static String Train_check_pnr_header_text = "";
    public static String Train_check_pnr_bg = "";
    public static String Train_check_pnr_button_text = "";
    public static String Train_check_pnr_button_text_color = "";
    public static String Train_check_pnr_button_bg_color = "";
    public static String Train_train_status_header_text = "";
    public static String Train_train_status_bg = "";
    public static String Train_train_status_button_text = "";
    public static String Train_train_status_button_text_color = "";
    public static String Train_train_status_button_bg_color = "";

    public static String Train_Icon = "";


    // Shape

    public static String Shape_main_status = "";
    /**
     * Shape widths are strings, so a numeric width must be parsed before use; Integer.parseInt on
     * the default "" throws NumberFormatException, so the unset case needs handling.
     */
    public static String Shape_Travel_status = "";
    public static String Shape_Travel_width = "";
    public static String Shape_Travel_color = "";
    public static String Shape_Utility_status = "";
    public static String Shape_Utility_width = "";
    public static String Shape_Utility_color = "";
    public static String Shape_Recharge_status = "";
    public static String Shape_Recharge_width = "";
    public static String Shape_Recharge_color = "";

    // Navigation Menu

    public static String Navigation_View_main_status = "";
    /**
     * Navigation menu colors cover header name and email text, item text and background, two
     * divider colors and one main background.
     */
    public static String Navigation_View_name_textColor = "";
    public static String Navigation_View_email_textColor = "";
    public static String Navigation_View_item_textcolor = "";
    public static String Navigation_View_horizontal_divider_color = "";
    public static String Navigation_View_vertical_divider_color = "";
    public static String Navigation_View_item_bgcolor = "";
    public static String Navigation_View_mainbg_1 = "";


    // Shortcut Menu Icon
    public static String Shortcut_icon_color = "";
    /**
     * The icon color and its status are stored as two independent strings.
     */
    public static String Shortcut_icon_color_status = "";

    //Grid Type
    public static String Deshboard_Icon_color = "";
    public static String Deshboard_Icon_color_status = "";
    public static String Background_Ripple_Effect_Color = "";


    // Verify Screen
    public static String Verify_HeaderTxt = "";
    /**
     * The verify screen holds header, welcome, footer and other text, each with its color, plus a
     * background color and a background image entry.
     */
    public static String Verify_HeaderTxtColor = "";
    public static String Verify_Welcometxt = "";
    public static String Verify_Weltxtcolor = "";
    public static String Verify_footertxt = "";
    public static String Verify_Footertxtcolor = "";
    public static String Verify_othertext = "";
    public static String Verify_othertextcolor = "";
    public static String Verify_BgColor = "";
    public static String Verify_BgImage = "";


    // Metro

    public static String Metro_Icon = "";
    /**
     * Metro follows the DTH shape but names its button background Metro_submitbutton_bgcolor
     * rather than txtbgcolor.
     */
    public static String Metro_bgcolor1 = "";
    public static String Metro_bgcolor2 = "";
    public static String Metro_Status = "";
    public static String Metro_headbottom_txt = "";
    public static String Metro_headbottom_txtcolor = "";

    public static String Metro_submitbutton_txt = "";
    public static String Metro_submitbutton_txtcolor = "";
    public static String Metro_submitbutton_bgcolor = "";
    public static String Metro_main_status = "";


// Insurance
    public static String Insurance_Icon = "";
    /**
     * Insurance uses the Insurance_ prefix except for its status, named Insurence_Status.
     */
    public static String Insurance_bgcolor1 = "";
    public static String Insurance_bgcolor2 = "";
    public static String Insurence_Status = "";
    public static String Insurance_headbottom_txt = "";
    public static String Insurance_headbottom_txtcolor = "";

    public static String Insurance_submitbutton_txt = "";
    public static String Insurance_submitbutton_txtcolor = "";
    public static String Insurance_submitbutton_bgcolor = "";
    public static String Insurance_main_status = "";

    // Movie Ticket

    public static String Movieticket_Icon = "";
    /**
     * The movie ticket icon is paired with a status spelled Moviticket_status.
     */
    public static String Moviticket_status = "";


    // Water

    public static String Water_Icon = "";
    /**
     * Water repeats the DTH shape under the Water_ prefix.
     */
    public static String Water_bgcolor1 = "";
    public static String Water_bgcolor2 = "";
    public static String Water_Status = "";
    public static String Water_headbottom_txt = "";
    public static String Water_headbottom_txtcolor = "";

    public static String Water_submitbutton_txtbgcolor = "";
    public static String Water_submitbutton_txt = "";
    public static String Water_submitbutton_txtcolor = "";
    public static String Water_main_status = "";

    // Bus

    public static String Bus_Icon = "";
    /**
     * Bus adds Bus_date_bgcolor to the DTH shape and uses submitbutton_bgcolor for its button
     * background.
     */
    public static String Bus_bgcolor1 = "";
    public static String Bus_bgcolor2 = "";
    public static String Bus_Status = "";
    public static String Bus_headbottom_txt = "";
    public static String Bus_headbottom_txtcolor = "";

    public static String Bus_submitbutton_txt = "";
    public static String Bus_submitbutton_bgcolor = "";
    public static String Bus_submitbutton_txtcolor = "";
    public static String Bus_date_bgcolor = "";
    public static String Bus_main_status = "";

    // Flight

    public static String Flight_submitbutton_txt = "";
    /**
     * Flight keeps text, text color and background for the submit button and for round-trip,
     * one-way, preferred and travel options, plus date colors, status and icon; more Flight_
     * fields follow isNetworkAvailable.
     */
    public static String Flight_submitbutton_txtcolor = "";
    public static String Flight_submitbutton_bgcolor = "";
    public static String Flight_roundtrip_txt = "";
    public static String Flight_roundtrip_txtcolor = "";
    public static String Flight_roundtrip_bgcolor = "";
    public static String Flight_oneway_txt = "";
    public static String Flight_oneway_txtcolor = "";
    public static String Flight_oneway_bgcolor = "";
    public static String Flight_preferred_txt = "";
    public static String Flight_preferred_txtcolor = "";
    public static String Flight_preferred_bgcolor = "";
    public static String Flight_datebgcolor = "";
    public static String Flight_travel_txt = "";
    public static String Flight_travel_txtcolor = "";
    public static String Flight_travel_bgcolor = "";
    public static String Flight_datetxtcolor = "";
    public static String Flight_datetxt = "";
    public static String flight_status = "";
    public static String Flight_Icon = "";

    /**
     * Shows an Alerter banner on the passed activity, titled "Error !" with the given message and
     * an error icon. The background argument is the color resource id R.color.colorAccent, not a
     * parsed ARGB value.
     */
    public static void Alerter_Error(Activity activity, String msg) {
        Alerter.create(activity)
                .setTitle("Error !")
                .setText(msg)
                .setIcon(R.drawable.ic_error_outline_black_24dp)
                .setBackgroundColor(R.color.colorAccent)
                .show();
    }
    /**
     * Builds a red error dialog with OK and Cancel buttons and stores it in pdialog, replacing any
     * earlier one. "#d50000" has no alpha digits, so Color.parseColor returns 0xFFD50000, fully
     * opaque. isCancellable(false) is passed so the dialog is not dismissed by cancelling.
     */
    public static void AwesomeErrorDialog(Activity activity, String msg)
    {
        pdialog = new FancyAlertDialog.Builder(activity)
                .setTitle("Error")
                .setMessage(msg)
                .setAnimation(Animation.SIDE)
                .isCancellable(false)
                .setIcon(R.drawable.ic_close, Icon.Visible)
                .setBackgroundColor(Color.parseColor("#d50000"))
                .setPositiveBtnText("OK")
                .setPositiveBtnBackground(Color.parseColor("#d50000"))
                .OnPositiveClicked(new FancyAlertDialogListener() {
                    // The OK listener's body is empty, so pressing OK runs no code of this class.
                    @Override
                    public void OnClick() {

                    }
                })
                .setNegativeBtnText("Cancel")
                .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))
                .OnNegativeClicked(new FancyAlertDialogListener() {
                    // Cancel's listener is empty too; its grey "#FFA9A7A8" uses the eight-digit
                    // form, whose leading FF is the alpha byte.
                    @Override
                    public void OnClick() {
                    }
                })
                .build();
    }
    /**
     * Same build as the error dialog with green colors, a "Success" title and the ic_right icon;
     * it also overwrites pdialog, so calling it after AwesomeErrorDialog leaves only the success
     * dialog referenced there.
     */
    public static void AwesomeSuccessDialog(Activity activity, String msg)
    {
        pdialog = new FancyAlertDialog.Builder(activity)
                .setTitle("Success")
                .setMessage(msg)
                .setAnimation(Animation.SIDE)
                .isCancellable(false)
                .setIcon(R.drawable.ic_right, Icon.Visible)
                .setBackgroundColor(Color.parseColor("#1b5e20"))
                .setPositiveBtnText("OK")
                .setPositiveBtnBackground(Color.parseColor("#1b5e20"))
                .OnPositiveClicked(new FancyAlertDialogListener() {
                    // As in the error dialog, the OK and Cancel listeners run nothing here.
                    @Override
                    public void OnClick() {

                    }
                })
                .setNegativeBtnText("Cancel")
                .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))
                .OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                })
                .build();
    }
    /**
     * Same construction in yellow with the ic_hint icon, titled "Waiting" as written; the message
     * text is passed through unchanged.
     */
    public static void AwesomeWarningDialog(Activity activity,String msg)
    {
        pdialog = new FancyAlertDialog.Builder(activity)
                .setTitle("Waiting")
                .setMessage(msg)
                .setAnimation(Animation.SIDE)
                .isCancellable(false)
                .setIcon(R.drawable.ic_hint, Icon.Visible)
                .setBackgroundColor(Color.parseColor("#ffd600"))
                .setPositiveBtnText("OK")
                .setPositiveBtnBackground(Color.parseColor("#ffd600"))
                .OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                })
                .setNegativeBtnText("Cancel")
                .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))
                .OnNegativeClicked(new FancyAlertDialogListener() {
                    // Empty Cancel handler, matching the other two dialogs.
                    @Override
                    public void OnClick() {
                    }
                })
                .build();
    }

    /**
     * Returns true only when a default network exists and reports itself connected. With no
     * default network, NetworkInfo is null and the && short-circuits to false; a network that is
     * present but still connecting is non-null, yet isConnected() is false, so the result is false
     * as well.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        // getSystemService returns Object, hence the cast; the activity serves only as a Context
        // here.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // The null test must come first: getActiveNetworkInfo returns null when no default network
        // is active, and calling isConnected on null would throw.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    //Login Screen Template
    public static String Login_buttoncolor = "";
    /**
     * These login button values sit apart from the login_ group above and use the capitalised
     * Login_ prefix.
     */
    public static String Login_buttontxt = "";

    // Travel Screen Template Variables

    public static String Flight_mainbg1 = "";
    /**
     * Further Flight_ entries under the Travel heading: main background, main status,
     * header-bottom text and color, and trip-details text, color and background.
     */
    public static String Flight_main_status = "";
    public static String Flight_headerbottom_txt = "";
    public static String Flight_headerbottom_txtcolor = "";
    public static String Flight_tripdetails_txt = "";
    public static String Flight_tripdetails_txtcolor = "";
    public static String Flight_tripdetails_bgcolor = "";


    // FingerPrint

    public static String FingerPrint_screen_main_status = "";
    /**
     * Fingerprint screen values include two backgrounds, a logo image with text and color, member
     * id and user name colors, a fingerprint image color, a PIN trigger's background, text and
     * color, a divider color, and a background image with its own status.
     */
    public static String FingerPrint_screen_main_bg_1 = "";
    public static String FingerPrint_screen_main_bg_2 = "";
    public static String FingerPrint_screen_logo_image = "";
    public static String FingerPrint_screen_logo_image_text = "";
    public static String FingerPrint_screen_logo_image_text_color = "";
    public static String FingerPrint_screen_memberId_text_color = "";
    public static String FingerPrint_screen_userName_text_color = "";
    public static String FingerPrint_screen_fingerprint_image_color = "";
    public static String FingerPrint_screen_fingerDetails_text_color = "";
    public static String FingerPrint_screen_pin_trigger_bg_color = "";
    public static String FingerPrint_screen_pin_trigger_text = "";
    public static String FingerPrint_screen_pin_trigger_text_color = "";
    public static String FingerPrint_screen_horizontalView_color = "";
    public static String FingerPrint_screen_bg_image = "";
    public static String FingerPrint_screen_bg_status = "";



}
