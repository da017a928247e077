package com.dralatro.apurvadigi.Fragment;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Adapter.Grid_recharge_adapter;
import com.dralatro.apurvadigi.Adapter.Grid_travel_adapter;
import com.dralatro.apurvadigi.Adapter.Grid_utility_adapter;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.Deshboard_Data_Model;
import com.dralatro.apurvadigi.Model.Deshboard_Travel_Data_Model;
import com.dralatro.apurvadigi.Model.Deshboard_Utility_Data_Model;
import com.dralatro.apurvadigi.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dashboard screen of service grids. Deshboard_Data_Get fills three sections: recharge, travel
 * and utilities. Each section has a title, a layout that can be hidden and a grid.
 */
public class ServicesFragment extends Fragment implements View.OnClickListener, Custom_List_Fragment.AdapterData,
        RechargeFragment.DetailsSelected, ElectricityFragment.ProviderFieldSelected, LandlineFragment.TextSelected,
        GasFragment.DetailsFieldSelected, DTHFragment.OpratorTextSelected, BroadbandFragment.TextSelectorClicked,
        WaterFragment.TextFieldClicked, InsuranceFragment.ProviderFieldSelected, DatacardFragment.TextFieldsSelected,
        TrainFragment.OnPlaceFinderClick, BusFragment.OnPlaceFinderClick, MetroFragment.ProviderFieldSelected,
        Custom_List_Fragment.ReturnAdptData, AdapterView.OnItemClickListener {

    /**
     * Deshboard_Data_Get only appends to these three lists. It never creates or clears them, so
     * they must be non-null before a response arrives. Each adapter is handed the list itself and
     * holds only items whose Isactive is "true".
     */
    ArrayList<Deshboard_Data_Model> deshboard_data_models;
    ArrayList<Deshboard_Travel_Data_Model> deshboard_travel_data_models;
    ArrayList<Deshboard_Utility_Data_Model> deshboard_utility_data_models;

    /**
     * Only one of the four utility grids gets an adapter. GlobalVariable.template_type picks which
     * one, and the other three keep whatever they had before.
     */
    RecyclerView grid_recharge,grid_travel,grid_utilities,grid_utilities_1,grid_utilities_2,grid_utilities_3;
    Grid_recharge_adapter grid_recharge_adapter;
    Grid_travel_adapter grid_travel_adapter;
    Grid_utility_adapter grid_utility_adapter;
    /**
     * Each name or icon array is sized to the full JSON array of its section, not to the number of
     * active items. Index j in these arrays is the item's position in the JSON, so slots for
     * inactive items stay null.
     */
    String[] head_name,is_Active,recharge_icon_List_Utility,recharge_icon_List_Travel,recharge_icon_List,recharge_name_List, recharge_name_List_Utility,recharge_name_List_Travel;
    TextView txt_recharge_title,txt_travel_title,txt_utilities_title;
    LinearLayout linear_layout_recharge,linear_layout_travel,linear_layout_utilities;
    /**
     * One JSONArray of items per section, at the same index as head_name and is_Active: 0
     * recharge, 1 travel, 2 utilities.
     */
    JSONArray[]  IconDetail;

    // Requests the dashboard data, fills the three service grids and sets their titles.
    // Only the header type is taken from the response; the sections come from the built-in JSON below.
    public void Deshboard_Data_Get(){

        // A GET with no request body. GlobalVariable.client_id is read once, when the URL is
        // built, not when the response comes back.
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.GET,"http://app.servicehub.example/designapi.aspx?ClientIDs=" + GlobalVariable.client_id +
                "&type=Deshboarddata", null, new Response.Listener<JSONObject>() {
            // Volley delivers this callback on the main thread by default, which is why the views
            // are changed directly here.
            public void onResponse(JSONObject response) {
                try {
                    // If Header_Type is missing, this throws a JSONException and control jumps to
                    // the catch at the end. No section is then hidden, titled or filled.
                    GlobalVariable.Deshboard_Header_Type = response.getString("Header_Type");

                    // Matched without regard to case. A value other than the four styles leaves
                    // the titles' current typeface as it is. Whatever was received stays in
                    // GlobalVariable.Deshboard_Header_Type even if the parsing below fails.
                    if (GlobalVariable.Deshboard_Header_Type.equalsIgnoreCase("Normal")){
                        txt_recharge_title.setTypeface(null, Typeface.NORMAL);
                        txt_travel_title.setTypeface(null, Typeface.NORMAL);
                        txt_utilities_title.setTypeface(null, Typeface.NORMAL);

                    }
                    else  if(GlobalVariable.Deshboard_Header_Type.equalsIgnoreCase("Italic"))
                    {
                        txt_recharge_title.setTypeface(null, Typeface.ITALIC);
                        txt_travel_title.setTypeface(null, Typeface.ITALIC);
                        txt_utilities_title.setTypeface(null, Typeface.ITALIC);

                    }
                    else  if(GlobalVariable.Deshboard_Header_Type.equalsIgnoreCase("Bold"))
                    {
                        txt_recharge_title.setTypeface(null, Typeface.BOLD);
                        txt_travel_title.setTypeface(null, Typeface.BOLD);
                        txt_utilities_title.setTypeface(null, Typeface.BOLD);

                    }
                    else  if(GlobalVariable.Deshboard_Header_Type.equalsIgnoreCase("Bold Italic"))
                    {
                        txt_recharge_title.setTypeface(null, Typeface.BOLD_ITALIC);
                        txt_travel_title.setTypeface(null, Typeface.BOLD_ITALIC);
                        txt_utilities_title.setTypeface(null, Typeface.BOLD_ITALIC);

                    }

                    // This built-in document has its own Header_Type, but it is never read; only
                    // DeshboardDetail is used. It holds three sections. Recharge has 10 items and
                    // isactive false, travel has 4 items and isactive false, and utilities has 70
                    // items and isactive true. With this data only the utilities section is shown,
                    // and since every item is active, its model list also reaches 70 entries. Any
                    // edit must keep the text valid JSON. Otherwise the constructor below throws,
                    // and everything after the typeface step is skipped.
                    String str = "{\n" +
                            "  \"Header_Type\": \"Normal\",\n" +
                            "  \"DeshboardDetail\": [\n" +
                            "    {\n" +
                            "      \"Title\": \"Recharge & Bill Pay\",\n" +
                            "      \"isactive\": false,\n" +
                            "      \"IconDetail\": [\n" +
                            "        {\n" +
                            "          \"Name\": \"Recharhge\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/050319035814smartphone-call.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Electricity\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/250219122336light-bulb.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"DTH\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/250219122549satellite-tv.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Datacard\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/250219122649pendrive.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Gas\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/250219122804gas.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Landline\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/250219122951telephone.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Broadband\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/260219055045user1.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Water\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/250219123336tap.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Creditcard\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/250219123221mini-creditcard.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Googleplay\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/250219123444google-wallet.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        }\n" +
                            "      ]\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"Title\": \"Travel & Entertainment\",\n" +
                            "      \"isactive\": false,\n" +
                            "      \"IconDetail\": [\n" +
                            "        {\n" +
                            "          \"Name\": \"Bus\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/050319035814bus-stop.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Train\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/260219060202train.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Flight\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/260219055312airplane.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Movieticket\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/260219055438movie-clapper-open.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        }\n" +
                            "      ]\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"Title\": \"Utilities\",\n" +
                            "      \"isactive\": true,\n" +
                            "      \"IconDetail\": [\n" +
                            "        {\n" +
                            "          \"Name\": \"Recharhge\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/050319035814smartphone-call.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Electricity\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/250219122336light-bulb.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"DTH\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/250219122549satellite-tv.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Datacard\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/250219122649pendrive.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Gas\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/250219122804gas.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Water\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/250219123336tap.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Creditcard\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/250219123221mini-creditcard.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },{\n" +
                            "          \"Name\": \"Bus\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/050319035814bus-stop.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Flight\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/260219055312airplane.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },{\n" +
                            "          \"Name\": \"Insurance\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/260219055617insured.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Metro\",\n" +
                            "          \"Icon\": \"http://app.servicehub.example/saveimages/050319035814underground.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"New Voter Enrollment\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/voteridicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Update Voter\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/voteridicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Check Status of Voter\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/voteridicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Apply Driving Licence\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/drivinglicenseicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Passport\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/passporticon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Pan Card ( NSDL )\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/pancardicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Pan Card ( UTI )\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/pancardicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"AEPS (ICICI Bank)\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/yesbankicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Insurance Enrollment\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/insuranceenrollmenticon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"OYO Hotel Booking\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/hotelbookingicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Loan EMI Bill Payment\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/loanemibillpaymenticon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"GST Enrollment\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/gsticon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Udyog Aadhaar Enrollment\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/udyogaadhaaricon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Food License Enrolment\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/foodlicenseicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Shop & Establishment Enrollment\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/shopicons.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Airtel Payment Bank\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/airtelpaymentbankicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Aadhar Card Download\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/aadhaarcarddownloadicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Money Transfer\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/moneytransfericon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Movie Ticket Booking\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/movieticketbookingicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Loan + Credit card Eligibility\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/loancreditcardeligibilityicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Bank Account Name Verification\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/bankaccountnameverification.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"IFSC Verification\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/ifscverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Aadhar Card Verification\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/adhaarcardverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"PAN Card Verification\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/pancardicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Share Market Verification\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/sharemarketverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"GST Verification\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/gstverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"GST Application Status\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/gstverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Voter Id Verification\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/voteridverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Driving License Verification\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/drivinglicenseverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"CBSE Result Verification\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/cbseresultverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Narega Job Card Verification\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/naregajobverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"PNR Status\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/metro.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Gst Verify\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/GSTRegistration.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Gst Enrollment\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/GSTRegistration.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Aadhar Pan Link\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/adhaarcardverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Food License Verification\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/foodlicenseicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"PF REGISTRATION\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/PF_Registration.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"ESI\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/ESIC-registration.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"GST RETURN\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/GSTReturn.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Pvt Ltd Registration\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/privatelimitedicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"ITR\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/itricon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Import & Export\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/importexporticon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"OPC Registration\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/opcregistrationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"LLP Registration\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/llpregistrationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"ISO\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/ISORegistration.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"TDS\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/tdsicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Trade Mark Registration\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/TrademarkRegistration.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"STARTUP Registration\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/startupregistrationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"GMP\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/gmpicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Swachh Bharat Apply\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/swachhbharaticon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Kisan Point\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/s-kissan-point-icon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Death Certificate\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/castcertificateicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Birth Certificate\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/castcertificateicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Income Certificate\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/castcertificateicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Cast Certificate\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/castcertificateicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Domicile Certificate\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/castcertificateicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Khadya Vibhag\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/khadya-vibhagicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"IRCTC\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/irctc.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Land Record\",\n" +
                            "          \"Icon\": \"http://www.retailportal.example/Retailer/images/bhulekhicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        }\n" +
                            "      ]\n" +
                            "    }\n" +
                            "  ]\n" +
                            "}";
                    // A parse failure here lands in the JSONException handler after the titles'
                    // typeface has already been changed.
                    JSONObject jsonObject0 = new JSONObject(str);
                    JSONArray jsonArray1 = jsonObject0.getJSONArray("DeshboardDetail");
                    // These arrays are sized by section count. For the built-in document each has
                    // length 3.
                    head_name = new String[jsonArray1.length()];
                    is_Active = new String[jsonArray1.length()];

                    IconDetail = new JSONArray[jsonArray1.length()];
                    // Every section must have Title, isactive and IconDetail. A missing key in any
                    // section throws before any section is hidden or filled.
                    for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                        JSONObject jsonObject = jsonArray1.getJSONObject(i1);
                        JSONArray jsonArray = jsonObject.getJSONArray("IconDetail");
                        IconDetail[i1] = jsonArray;
                        head_name[i1] = jsonObject.getString("Title");
                        // Android's JSONObject.getString turns the boolean isactive into "true" or
                        // "false", which are the strings compared below.
                        is_Active[i1] = jsonObject.getString("isactive");
                    }

                    // Sections are taken by position, not by title. DeshboardDetail must hold at
                    // least three sections. With fewer, these reads throw
                    // ArrayIndexOutOfBoundsException, which the JSONException handler does not
                    // catch. Sections after the third are parsed but never shown.
                    GlobalVariable.Recharhge_Head = head_name[0];
                    GlobalVariable.Travel_Head = head_name[1];
                    GlobalVariable.Utility_Head = head_name[2];

                    GlobalVariable.checkrecharge = is_Active[0];
                    GlobalVariable.checktravel = is_Active[1];
                    GlobalVariable.checkutility = is_Active[2];

                    // A value that is neither "true" nor "false" matches neither branch. The
                    // section then stays visible with no title set and no adapter.
                    if (GlobalVariable.checkrecharge.equalsIgnoreCase("false")){
                        linear_layout_recharge.setVisibility(View.GONE);

                    }
                    else if (GlobalVariable.checkrecharge.equalsIgnoreCase("true")){
                        txt_recharge_title.setText(GlobalVariable.Recharhge_Head);
                        // Recharge arrays keep JSON positions, while the adapter counts only
                        // active items. For example, if the item at index 2 of 10 were inactive,
                        // the model list would hold 9 entries. recharge_name_List[2] would stay
                        // null, and adapter position 2 would match recharge_name_List[3].
                        recharge_name_List = new String[IconDetail[0].length()];
                        recharge_icon_List = new String[IconDetail[0].length()];

                        for (int j = 0; j < IconDetail[0].length(); j++) {
                            JSONObject jsonObject = IconDetail[0].getJSONObject(j);
                            // Isactive is compared as a string, so a boolean true and the text
                            // "TRUE" both pass. A missing Isactive key throws.
                            if (jsonObject.getString("Isactive").equalsIgnoreCase("true")){

                                deshboard_data_models.add(new Deshboard_Data_Model(jsonObject.getString("Name"),jsonObject.getString("Icon")));
                                recharge_name_List[j] = jsonObject.getString("Name");
                                recharge_icon_List[j] = ""+jsonObject.getString("Icon");
                            }
                        }

                        // A new adapter is built on every successful response, after the loop, so
                        // it sees every item appended so far. notifyDataSetChanged follows
                        // setAdapter, so the grid redraws from the finished list.
                        grid_recharge_adapter = new Grid_recharge_adapter(getActivity(),deshboard_data_models);
                        grid_recharge.setAdapter(grid_recharge_adapter);
                        grid_recharge_adapter.notifyDataSetChanged();
                    }


                    // Same rules as the recharge section, using index 1 and the travel lists.
                    if (GlobalVariable.checktravel.equalsIgnoreCase("false")){
                        linear_layout_travel.setVisibility(View.GONE);
                    }
                    else if (GlobalVariable.checktravel.equalsIgnoreCase("true")){
                        txt_travel_title.setText(GlobalVariable.Travel_Head);
                        // These travel arrays have null slots for inactive items, as the recharge
                        // arrays do.
                        recharge_name_List_Travel = new String[IconDetail[1].length()];
                        recharge_icon_List_Travel = new String[IconDetail[1].length()];

                        for (int j = 0; j < IconDetail[1].length(); j++) {
                            JSONObject jsonObject = IconDetail[1].getJSONObject(j);
                            if (jsonObject.getString("Isactive").equalsIgnoreCase("true")){
                                deshboard_travel_data_models.add(new Deshboard_Travel_Data_Model(jsonObject.getString("Name"),jsonObject.getString("Icon")));
                                recharge_name_List_Travel[j] = jsonObject.getString("Name");
                                recharge_icon_List_Travel[j] = ""+jsonObject.getString("Icon");
                            }
                        }

                        // Built after the loop over all travel items, as the recharge adapter is.
                        grid_travel_adapter = new Grid_travel_adapter(getActivity(),deshboard_travel_data_models);
                        grid_travel.setAdapter(grid_travel_adapter);
                        grid_travel_adapter.notifyDataSetChanged();
                    }

                    // Same rules as the recharge section, using index 2 and the utility lists.
                    // With the built-in document, this is the only section whose isactive is
                    // "true".
                    if (GlobalVariable.checkutility.equalsIgnoreCase("false")){
                        linear_layout_utilities.setVisibility(View.GONE);
                    }
                    else if (GlobalVariable.checkutility.equalsIgnoreCase("true")){
                        txt_utilities_title.setText(GlobalVariable.Utility_Head);
                        // The utility arrays are sized from IconDetail[2]: 70 slots for the
                        // built-in document.
                        recharge_name_List_Utility = new String[IconDetail[2].length()];
                        recharge_icon_List_Utility = new String[IconDetail[2].length()];

                        for (int j = 0; j < IconDetail[2].length(); j++) {
                            JSONObject jsonObject = IconDetail[2].getJSONObject(j);
                            if (jsonObject.getString("Isactive").equalsIgnoreCase("true")){
                                deshboard_utility_data_models.add(new Deshboard_Utility_Data_Model(jsonObject.getString("Name"),jsonObject.getString("Icon")));
                                recharge_name_List_Utility[j] = jsonObject.getString("Name");
                                recharge_icon_List_Utility[j] = ""+jsonObject.getString("Icon");
                            }
                        }

                        // This adapter is built even when template_type is none of "1" to "4". In
                        // that case no grid receives it, and the utilities section shows its title
                        // with an empty grid. template_type must be non-null here, because
                        // equalsIgnoreCase is called on it.
                        grid_utility_adapter = new Grid_utility_adapter(getActivity(),deshboard_utility_data_models);

                        // The template type decides which of the utility grids shows the items
                        if(GlobalVariable.template_type.equalsIgnoreCase("1"))
                        {
                            // "1" uses grid_utilities. "2", "3" and "4" use grid_utilities_1,
                            // grid_utilities_2 and grid_utilities_3. Only the first match applies.
                            grid_utilities.setAdapter(grid_utility_adapter);
                            grid_utility_adapter.notifyDataSetChanged();
                        }
                        else  if(GlobalVariable.template_type.equalsIgnoreCase("2") )
                        {
                            grid_utilities_1.setAdapter(grid_utility_adapter);
                            grid_utility_adapter.notifyDataSetChanged();
                        }

                        else  if(GlobalVariable.template_type.equalsIgnoreCase("3") )
                        {
                            grid_utilities_2.setAdapter(grid_utility_adapter);
                            grid_utility_adapter.notifyDataSetChanged();
                        }

                        else  if(GlobalVariable.template_type.equalsIgnoreCase("4") )
                        {
                            grid_utilities_3.setAdapter(grid_utility_adapter);
                            grid_utility_adapter.notifyDataSetChanged();
                        }

                    }
                } catch (JSONException e) {
                    // A JSON failure is only logged; no message is shown. Steps already done
                    // before the failing line stay applied, such as a changed typeface, a hidden
                    // section or an attached adapter.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Called for network or HTTP failures, not for JSON errors inside onResponse. The
            // toast text is the failed_get string followed directly by "Deshboard Data".
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getActivity(), getString(R.string.failed_get) + "Deshboard Data", Toast.LENGTH_SHORT).show();
            }
        });
        // Each call creates and starts its own queue. Requests from separate calls do not share a
        // queue.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        queue.add(jsonObjRequest);
    }
}
