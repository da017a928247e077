package com.dralatro.apurvadigi.Fragment;

import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.Deshboard_Data_Model;
import com.dralatro.apurvadigi.Model.Deshboard_ShortCut_Data_Model;
import com.dralatro.apurvadigi.Model.Deshboard_Travel_Data_Model;
import com.dralatro.apurvadigi.Model.Deshboard_Utility_Data_Model;
import com.dralatro.apurvadigi.R;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServicesFragment extends Fragment implements View.OnClickListener, BusFragment.OnPlaceFinderClick, TrainFragment.OnPlaceFinderClick, AdapterView.OnItemClickListener, RechargeFragment.DetailsSelected, Custom_List_Fragment.ReturnAdptData, ElectricityFragment.ProviderFieldSelected, Custom_List_Fragment.AdapterData, DTHFragment.OpratorTextSelected, DatacardFragment.TextFieldsSelected,GasFragment.DetailsFieldSelected, LandlineFragment.TextSelected, BroadbandFragment.TextSelectorClicked, WaterFragment.TextFieldClicked, InsuranceFragment.ProviderFieldSelected, MetroFragment.ProviderFieldSelected {

    public static final String BAL_LINK = "https://sms-gateway.example/apisms/mapp.aspx?from=@&message=3%20BAL%20"
            + GlobalVariable.phone;

    String serviceTag;
    RechargeFragment rechargeFragment;
    ElectricityFragment electricityFragment;
    DTHFragment dthFragment;
    DatacardFragment datacardFragment;
    GasFragment gasFragment;
    LandlineFragment landlineFragment;
    BroadbandFragment broadbandFragment;
    WaterFragment waterFragment;
    InsuranceFragment insuranceFragment;
    Custom_List_Fragment list_fragment;
    PlayFragment playFragment;
    FlightFragment flightFragment;
    BusFragment busFragment;
    TrainFragment trainFragment;
    CreditCardFragment creditCardFragment;
    ChallanFragment challanFragment;
    MetroFragment metroFragment;
    public boolean isAlive;
    UpdateActivity updateActivity;
    SearchTriggered searchTriggered;

    ArrayList<Deshboard_Data_Model> deshboard_data_models;
    ArrayList<Deshboard_ShortCut_Data_Model> deshboard_shortCut_data_models;
    ArrayList<Deshboard_Travel_Data_Model> deshboard_travel_data_models;
    ArrayList<Deshboard_Utility_Data_Model> deshboard_utility_data_models;
    String[] recharge_name_List;

    AnimatorSet animatorSet;
    int containerHeight;

    float incrHeight;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        isAlive = true;

         getBal();

        deshboard_data_models.clear();
        deshboard_travel_data_models.clear();
        deshboard_utility_data_models.clear();
        deshboard_shortCut_data_models.clear();

        Deshboard_Shahpe_Data();
        Deshboard_Data_Get();

        Deshboard_Shortcut_Data();
    }

    @Override
    public void onPause() {
        super.onPause();
        isAlive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {

        animatorSet = new AnimatorSet();
        incrHeight = containerHeight;

        getActivity().getSupportFragmentManager();
        v.getId();
    }

    public void switchFragment(Fragment fragment, String tag) {
        FragmentTransaction fTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fTransaction.setCustomAnimations(R.anim.enter_y, R.anim.exit_y,
                R.anim.pop_enter_y, R.anim.pop_exit_y);
        fTransaction.replace(R.id.uiContainer, fragment, tag);
        fTransaction.addToBackStack(tag);
        fTransaction.commit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String tag = recharge_name_List[position].toString();
        animatorSet = new AnimatorSet();
        incrHeight = containerHeight;

        FragmentManager fManager = getActivity().getSupportFragmentManager();
        Fragment fragment ;
        switch (tag)
        {
            case "Recharhge":

                fragment = fManager.findFragmentByTag("Phone");
                updateActivity.onUpdate("Recharge");
                if (fragment == null) {
                    rechargeFragment = new RechargeFragment();
                    rechargeFragment.setDetailsSelected(this);
                    switchFragment(rechargeFragment, "Phone");

                } else {

                    fManager.popBackStack("Phone", 0);
                }
                break;

            case "Electricity":
                fragment = fManager.findFragmentByTag("Electricity");
                updateActivity.onUpdate("Electricity Bill Pay");
                if (fragment == null) {
                    electricityFragment = new ElectricityFragment();
                    electricityFragment.setProviderFieldSelected(this);
                    switchFragment(electricityFragment, "Electricity");


                } else {

                    fManager.popBackStack("Electricity", 0);
                }
                break;
            case "DTH":

                fragment = fManager.findFragmentByTag("DTH");
                updateActivity.onUpdate("DTH Bill Pay");

                if (fragment == null) {
                    dthFragment = new DTHFragment();
                    dthFragment.setOpratorTextSelected(this);

                    switchFragment(dthFragment, "DTH");


                } else {

                    fManager.popBackStack("DTH", 0);
                }
                break;
            case "Datacard":
                fragment = fManager.findFragmentByTag("Datacard");
                updateActivity.onUpdate("Datacard Recharge");

                if (fragment == null) {
                    datacardFragment = new DatacardFragment();
                    datacardFragment.setTextFieldsSelected(this);
                    switchFragment(datacardFragment, "Datacard");

                } else {

                    fManager.popBackStack("Datacard", 0);
                }
                break;
            case "Gas":
                fragment = fManager.findFragmentByTag("Gas");
                updateActivity.onUpdate("Gas Bill Payment");

                if (fragment == null) {
                    gasFragment = new GasFragment();
                    gasFragment.setDetailsFieldSelected(this);
                    switchFragment(gasFragment, "Gas");

                } else {

                    fManager.popBackStack("Gas", 0);
                }
                break;
            case "Landline":
                fragment = fManager.findFragmentByTag("Landline");
                updateActivity.onUpdate("Landline Bill Payment");

                if (fragment == null)
                {
                    landlineFragment = new LandlineFragment();
                    landlineFragment.setTextSelected(this);
                    switchFragment(landlineFragment, "Landline");

                } else
                {
                    fManager.popBackStack("Landline", 0);
                }
                break;
            case "Broadband":
                fragment = fManager.findFragmentByTag("Broadband");
                updateActivity.onUpdate("Broadband Bill Payment");

                if (fragment == null) {
                    broadbandFragment = new BroadbandFragment();
                    broadbandFragment.setTextSelectorClicked(this);
                    switchFragment(broadbandFragment, "Broadband");


                } else {

                    fManager.popBackStack("Broadband", 0);
                }
                break;
            case "Water":
                fragment = fManager.findFragmentByTag("Water");
                updateActivity.onUpdate("Water Bill Payment");

                if (fragment == null)
                {
                    waterFragment = new WaterFragment();
                    waterFragment.setTextFieldClicked(this);
                    switchFragment(waterFragment, "Water");

                } else
                {
                    fManager.popBackStack("Water", 0);
                }
                break;
            case "Creditcard":

                fragment = fManager.findFragmentByTag("CCard");
                updateActivity.onUpdate("Credit Card");
                if (fragment == null) {
                    creditCardFragment = new CreditCardFragment();
                    switchFragment(creditCardFragment, "CCard");

                } else {

                    fManager.popBackStack("CCard", 0);
                }
                break;
            case "Googleplay":

                fragment = fManager.findFragmentByTag("Play");
                updateActivity.onUpdate("Google Play Recharge");
                if (fragment == null) {
                    playFragment = new PlayFragment();
                    switchFragment(playFragment, "Play");

                } else {

                    fManager.popBackStack("Play", 0);
                }
                break;

            case "Bus":
                fragment = fManager.findFragmentByTag("Bus");
                updateActivity.onUpdate("Bus Ticket Booking");
                if (fragment == null)
                {
                    busFragment = new BusFragment();
                    busFragment.setPlaceFinderClick(this);

                    switchFragment(busFragment, "Bus");

                } else {

                    fManager.popBackStack("Bus", 0);
                }


                break;
            case "Train":
                fragment = fManager.findFragmentByTag("Train");
                updateActivity.onUpdate("Train Ticket Booking");
                if (fragment == null)
                {
                    trainFragment = new TrainFragment();
                    trainFragment.setPlaceFinderClick(this);
                    switchFragment(trainFragment, "Train");

                } else {

                    fManager.popBackStack("Train", 0);
                }


                break;
            case "Flight":
                fragment = fManager.findFragmentByTag("Flight");
                updateActivity.onUpdate("Flight Ticket Booking");
                if (fragment == null)
                {
                    flightFragment = new FlightFragment();
                    switchFragment(flightFragment, "Flight");

                } else {

                    fManager.popBackStack("Flight", 0);
                }


                break;
            case "Insurance":
                fragment = fManager.findFragmentByTag("Insurance");
                updateActivity.onUpdate("Insurance Premium Pay");

                if (fragment == null)
                {
                    insuranceFragment = new InsuranceFragment();
                    insuranceFragment.setInsuFieldSelected(this);
                    switchFragment(insuranceFragment, "Insurance");

                } else
                {
                    fManager.popBackStack("Insurance", 0);
                }
                break;
            case "Metro":
                fragment = fManager.findFragmentByTag("Metro");
                updateActivity.onUpdate("Metro Card Recharge");

                if (fragment == null)
                {
                    metroFragment = new MetroFragment();
                    metroFragment.setMetroFieldSelected(this);
                    switchFragment(metroFragment, "Metro");

                } else
                {
                    fManager.popBackStack("Metro", 0);
                }
                break;
            case "Challan":
                fragment = fManager.findFragmentByTag("Challan");
                updateActivity.onUpdate("Challan");

                if (fragment == null)
                {
                    challanFragment = new ChallanFragment();
                    switchFragment(challanFragment, "Challan");

                } else
                {
                    fManager.popBackStack("Challan", 0);
                }
                break;
            case "Movieticket":
                break;
            case "Grocery":
                break;
            default:
                break;
        }


    }

    @Override
    public void onRechargeProceed(final String mobileNo, String operatorCode, final String circleCode, final String amount) {
        final String url = "https://payments.example/api/recharge.aspx?memberid=" + GlobalVariable.id + "&tpass=" + GlobalVariable.tpass + "&operator_code=" + operatorCode + "&circle_code=" + circleCode + "&amount=" + amount + "&mobile_no=" + mobileNo;
        final ProgressDialog p = ProgressDialog.show(getContext(), null, null, true);
        p.setContentView(R.layout.custom_loader);
        Objects.requireNonNull(p.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    p.dismiss();
                    JSONArray transArray = new JSONArray(response);
                    JSONObject transObject = transArray.getJSONObject(0);
                    String status = transObject.getString("Status");
                    String msg = transObject.getString("Message");
                    if (status.equalsIgnoreCase("True")) {

                        GlobalVariable.AwesomeWarningDialog(getActivity(),msg);

                        rechargeFragment.reset_field();
                    } else {

                        GlobalVariable.AwesomeErrorDialog(getActivity(),msg);

                    }

                } catch (JSONException e) {

                    p.dismiss();
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                p.dismiss();
                Toast.makeText(getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();

            }
        });

        RequestQueue requestQueue=Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);

    }

    public void callCustomListXero(String[] listitem, String field) {
        if (list_fragment.isInFront) {
            getActivity().onBackPressed();
            callCustomListXero(listitem, field);
        } else {
            Bundle bundle = new Bundle();
            bundle.putStringArray("list", listitem);
            bundle.putString("field", field);

            FragmentTransaction fTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fTransaction.setCustomAnimations(R.anim.enter_y, R.anim.exit_y,
                    R.anim.pop_enter_y, R.anim.pop_exit_y);

            list_fragment.fragId(0);
            list_fragment.setArguments(bundle);
            list_fragment.setReturnAdptData(this);
            fTransaction.replace(R.id.bottomContainer, list_fragment, "CustomList");
            fTransaction.addToBackStack(null);
            fTransaction.commit();
        }
    }

    @Override
    public void onDetailsSelected(String[] listitem, String field, String serviceTag) {
        this.serviceTag = serviceTag;
        callCustomListXero(listitem, field);
    }

    @Override
    public void AdptData(int position) {
        int i;
        switch (serviceTag) {
            case "Phone":
                i = 0;
                break;
            case "DTH":
                i = 1;
                break;
            case "Datacard":
                i = 2;
                break;
            case "Landline":
                i = 3;
                break;
            default:
                i = -1;
                break;
        }

        switch (i) {
            case 0:
                rechargeFragment.setFieldData(position);
                break;
            case 1:
                dthFragment.setFieldData(position);
                break;
            case 2:
                datacardFragment.setFieldData(position);
                break;
            case 3:
                landlineFragment.setFieldData(position);
                break;
        }
    }

    private void getBal() {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, BAL_LINK, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response.split("\\r?\\n").length > 1)
                {
                    // Wallet balance is the integer part of the first value on the first line.
                    String newBalAvl = response.split("\\r?\\n")[0].split(",")[0];
                    if (response.split("\\r?\\n")[0].split(",").length>1) {
                        boolean unuthorized = response.split("\\r?\\n")[0].split(",")[1].equalsIgnoreCase("Invalid User");

                    }


                    GlobalVariable.wallet=newBalAvl.split("\\.")[0];

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    @Override
    public void onFieldSelected(int i) {
        callCustomList(i);
    }

    public void callCustomList(int i) {
        if (list_fragment.isInFront) {
            getActivity().onBackPressed();
            callCustomList(i);
        } else {

            FragmentTransaction fTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fTransaction.setCustomAnimations(R.anim.enter_y, R.anim.exit_y,
                    R.anim.pop_enter_y, R.anim.pop_exit_y);

            list_fragment.fragId(i);
            list_fragment.setAdapterData(this);
            fTransaction.replace(R.id.bottomContainer, list_fragment, "CustomList");
            fTransaction.addToBackStack(null);
            fTransaction.commit();
        }
    }

    @Override
    public void adaData(String itemCode, String itemName, int id) {
        if (id == 1) { electricityFragment.updateLayout(itemCode, itemName);}
        if (id == 2) { gasFragment.updateLayout(itemCode, itemName);}
        if (id == 3) { waterFragment.updateLayout(itemCode, itemName);}
        if (id == 4) { broadbandFragment.updateLayout(itemCode, itemName);}
        if (id == 6) { metroFragment.updateLayout(itemCode, itemName);}
    }

    public BusFragment getBusFragment() {
        return busFragment;
    }

    @Override
    public void finderClicked(SearchFragment searchFragment) {
        searchTriggered.searchFragTriggered(searchFragment);
    }
}
