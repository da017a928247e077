package com.dralatro.apurvadigi.Fragment;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.dralatro.apurvadigi.Activity.HistoryActivity;
import com.dralatro.apurvadigi.Activity.MoneyTransferActivity;
import com.dralatro.apurvadigi.Activity.ScanActivity;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.Deshboard_Data_Model;
import com.dralatro.apurvadigi.Model.Deshboard_ShortCut_Data_Model;
import com.dralatro.apurvadigi.Model.Deshboard_Travel_Data_Model;
import com.dralatro.apurvadigi.Model.Deshboard_Utility_Data_Model;
import com.dralatro.apurvadigi.R;

import java.util.ArrayList;

/**
 * Hosts the services dashboard. It is the callback target for the bill, recharge and travel
 * screens it opens, and each of those receives this instance through its setter before being
 * shown. All screens go into the activity's fragment manager, not a child manager of this
 * fragment.
 */
public class ServicesFragment extends Fragment implements Custom_List_Fragment.ReturnAdptData, Custom_List_Fragment.AdapterData, View.OnClickListener, AdapterView.OnItemClickListener, BusFragment.OnPlaceFinderClick, MetroFragment.ProviderFieldSelected, DTHFragment.OpratorTextSelected, ElectricityFragment.ProviderFieldSelected, InsuranceFragment.ProviderFieldSelected, RechargeFragment.DetailsSelected, WaterFragment.TextFieldClicked, TrainFragment.OnPlaceFinderClick, DatacardFragment.TextFieldsSelected, GasFragment.DetailsFieldSelected, BroadbandFragment.TextSelectorClicked, LandlineFragment.TextSelected {
    RechargeFragment rechargeFragment;
    ElectricityFragment electricityFragment;
    DTHFragment dthFragment;
    WaterFragment waterFragment;
    DatacardFragment datacardFragment;
    ChallanFragment challanFragment;
    BusFragment busFragment;
    PlayFragment playFragment;
    FlightFragment flightFragment;
    TrainFragment trainFragment;
    AboutFragment aboutFragment;
    Custom_List_Fragment list_fragment;
    GasFragment gasFragment;
    BroadbandFragment broadbandFragment;
    LandlineFragment landlineFragment;
    HelpFragment helpFragment;
    ScrollView scroll_view;
    LinearLayout linear_layout, linear_layout_1, linear_layout_2;
    RelativeLayout linear_layout_3;
    RecyclerView grid_recharge, grid_travel, grid_utilities;
    RecyclerView recyclerView_shortcut_menu, recyclerView_shortcut_menu_1, recyclerView_shortcut_menu_2, recyclerView_shortcut_menu_3;
    RecyclerView grid_recharge_1, grid_travel_1, grid_utilities_1;
    RecyclerView grid_recharge_2, grid_travel_2, grid_utilities_2;
    RecyclerView grid_recharge_3, grid_travel_3, grid_utilities_3;

    LinearLayout linear_layout_recharge, linear_layout_travel, linear_layout_utilities;
    TextView txt_recharge_title, txt_travel_title, txt_utilities_title;
    /**
     * Each array holds the labels of one list, indexed by adapter position. The touch listeners
     * read them by the tapped cell's position.
     */
    String[] shortcut_menu_name,recharge_name_List,recharge_name_List_Travel,recharge_name_List_Utility;
    ArrayList<Deshboard_ShortCut_Data_Model> deshboard_shortCut_data_models;
    ArrayList<Deshboard_Travel_Data_Model> deshboard_travel_data_models;
    ArrayList<Deshboard_Utility_Data_Model> deshboard_utility_data_models;
    ArrayList<Deshboard_Data_Model> deshboard_data_models;
    AnimatorSet animatorSet;
    Dialog dialog_offer;
    UpdateActivity updateActivity;
    /**
     * Reset from containerHeight on every tap, before the selected action runs.
     */
    float incrHeight;
    int containerHeight;
    CastCertificateFragment castCertificateFragment;
    DomicileCertificateFragment domicileCertificateFragment;
    IncomeCertificateFragment incomeCertificateFragment;
    AEPSFragment aepsFragment;
    AadharPanLinkFragment aadharPanLinkFragment;
    PanCardNsdlFragment panCardNsdlFragment;
    NewVoterEnrollmentFragment newVoterEnrollmentFragment;
    DrivingLicenceFragment drivingLicenceFragment;
    PassportFragment passportFragment;
    PanCardUTIFragment panCardUTIFragment;
    IfscVerificationFragment ifscVerificationFragment;
    PanCardVerificationFragment panCardVerificationFragment;
    InsuranceFragment insuranceFragment;
    MetroFragment metroFragment;
    BankAccountNameVerificationFragment bankAccountNameVerificationFragment;
    CheckVoterStatusFragment checkVoterStatusFragment;
    GstEnrollmentFragment gstEnrollmentFragment;
    UpdateVoterFragment updateVoterFragment;
    UdyogAadharRegistrationFragment udyogAadharRegistrationFragment;
    FoodLicenseVerificationFragment foodLicenseVerificationFragment;
    FoodLicenseEnrollmentFragment foodLicenseEnrollmentFragment;
    CreditCardFragment creditCardFragment;
    WalletFragment walletFragment;

    ProfileFragment profileFragment;

    // Builds the services dashboard: finds the shortcut, recharge, travel and utility lists
    // for the active template, styles them, and wires touch handlers that open the matching screen.
    @Override
    public View onCreateView (final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_services, container,false);

        // template_type chooses which of the four layouts inside fragment_services is looked up,
        // shown and wired. It must not be null, or equalsIgnoreCase throws. Any value other than
        // "1" to "4" (case ignored) returns the inflated view with no list wired and nothing made
        // visible.
        if(GlobalVariable.template_type.equalsIgnoreCase("1")){
            recyclerView_shortcut_menu = (RecyclerView)view.findViewById(R.id.recyclerView_shortcut_menu);
            // The RecyclerView's own size does not depend on its items. This lets it skip
            // measuring itself again when items change.
            recyclerView_shortcut_menu.setHasFixedSize(true);
            // Template 1 scrolls its shortcut row sideways. Templates 2 and 3 stack their
            // shortcuts vertically.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView_shortcut_menu.setLayoutManager(linearLayoutManager);

            grid_recharge = (RecyclerView)view.findViewById(R.id.grid_recharge);
            grid_recharge.setHasFixedSize(true);
            // Four columns filled left to right, so for example 10 items give rows of 4, 4 and 2.
            grid_recharge.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            grid_travel = (RecyclerView)view.findViewById(R.id.grid_travel);
            grid_travel.setHasFixedSize(true);
            grid_travel.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            grid_utilities = (RecyclerView)view.findViewById(R.id.grid_utilities);
            grid_utilities.setHasFixedSize(true);
            grid_utilities.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            // A new instance is made each time the view is built, so no state carries over from an
            // earlier view.
            list_fragment = new Custom_List_Fragment();
            scroll_view = (ScrollView)view.findViewById(R.id.scroll_view);
            linear_layout = (LinearLayout)view.findViewById(R.id.linear_layout);
            linear_layout_recharge = (LinearLayout)view.findViewById(R.id.linear_layout_recharge);
            linear_layout_travel = (LinearLayout)view.findViewById(R.id.linear_layout_travel);
            linear_layout_utilities = (LinearLayout)view.findViewById(R.id.linear_layout_utilities);
            txt_recharge_title = (TextView)view.findViewById(R.id.txt_recharge_title);
            txt_travel_title = (TextView)view.findViewById(R.id.txt_travel_title);
            txt_utilities_title = (TextView)view.findViewById(R.id.txt_utilities_title);
            // The dialog is tied to the current activity and made fresh with each view.
            dialog_offer = new Dialog(getActivity());
            // Only template 1's outer container is made visible here. The containers of the other
            // templates are left as the layout declares them.
            linear_layout.setVisibility(View.VISIBLE);

            // Theme colors apply only when the flag reads "True" in any case; otherwise the colors
            // from the layout stay. Each color string must be parseable by Color.parseColor, such
            // as "#RRGGBB" or "#AARRGGBB". A bad value throws IllegalArgumentException, and the
            // view is never returned.
            if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {
                scroll_view.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                linear_layout.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                txt_recharge_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_travel_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_utilities_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                grid_recharge.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_travel.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_utilities.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                // The three colors are spread evenly from top to bottom, so the middle color sits
                // at half the shortcut list's height.
                int[] ret = {Color.parseColor(GlobalVariable.Shortcut_bgtopcolor), Color.parseColor(GlobalVariable.Shortcut_bgmiddlecolor), Color.parseColor(GlobalVariable.Shortcut_bgbottomcolor)};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, ret);
                recyclerView_shortcut_menu.setBackground(gd);

            }

            // Fresh empty lists on every onCreateView, so items from an earlier view are dropped.
            deshboard_data_models = new ArrayList<>();
            deshboard_travel_data_models = new ArrayList<>();
            deshboard_utility_data_models = new ArrayList<>();
            deshboard_shortCut_data_models = new ArrayList<>();


            // One detector is shared by all four lists of this template. Only onSingleTapUp
            // reports a consumed event, which is what limits the listeners below to taps.
            final GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            recyclerView_shortcut_menu.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // GestureDetector returns true here only when onSingleTapUp fires, which
                    // happens on the ACTION_UP of a tap. The ACTION_DOWN and any drag return
                    // false, so scrolling still reaches the RecyclerView and the action runs once
                    // per tap, at finger lift, never at touch-down.
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // The adapter position indexes shortcut_menu_name directly. That array
                        // must be filled before the first tap and hold one entry per adapter row,
                        // in adapter order. A null array throws NullPointerException, and one
                        // shorter than the adapter throws ArrayIndexOutOfBoundsException. The
                        // string switch uses case-sensitive equals, so each entry must match a
                        // case label exactly.
                        String status = shortcut_menu_name[position].toString();
                        // animatorSet and incrHeight are reset on every tap before the action
                        // runs. incrHeight takes containerHeight as a float.
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        // This is the activity's fragment manager, so tags are shared with every
                        // other screen the activity shows. getActivity() is only non-null while
                        // this fragment is attached.
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        switch (status) {
                            case "QR_Code":
                                // QR_Code, History and Send Money start activities, so neither the
                                // fragment back stack nor the title is touched.
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                startActivity(intent);
                                break;
                            case "Wallet":
                                // The tag is looked up first so a second tap returns to the
                                // existing screen instead of stacking another copy. This only
                                // works while switchFragment attaches the screen under the same
                                // string that is looked up here.
                                Fragment wallet = fragmentManager.findFragmentByTag("Wallet");
                                // The title is updated before the screen changes, in both the new
                                // and the existing branch. updateActivity must be set before the
                                // first tap, or this throws NullPointerException.
                                updateActivity.onUpdate("Wallet");
                                if (wallet == null) {
                                    walletFragment = new WalletFragment();
                                    switchFragment(walletFragment, "Wallet");
                                } else {
                                    // popBackStack with flags 0 removes every entry above the
                                    // newest one named "Wallet" and leaves that one on top. It
                                    // only finds an entry if one was pushed under the same name as
                                    // this tag. It is asynchronous, so the stack changes after
                                    // this listener returns.
                                    fragmentManager.popBackStack("Wallet", 0);
                                }
                                break;
                            case "Profile":
                                Fragment profile = fragmentManager.findFragmentByTag("Profile");
                                updateActivity.onUpdate("Profile");
                                if (profile == null) {
                                    profileFragment = new ProfileFragment();
                                    switchFragment(profileFragment, "Profile");
                                } else {
                                    fragmentManager.popBackStack("Profile", 0);
                                }
                                break;
                            case "History":
                                Intent intent_history= new Intent(getActivity(), HistoryActivity.class);
                                getActivity().startActivity(intent_history);
                                break;
                            case "Add Money":
                                // "Add Money" only shows a short toast with its own label.
                                Toast.makeText(getContext(),"Add Money",Toast.LENGTH_SHORT).show();
                                break;
                            case "Send Money":
                                Intent intent1 = new Intent(getActivity(), MoneyTransferActivity.class);
                                getActivity().startActivity(intent1);
                                break;
                            case "Support":
                                Fragment help = fragmentManager.findFragmentByTag("Support");
                                updateActivity.onUpdate("Support");
                                if (help == null) {
                                    helpFragment = new HelpFragment();
                                    switchFragment(helpFragment, "Support");
                                } else {
                                    fragmentManager.popBackStack("Support", 0);
                                }
                                break;
                            case "About Us":
                                Fragment about = fragmentManager.findFragmentByTag("About Us");
                                updateActivity.onUpdate("About Ust");
                                if (about == null) {
                                    aboutFragment = new AboutFragment();
                                    switchFragment(aboutFragment, "About Us");
                                } else {
                                    fragmentManager.popBackStack("About Us", 0);
                                }
                                break;

                        }
                        // Every label consumes the tap once a child was hit, including labels that
                        // no case matches and cases that do nothing.
                        return true;
                    }
                    // Down events, moves and taps that land between children return false, so the
                    // RecyclerView keeps scrolling and its children still get their events.
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            grid_recharge.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // Same index rule as the shortcut list, applied to recharge_name_List: one
                        // entry per grid cell, in adapter order.
                        String status = recharge_name_List[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            // "Recharhge" must match the entry in recharge_name_List exactly. The
                            // screen it opens is tagged "Phone", so any lookup of this screen by
                            // tag has to use "Phone", not the label.
                            case "Recharhge":
                                Fragment phone = fragmentManager.findFragmentByTag("Phone");
                                updateActivity.onUpdate("Recharge");
                                if (phone == null) {
                                    rechargeFragment = new RechargeFragment();
                                    // The callback is set before switchFragment, so the new screen
                                    // already has its listener when it is attached. The listener
                                    // is this fragment, through the interfaces it implements.
                                    rechargeFragment.setDetailsSelected(ServicesFragment.this);
                                    // The tag "Phone" is what the "Recharhge" entries in the
                                    // recharge and utility grids look up, so both grids reach the
                                    // same screen.
                                    switchFragment(rechargeFragment, "Phone");
                                } else {
                                    fragmentManager.popBackStack("Phone", 0);
                                }
                                break;
                            case "Electricity":
                                Fragment electricity = fragmentManager.findFragmentByTag("Electricity");
                                updateActivity.onUpdate("Electricity Bill Pay");
                                if (electricity == null) {
                                    electricityFragment = new ElectricityFragment();
                                    // Electricity, DTH, Datacard, Gas, Landline, Broadband and
                                    // Water each get this fragment as their callback before being
                                    // shown. Creditcard and Googleplay get none.
                                    electricityFragment.setProviderFieldSelected(ServicesFragment.this);
                                    switchFragment(electricityFragment, "Electricity");
                                } else {
                                    fragmentManager.popBackStack("Electricity", 0);
                                }
                                break;
                            case "DTH":
                                Fragment dth = fragmentManager.findFragmentByTag("DTH");
                                updateActivity.onUpdate("DTH Bill Pay");
                                if (dth == null) {
                                    dthFragment = new DTHFragment();
                                    dthFragment.setOpratorTextSelected(ServicesFragment.this);
                                    switchFragment(dthFragment, "DTH");
                                } else {
                                    fragmentManager.popBackStack("DTH", 0);
                                }
                                break;
                            case "Datacard":
                                Fragment datacard = fragmentManager.findFragmentByTag("Datacard");
                                updateActivity.onUpdate("Datacard Recharge");
                                if (datacard == null) {
                                    datacardFragment = new DatacardFragment();
                                    datacardFragment.setTextFieldsSelected(ServicesFragment.this);
                                    switchFragment(datacardFragment, "Datacard");
                                } else {
                                    fragmentManager.popBackStack("Datacard", 0);
                                }
                                break;
                            case "Gas":
                                Fragment gas = fragmentManager.findFragmentByTag("Gas");
                                updateActivity.onUpdate("Gas Bill Payment");
                                if (gas == null) {
                                    gasFragment = new GasFragment();
                                    gasFragment.setDetailsFieldSelected(ServicesFragment.this);
                                    switchFragment(gasFragment, "Gas");
                                } else {
                                    fragmentManager.popBackStack("Gas", 0);
                                }
                                break;

                            case "Landline":
                                Fragment landline = fragmentManager.findFragmentByTag("Landline");
                                updateActivity.onUpdate("Landline Bill Payment");
                                if (landline == null) {
                                    landlineFragment = new LandlineFragment();
                                    landlineFragment.setTextSelected(ServicesFragment.this);
                                    switchFragment(landlineFragment, "Landline");
                                } else {
                                    fragmentManager.popBackStack("Landline", 0);
                                }
                                break;
                            case "Broadband":
                                Fragment broadband = fragmentManager.findFragmentByTag("Broadband");
                                updateActivity.onUpdate("Broadband Bill Payment");
                                if (broadband == null) {
                                    broadbandFragment = new BroadbandFragment();
                                    broadbandFragment.setTextSelectorClicked(ServicesFragment.this);
                                    switchFragment(broadbandFragment, "Broadband");
                                } else {
                                    fragmentManager.popBackStack("Broadband", 0);
                                }
                                break;
                            case "Water":
                                Fragment water = fragmentManager.findFragmentByTag("Water");
                                updateActivity.onUpdate("Water Bill Payment");
                                if (water == null) {
                                    waterFragment = new WaterFragment();
                                    waterFragment.setTextFieldClicked(ServicesFragment.this);
                                    switchFragment(waterFragment, "Water");
                                } else {
                                    fragmentManager.popBackStack("Water", 0);
                                }
                                break;
                            // The label is "Creditcard" but the tag is "CCard". Back-stack lookups
                            // use the tag.
                            case "Creditcard":
                                Fragment creditCard = fragmentManager.findFragmentByTag("CCard");
                                updateActivity.onUpdate("Credit Card");
                                if (creditCard == null) {
                                    creditCardFragment = new CreditCardFragment();
                                    switchFragment(creditCardFragment, "CCard");
                                } else {
                                    fragmentManager.popBackStack("CCard", 0);
                                }
                                break;
                            case "Googleplay":
                                Fragment play = fragmentManager.findFragmentByTag("Play");
                                updateActivity.onUpdate("Google Play Recharge");
                                if (play == null) {
                                    playFragment = new PlayFragment();
                                    switchFragment(playFragment, "Play");
                                } else {
                                    fragmentManager.popBackStack("Play", 0);
                                }
                                break;
                        }

                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            grid_travel.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // Same index rule as the shortcut list, applied to
                        // recharge_name_List_Travel.
                        String status = recharge_name_List_Travel[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            case "Bus":
                                Fragment bus = fragmentManager.findFragmentByTag("Bus");
                                updateActivity.onUpdate("Bus Ticket Booking");
                                if (bus == null) {
                                    busFragment = new BusFragment();
                                    // Bus and Train get this fragment as their place-finder
                                    // callback. Flight gets no callback.
                                    busFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(busFragment, "Bus");
                                } else {
                                    fragmentManager.popBackStack("Bus", 0);
                                }
                                break;
                            case "Flight":
                                Fragment flight = fragmentManager.findFragmentByTag("Flight");
                                updateActivity.onUpdate("Flight Ticket Booking");
                                if (flight == null) {
                                    flightFragment = new FlightFragment();
                                    switchFragment(flightFragment, "Flight");
                                } else {
                                    fragmentManager.popBackStack("Flight", 0);
                                }
                                break;
                            case "Train":
                                Fragment train = fragmentManager.findFragmentByTag("Train");
                                updateActivity.onUpdate("Train Ticket Booking");
                                if (train == null) {
                                    trainFragment = new TrainFragment();
                                    trainFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(trainFragment, "Train");
                                } else {
                                    fragmentManager.popBackStack("Train", 0);
                                }
                                break;
                        }
                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            grid_utilities.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {
                        int position = rv.getChildPosition(child);
                        // Same index rule as the shortcut list, applied to
                        // recharge_name_List_Utility.
                        String status = recharge_name_List_Utility[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            // This entry opens a URI with ACTION_VIEW in whatever app handles it,
                            // outside the fragment back stack, so there is no tag lookup and no
                            // title update. startActivity throws ActivityNotFoundException when no
                            // installed app can view the URI.
                            case "Insurance Enrollment":
                                Intent intent2 = new Intent();
                                intent2.setAction(Intent.ACTION_VIEW);
                                intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent2.setData(Uri.parse("http://ins.example/insurance.aspx?agentid=Agent_ID&tokenid=YOUR_TOKEN_ID"));
                                startActivity(intent2);
                                break;
                            case "Udyog Aadhaar Enrollment":
                                Fragment udyogAadhaar = fragmentManager.findFragmentByTag("Udyog Aadhaar Enrollment");
                                updateActivity.onUpdate("Udyog Aadhaar Enrollment");
                                if (udyogAadhaar == null) {
                                    udyogAadharRegistrationFragment = new UdyogAadharRegistrationFragment();
                                    switchFragment(udyogAadharRegistrationFragment, "Udyog Aadhaar Enrollment");
                                } else {
                                    fragmentManager.popBackStack("Udyog Aadhaar Enrollment", 0);
                                }
                                break;
                            case "Food License Enrolment":
                                Fragment foodLicenseEnrollment = fragmentManager.findFragmentByTag("Food License Enrolment");
                                updateActivity.onUpdate("Food License Enrolment");
                                if (foodLicenseEnrollment == null) {
                                    foodLicenseEnrollmentFragment = new FoodLicenseEnrollmentFragment();
                                    switchFragment(foodLicenseEnrollmentFragment, "Food License Enrolment");
                                } else {
                                    fragmentManager.popBackStack("Food License Enrolment", 0);
                                }
                                break;
                            case "Insurance":
                                Fragment insurance = fragmentManager.findFragmentByTag("Insurance");
                                updateActivity.onUpdate("Insurance Premium Pay");
                                if (insurance == null) {
                                    insuranceFragment = new InsuranceFragment();
                                    // Insurance and Metro register this fragment as their field
                                    // callback before being shown.
                                    insuranceFragment.setInsuFieldSelected(ServicesFragment.this);
                                    switchFragment(insuranceFragment, "Insurance");
                                } else {
                                    fragmentManager.popBackStack("Insurance", 0);
                                }
                                break;
                            case "Metro":
                                Fragment metro = fragmentManager.findFragmentByTag("Metro");
                                updateActivity.onUpdate("Metro Card Recharge");
                                if (metro == null) {
                                    metroFragment = new MetroFragment();
                                    metroFragment.setMetroFieldSelected(ServicesFragment.this);
                                    switchFragment(metroFragment, "Metro");
                                } else {
                                    fragmentManager.popBackStack("Metro", 0);
                                }
                                break;
                            case "Challan":
                                Fragment challan = fragmentManager.findFragmentByTag("Challan");
                                updateActivity.onUpdate("Challan");
                                if (challan == null) {
                                    challanFragment = new ChallanFragment();
                                    switchFragment(challanFragment, "Challan");
                                } else {
                                    fragmentManager.popBackStack("Challan", 0);
                                }
                                break;
                            case "Apply Driving Licence":
                                Fragment drivingLicence = fragmentManager.findFragmentByTag("Apply Driving Licence");
                                updateActivity.onUpdate("Apply Driving Licence");
                                if (drivingLicence == null) {
                                    drivingLicenceFragment = new DrivingLicenceFragment();
                                    switchFragment(drivingLicenceFragment, "Apply Driving Licence");
                                } else {
                                    fragmentManager.popBackStack("Apply Driving Licence", 0);
                                }
                                break;
                            case "New Voter Enrollment":
                                Fragment newVoterEnrollment = fragmentManager.findFragmentByTag("New Voter Enrollment");
                                updateActivity.onUpdate("New Voter Enrollment");
                                if (newVoterEnrollment == null) {
                                    newVoterEnrollmentFragment = new NewVoterEnrollmentFragment();
                                    switchFragment(newVoterEnrollmentFragment, "New Voter Enrollment");
                                } else {
                                    fragmentManager.popBackStack("New Voter Enrollment", 0);
                                }
                                break;
                            // The label keeps spaces inside the parentheses, while the tag and
                            // title have none. The label must match recharge_name_List_Utility,
                            // and the tag must match every other lookup of this screen.
                            case "Pan Card ( NSDL )":
                                Fragment panCardNsdl = fragmentManager.findFragmentByTag("Pan Card (NSDL)");
                                updateActivity.onUpdate("Pan Card (NSDL)");
                                if (panCardNsdl == null) {
                                    panCardNsdlFragment = new PanCardNsdlFragment();
                                    switchFragment(panCardNsdlFragment, "Pan Card (NSDL)");
                                } else {
                                    fragmentManager.popBackStack("Pan Card (NSDL)", 0);
                                }
                                break;
                            case "Pan Card ( UTI )":
                                Fragment panCardUTI = fragmentManager.findFragmentByTag("Pan Card (UTI)");
                                updateActivity.onUpdate("Pan Card (UTI)");
                                if (panCardUTI == null) {
                                    panCardUTIFragment = new PanCardUTIFragment();
                                    switchFragment(panCardUTIFragment, "Pan Card (UTI)");
                                } else {
                                    fragmentManager.popBackStack("Pan Card (UTI)", 0);
                                }
                                break;
                            case "Aadhar Pan Link":
                                Fragment aadharPanLink = fragmentManager.findFragmentByTag("Aadhar Pan Link");
                                updateActivity.onUpdate("Aadhar Pan Link");
                                if (aadharPanLink == null) {
                                    aadharPanLinkFragment = new AadharPanLinkFragment();
                                    switchFragment(aadharPanLinkFragment, "Aadhar Pan Link");
                                } else {
                                    fragmentManager.popBackStack("Aadhar Pan Link", 0);
                                }
                                break;
                            case "Passport":
                                Fragment passport = fragmentManager.findFragmentByTag("Passport");
                                updateActivity.onUpdate("Passport");
                                if (passport == null) {
                                    passportFragment = new PassportFragment();
                                    switchFragment(passportFragment, "Passport");
                                } else {
                                    fragmentManager.popBackStack("Passport", 0);
                                }
                                break;
                            // "Money Transfer" starts the same activity as the shortcut "Send
                            // Money" and leaves the title untouched.
                            case "Money Transfer":
                                Intent intent1 = new Intent(getActivity(), MoneyTransferActivity.class);
                                getActivity().startActivity(intent1);
                                break;
                            case "IFSC Verification":
                                Fragment ifscVerification = fragmentManager.findFragmentByTag("IFSC Verification");
                                updateActivity.onUpdate("IFSC Verification");
                                if (ifscVerification == null) {
                                    ifscVerificationFragment = new IfscVerificationFragment();
                                    switchFragment(ifscVerificationFragment, "IFSC Verification");
                                } else {
                                    fragmentManager.popBackStack("IFSC Verification", 0);
                                }
                                break;
                            case "PAN Card Verification":
                                Fragment panCardVerification = fragmentManager.findFragmentByTag("PAN Card Verification");
                                updateActivity.onUpdate("PAN Card Verification");
                                if (panCardVerification == null) {
                                    panCardVerificationFragment = new PanCardVerificationFragment();
                                    switchFragment(panCardVerificationFragment, "PAN Card Verification");
                                } else {
                                    fragmentManager.popBackStack("PAN Card Verification", 0);
                                }
                                break;
                            case "Bank Account Name Verification":
                                Fragment bankAccountNameVerification = fragmentManager.findFragmentByTag("Bank Account Name Verification");
                                updateActivity.onUpdate("Bank Account Name Verification");
                                if (bankAccountNameVerification == null) {
                                    bankAccountNameVerificationFragment = new BankAccountNameVerificationFragment();
                                    switchFragment(bankAccountNameVerificationFragment, "Bank Account Name Verification");
                                } else {
                                    fragmentManager.popBackStack("Bank Account Name Verification", 0);
                                }
                                break;
                            // The label is "Check Status of Voter" while the tag and title are
                            // "Check Voter Status". Only the tag is used for the back stack.
                            case "Check Status of Voter":
                                Fragment voterStatus = fragmentManager.findFragmentByTag("Check Voter Status");
                                updateActivity.onUpdate("Check Voter Status");
                                if (voterStatus == null) {
                                    checkVoterStatusFragment = new CheckVoterStatusFragment();
                                    switchFragment(checkVoterStatusFragment, "Check Voter Status");
                                } else {
                                    fragmentManager.popBackStack("Check Voter Status", 0);
                                }
                                break;
                            case "GST Enrollment":
                                Fragment gstEnrollment = fragmentManager.findFragmentByTag("GST Enrollment");
                                updateActivity.onUpdate("GST Enrollment");
                                if (gstEnrollment == null) {
                                    gstEnrollmentFragment = new GstEnrollmentFragment();
                                    switchFragment(gstEnrollmentFragment, "GST Enrollment");
                                } else {
                                    fragmentManager.popBackStack("GST Enrollment", 0);
                                }
                                break;
                            case "Update Voter":
                                Fragment updateVoter = fragmentManager.findFragmentByTag("Update Voter");
                                updateActivity.onUpdate("Update Voter");
                                if (updateVoter == null) {
                                    updateVoterFragment = new UpdateVoterFragment();
                                    switchFragment(updateVoterFragment, "Update Voter");
                                } else {
                                    fragmentManager.popBackStack("Update Voter", 0);
                                }
                                break;
                            case "AEPS (ICICI Bank)":
                                Fragment aeps = fragmentManager.findFragmentByTag("AEPS (ICICI Bank)");
                                updateActivity.onUpdate("AEPS (ICICI Bank)");
                                if (aeps == null) {
                                    aepsFragment = new AEPSFragment();
                                    switchFragment(aepsFragment, "AEPS (ICICI Bank)");
                                } else {
                                    fragmentManager.popBackStack("AEPS (ICICI Bank)", 0);
                                }
                                break;
                            case "Food License Verification":
                                Fragment foodLicenseVerification = fragmentManager.findFragmentByTag("Food License Verification");
                                updateActivity.onUpdate("Food License Verification");
                                if (foodLicenseVerification == null) {
                                    foodLicenseVerificationFragment = new FoodLicenseVerificationFragment();
                                    switchFragment(foodLicenseVerificationFragment, "Food License Verification");
                                } else {
                                    fragmentManager.popBackStack("Food License Verification", 0);
                                }
                                break;
                            case "Cast Certificate":
                                Fragment castCertificate = fragmentManager.findFragmentByTag("Cast Certificate");
                                updateActivity.onUpdate("Cast Certificate");
                                if (castCertificate == null) {
                                    castCertificateFragment = new CastCertificateFragment();
                                    switchFragment(castCertificateFragment, "Cast Certificate");
                                } else {
                                    fragmentManager.popBackStack("Cast Certificate", 0);
                                }
                                break;
                            case "Domicile Certificate":
                                Fragment domicileCertificate = fragmentManager.findFragmentByTag("Domicile Certificate");
                                updateActivity.onUpdate("Domicile Certificate");
                                if (domicileCertificate == null) {
                                    domicileCertificateFragment = new DomicileCertificateFragment();
                                    switchFragment(domicileCertificateFragment, "Domicile Certificate");
                                } else {
                                    fragmentManager.popBackStack("Domicile Certificate", 0);
                                }
                                break;
                            case "Income Certificate":
                                Fragment IncomeCertificate = fragmentManager.findFragmentByTag("Income Certificate");
                                updateActivity.onUpdate("Income Certificate");
                                if (IncomeCertificate == null) {
                                    incomeCertificateFragment = new IncomeCertificateFragment();
                                    switchFragment(incomeCertificateFragment, "Income Certificate");
                                } else {
                                    fragmentManager.popBackStack("Income Certificate", 0);
                                }
                                break;
                            // "Movieticket" and "Grocery" have no action, but the tap is still
                            // consumed by the return true below.
                            case "Movieticket":
                                break;
                            case "Grocery":
                                break;
                            // This opens the same TrainFragment class as "Train" in the travel
                            // grid, but under the tag "IRCTC". The two entries therefore create
                            // separate instances and separate back-stack entries. The
                            // trainFragment field points to whichever one was created last.
                            case "IRCTC":
                                Fragment irctc = fragmentManager.findFragmentByTag("IRCTC");
                                updateActivity.onUpdate("Train Ticket Booking");
                                if (irctc == null) {
                                    trainFragment = new TrainFragment();
                                    trainFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(trainFragment, "IRCTC");
                                } else {
                                    fragmentManager.popBackStack("IRCTC", 0);
                                }
                                break;
                            // From here on, the utility grid repeats entries of the recharge and
                            // travel grids with the same tags. A screen opened from one grid is
                            // popped back to, not created again, when tapped in another grid.
                            case "Flight":
                                Fragment flightt = fragmentManager.findFragmentByTag("Flight");
                                updateActivity.onUpdate("Flight Ticket Booking");
                                if (flightt == null) {
                                    flightFragment = new FlightFragment();
                                    switchFragment(flightFragment, "Flight");
                                } else {
                                    fragmentManager.popBackStack("Flight", 0);
                                }
                                break;
                            case "Bus":
                                Fragment bus = fragmentManager.findFragmentByTag("Bus");
                                updateActivity.onUpdate("Bus Ticket Booking");
                                if (bus == null) {
                                    busFragment = new BusFragment();
                                    busFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(busFragment, "Bus");
                                } else {
                                    fragmentManager.popBackStack("Bus", 0);
                                }
                                break;
                            case "Creditcard":
                                Fragment creditCard = fragmentManager.findFragmentByTag("CCard");
                                updateActivity.onUpdate("Credit Card");
                                if (creditCard == null) {
                                    creditCardFragment = new CreditCardFragment();
                                    switchFragment(creditCardFragment, "CCard");
                                } else {
                                    fragmentManager.popBackStack("CCard", 0);
                                }
                                break;
                            case "Googleplay":
                                Fragment play = fragmentManager.findFragmentByTag("Play");
                                updateActivity.onUpdate("Google Play Recharge");
                                if (play == null) {
                                    playFragment = new PlayFragment();
                                    switchFragment(playFragment, "Play");
                                } else {
                                    fragmentManager.popBackStack("Play", 0);
                                }
                                break;
                            case "Electricity":
                                Fragment electricity = fragmentManager.findFragmentByTag("Electricity");
                                updateActivity.onUpdate("Electricity Bill Pay");
                                if (electricity == null) {
                                    electricityFragment = new ElectricityFragment();
                                    electricityFragment.setProviderFieldSelected(ServicesFragment.this);
                                    switchFragment(electricityFragment, "Electricity");
                                } else {
                                    fragmentManager.popBackStack("Electricity", 0);
                                }
                                break;
                            case "Water":
                                Fragment water = fragmentManager.findFragmentByTag("Water");
                                updateActivity.onUpdate("Water Bill Payment");
                                if (water == null) {
                                    waterFragment = new WaterFragment();
                                    waterFragment.setTextFieldClicked(ServicesFragment.this);
                                    switchFragment(waterFragment, "Water");
                                } else {
                                    fragmentManager.popBackStack("Water", 0);
                                }
                                break;
                            case "DTH":
                                Fragment dth = fragmentManager.findFragmentByTag("DTH");
                                updateActivity.onUpdate("DTH Bill Pay");
                                if (dth == null) {
                                    dthFragment = new DTHFragment();
                                    dthFragment.setOpratorTextSelected(ServicesFragment.this);
                                    switchFragment(dthFragment, "DTH");
                                } else {
                                    fragmentManager.popBackStack("DTH", 0);
                                }
                                break;
                            case "Landline":
                                Fragment landline = fragmentManager.findFragmentByTag("Landline");
                                updateActivity.onUpdate("Landline Bill Payment");
                                if (landline == null) {
                                    landlineFragment = new LandlineFragment();
                                    landlineFragment.setTextSelected(ServicesFragment.this);
                                    switchFragment(landlineFragment, "Landline");
                                } else {
                                    fragmentManager.popBackStack("Landline", 0);
                                }
                                break;
                            case "Broadband":
                                Fragment broadband = fragmentManager.findFragmentByTag("Broadband");
                                updateActivity.onUpdate("Broadband Bill Payment");
                                if (broadband == null) {
                                    broadbandFragment = new BroadbandFragment();
                                    broadbandFragment.setTextSelectorClicked(ServicesFragment.this);
                                    switchFragment(broadbandFragment, "Broadband");
                                } else {
                                    fragmentManager.popBackStack("Broadband", 0);
                                }
                                break;
                            case "Gas":
                                Fragment gas = fragmentManager.findFragmentByTag("Gas");
                                updateActivity.onUpdate("Gas Bill Payment");
                                if (gas == null) {
                                    gasFragment = new GasFragment();
                                    gasFragment.setDetailsFieldSelected(ServicesFragment.this);
                                    switchFragment(gasFragment, "Gas");
                                } else {
                                    fragmentManager.popBackStack("Gas", 0);
                                }
                                break;
                            case "Datacard":
                                Fragment datacard = fragmentManager.findFragmentByTag("Datacard");
                                updateActivity.onUpdate("Datacard Recharge");
                                if (datacard == null) {
                                    datacardFragment = new DatacardFragment();
                                    datacardFragment.setTextFieldsSelected(ServicesFragment.this);
                                    switchFragment(datacardFragment, "Datacard");
                                } else {
                                    fragmentManager.popBackStack("Datacard", 0);
                                }
                                break;
                            case "Recharhge":
                                Fragment phone = fragmentManager.findFragmentByTag("Phone");
                                updateActivity.onUpdate("Recharge");
                                if (phone == null) {
                                    rechargeFragment = new RechargeFragment();
                                    rechargeFragment.setDetailsSelected(ServicesFragment.this);
                                    switchFragment(rechargeFragment, "Phone");
                                } else {
                                    fragmentManager.popBackStack("Phone", 0);
                                }
                                break;
                        }

                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });


        }
        else if(GlobalVariable.template_type.equalsIgnoreCase("2")){
            // Template 2 wires the views whose ids end in _1. Lookups here must keep that suffix.
            recyclerView_shortcut_menu_1 = (RecyclerView)view.findViewById(R.id.recyclerView_shortcut_menu_1);
            recyclerView_shortcut_menu_1.setHasFixedSize(true);
            // Template 2 stacks its shortcut list vertically instead of sideways.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView_shortcut_menu_1.setLayoutManager(linearLayoutManager);

            grid_recharge_1 = (RecyclerView)view.findViewById(R.id.grid_recharge_1);
            grid_recharge_1.setHasFixedSize(true);
            grid_recharge_1.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            grid_travel_1 = (RecyclerView)view.findViewById(R.id.grid_travel_1);
            grid_travel_1.setHasFixedSize(true);
            grid_travel_1.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            grid_utilities_1 = (RecyclerView)view.findViewById(R.id.grid_utilities_1);
            grid_utilities_1.setHasFixedSize(true);
            // Template 2 uses three columns for utilities, so for example 10 items give rows of 3,
            // 3, 3 and 1.
            grid_utilities_1.setLayoutManager(new GridLayoutManager(getActivity(), 3));

            list_fragment = new Custom_List_Fragment();
            scroll_view = (ScrollView)view.findViewById(R.id.scroll_view_1);
            linear_layout_1 = (LinearLayout)view.findViewById(R.id.linear_layout_1);
            linear_layout_recharge = (LinearLayout)view.findViewById(R.id.linear_layout_recharge_1);
            linear_layout_travel = (LinearLayout)view.findViewById(R.id.linear_layout_travel_1);
            linear_layout_utilities = (LinearLayout)view.findViewById(R.id.linear_layout_utilities_1);
            txt_recharge_title = (TextView)view.findViewById(R.id.txt_recharge_title_1);
            txt_travel_title = (TextView)view.findViewById(R.id.txt_travel_title_1);
            txt_utilities_title = (TextView)view.findViewById(R.id.txt_utilities_title_1);
            dialog_offer = new Dialog(getActivity());
            // Template 2's outer container is the one made visible.
            linear_layout_1.setVisibility(View.VISIBLE);



            // Same color rules as template 1. Every string must parse, or this throws before the
            // view is returned.
            if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {
                scroll_view.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                linear_layout_1.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                txt_recharge_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_travel_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_utilities_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                grid_recharge_1.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_travel_1.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_utilities_1.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));

                int[] ret = {Color.parseColor(GlobalVariable.Shortcut_bgtopcolor), Color.parseColor(GlobalVariable.Shortcut_bgmiddlecolor), Color.parseColor(GlobalVariable.Shortcut_bgbottomcolor)};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, ret);
                recyclerView_shortcut_menu_1.setBackground(gd);

            }

            // Fresh empty lists on every view creation, as in template 1.
            deshboard_data_models = new ArrayList<>();
            deshboard_travel_data_models = new ArrayList<>();
            deshboard_utility_data_models = new ArrayList<>();
            deshboard_shortCut_data_models = new ArrayList<>();


            // This detector serves the four lists of template 2. As in template 1, only the lift
            // of a tap reports true.
            final GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            recyclerView_shortcut_menu_1.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // The tap-only rule is the same as template 1: down and drag events return
                    // false and leave scrolling to the list.
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // shortcut_menu_name must have one entry per shortcut row here too, or the
                        // index throws.
                        String status = shortcut_menu_name[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        switch (status) {
                            case "QR_Code":
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                startActivity(intent);
                                break;
                            case "Wallet":
                                Fragment wallet = fragmentManager.findFragmentByTag("Wallet");
                                updateActivity.onUpdate("Wallet");
                                if (wallet == null) {
                                    walletFragment = new WalletFragment();
                                    switchFragment(walletFragment, "Wallet");
                                } else {
                                    // Returns to the existing Wallet entry, dropping every screen
                                    // pushed after it.
                                    fragmentManager.popBackStack("Wallet", 0);
                                }
                                break;
                            case "Profile":
                                Fragment profile = fragmentManager.findFragmentByTag("Profile");
                                updateActivity.onUpdate("Profile");
                                if (profile == null) {
                                    profileFragment = new ProfileFragment();
                                    switchFragment(profileFragment, "Profile");
                                } else {
                                    fragmentManager.popBackStack("Profile", 0);
                                }
                                break;
                            case "History":
                                Intent intent_history= new Intent(getActivity(), HistoryActivity.class);
                                getActivity().startActivity(intent_history);
                                break;
                            case "Add Money":
                                Toast.makeText(getContext(),"Add Money",Toast.LENGTH_SHORT).show();
                                break;
                            case "Send Money":
                                Intent intent1 = new Intent(getActivity(), MoneyTransferActivity.class);
                                getActivity().startActivity(intent1);
                                break;
                            case "Support":
                                Fragment help = fragmentManager.findFragmentByTag("Support");
                                updateActivity.onUpdate("Support");
                                if (help == null) {
                                    helpFragment = new HelpFragment();
                                    switchFragment(helpFragment, "Support");
                                } else {
                                    fragmentManager.popBackStack("Support", 0);
                                }
                                break;
                            case "About Us":
                                Fragment about = fragmentManager.findFragmentByTag("About Us");
                                updateActivity.onUpdate("About Ust");
                                if (about == null) {
                                    aboutFragment = new AboutFragment();
                                    switchFragment(aboutFragment, "About Us");
                                } else {
                                    fragmentManager.popBackStack("About Us", 0);
                                }
                                break;

                        }
                        // Any hit child consumes the tap, whatever its label.
                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            grid_recharge_1.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // recharge_name_List must line up with this grid's adapter positions.
                        String status = recharge_name_List[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            // The spelling "Recharhge" must match the array entry. The tag stays
                            // "Phone".
                            case "Recharhge":
                                Fragment phone = fragmentManager.findFragmentByTag("Phone");
                                updateActivity.onUpdate("Recharge");
                                if (phone == null) {
                                    rechargeFragment = new RechargeFragment();
                                    rechargeFragment.setDetailsSelected(ServicesFragment.this);
                                    switchFragment(rechargeFragment, "Phone");
                                } else {
                                    fragmentManager.popBackStack("Phone", 0);
                                }
                                break;
                            case "Electricity":
                                Fragment electricity = fragmentManager.findFragmentByTag("Electricity");
                                updateActivity.onUpdate("Electricity Bill Pay");
                                if (electricity == null) {
                                    electricityFragment = new ElectricityFragment();
                                    electricityFragment.setProviderFieldSelected(ServicesFragment.this);
                                    switchFragment(electricityFragment, "Electricity");
                                } else {
                                    fragmentManager.popBackStack("Electricity", 0);
                                }
                                break;
                            case "DTH":
                                Fragment dth = fragmentManager.findFragmentByTag("DTH");
                                updateActivity.onUpdate("DTH Bill Pay");
                                if (dth == null) {
                                    dthFragment = new DTHFragment();
                                    dthFragment.setOpratorTextSelected(ServicesFragment.this);
                                    switchFragment(dthFragment, "DTH");
                                } else {
                                    fragmentManager.popBackStack("DTH", 0);
                                }
                                break;
                            case "Datacard":
                                Fragment datacard = fragmentManager.findFragmentByTag("Datacard");
                                updateActivity.onUpdate("Datacard Recharge");
                                if (datacard == null) {
                                    datacardFragment = new DatacardFragment();
                                    datacardFragment.setTextFieldsSelected(ServicesFragment.this);
                                    switchFragment(datacardFragment, "Datacard");
                                } else {
                                    fragmentManager.popBackStack("Datacard", 0);
                                }
                                break;
                            case "Gas":
                                Fragment gas = fragmentManager.findFragmentByTag("Gas");
                                updateActivity.onUpdate("Gas Bill Payment");
                                if (gas == null) {
                                    gasFragment = new GasFragment();
                                    gasFragment.setDetailsFieldSelected(ServicesFragment.this);
                                    switchFragment(gasFragment, "Gas");
                                } else {
                                    fragmentManager.popBackStack("Gas", 0);
                                }
                                break;

                            case "Landline":
                                Fragment landline = fragmentManager.findFragmentByTag("Landline");
                                updateActivity.onUpdate("Landline Bill Payment");
                                if (landline == null) {
                                    landlineFragment = new LandlineFragment();
                                    landlineFragment.setTextSelected(ServicesFragment.this);
                                    switchFragment(landlineFragment, "Landline");
                                } else {
                                    fragmentManager.popBackStack("Landline", 0);
                                }
                                break;
                            case "Broadband":
                                Fragment broadband = fragmentManager.findFragmentByTag("Broadband");
                                updateActivity.onUpdate("Broadband Bill Payment");
                                if (broadband == null) {
                                    broadbandFragment = new BroadbandFragment();
                                    broadbandFragment.setTextSelectorClicked(ServicesFragment.this);
                                    switchFragment(broadbandFragment, "Broadband");
                                } else {
                                    fragmentManager.popBackStack("Broadband", 0);
                                }
                                break;
                            case "Water":
                                Fragment water = fragmentManager.findFragmentByTag("Water");
                                updateActivity.onUpdate("Water Bill Payment");
                                if (water == null) {
                                    waterFragment = new WaterFragment();
                                    waterFragment.setTextFieldClicked(ServicesFragment.this);
                                    switchFragment(waterFragment, "Water");
                                } else {
                                    fragmentManager.popBackStack("Water", 0);
                                }
                                break;
                            // Label "Creditcard", tag "CCard".
                            case "Creditcard":
                                Fragment creditCard = fragmentManager.findFragmentByTag("CCard");
                                updateActivity.onUpdate("Credit Card");
                                if (creditCard == null) {
                                    creditCardFragment = new CreditCardFragment();
                                    switchFragment(creditCardFragment, "CCard");
                                } else {
                                    fragmentManager.popBackStack("CCard", 0);
                                }
                                break;
                            case "Googleplay":
                                Fragment play = fragmentManager.findFragmentByTag("Play");
                                updateActivity.onUpdate("Google Play Recharge");
                                if (play == null) {
                                    playFragment = new PlayFragment();
                                    switchFragment(playFragment, "Play");
                                } else {
                                    fragmentManager.popBackStack("Play", 0);
                                }
                                break;
                        }

                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            grid_travel_1.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // recharge_name_List_Travel must line up with this grid's adapter
                        // positions.
                        String status = recharge_name_List_Travel[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            case "Bus":
                                Fragment bus = fragmentManager.findFragmentByTag("Bus");
                                updateActivity.onUpdate("Bus Ticket Booking");
                                if (bus == null) {
                                    busFragment = new BusFragment();
                                    busFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(busFragment, "Bus");
                                } else {
                                    fragmentManager.popBackStack("Bus", 0);
                                }
                                break;
                            case "Flight":
                                Fragment flight = fragmentManager.findFragmentByTag("Flight");
                                updateActivity.onUpdate("Flight Ticket Booking");
                                if (flight == null) {
                                    flightFragment = new FlightFragment();
                                    switchFragment(flightFragment, "Flight");
                                } else {
                                    fragmentManager.popBackStack("Flight", 0);
                                }
                                break;
                            case "Train":
                                Fragment train = fragmentManager.findFragmentByTag("Train");
                                updateActivity.onUpdate("Train Ticket Booking");
                                if (train == null) {
                                    trainFragment = new TrainFragment();
                                    trainFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(trainFragment, "Train");
                                } else {
                                    fragmentManager.popBackStack("Train", 0);
                                }
                                break;
                        }
                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            grid_utilities_1.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // recharge_name_List_Utility must line up with this grid's adapter
                        // positions.
                        String status = recharge_name_List_Utility[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            // Opens in an external viewer. There is no back-stack entry and no
                            // title update.
                            case "Insurance Enrollment":
                                Intent intent2 = new Intent();
                                intent2.setAction(Intent.ACTION_VIEW);
                                intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent2.setData(Uri.parse("http://ins.example/insurance.aspx?agentid=Agent_ID&tokenid=YOUR_TOKEN_ID"));
                                startActivity(intent2);
                                break;
                            case "Udyog Aadhaar Enrollment":
                                Fragment udyogAadhaar = fragmentManager.findFragmentByTag("Udyog Aadhaar Enrollment");
                                updateActivity.onUpdate("Udyog Aadhaar Enrollment");
                                if (udyogAadhaar == null) {
                                    udyogAadharRegistrationFragment = new UdyogAadharRegistrationFragment();
                                    switchFragment(udyogAadharRegistrationFragment, "Udyog Aadhaar Enrollment");
                                } else {
                                    fragmentManager.popBackStack("Udyog Aadhaar Enrollment", 0);
                                }
                                break;
                            case "Food License Enrolment":
                                Fragment foodLicenseEnrollment = fragmentManager.findFragmentByTag("Food License Enrolment");
                                updateActivity.onUpdate("Food License Enrolment");
                                if (foodLicenseEnrollment == null) {
                                    foodLicenseEnrollmentFragment = new FoodLicenseEnrollmentFragment();
                                    switchFragment(foodLicenseEnrollmentFragment, "Food License Enrolment");
                                } else {
                                    fragmentManager.popBackStack("Food License Enrolment", 0);
                                }
                                break;
                            case "Insurance":
                                Fragment insurance = fragmentManager.findFragmentByTag("Insurance");
                                updateActivity.onUpdate("Insurance Premium Pay");
                                if (insurance == null) {
                                    insuranceFragment = new InsuranceFragment();
                                    insuranceFragment.setInsuFieldSelected(ServicesFragment.this);
                                    switchFragment(insuranceFragment, "Insurance");
                                } else {
                                    fragmentManager.popBackStack("Insurance", 0);
                                }
                                break;
                            case "Metro":
                                Fragment metro = fragmentManager.findFragmentByTag("Metro");
                                updateActivity.onUpdate("Metro Card Recharge");
                                if (metro == null) {
                                    metroFragment = new MetroFragment();
                                    metroFragment.setMetroFieldSelected(ServicesFragment.this);
                                    switchFragment(metroFragment, "Metro");
                                } else {
                                    fragmentManager.popBackStack("Metro", 0);
                                }
                                break;
                            case "Challan":
                                Fragment challan = fragmentManager.findFragmentByTag("Challan");
                                updateActivity.onUpdate("Challan");
                                if (challan == null) {
                                    challanFragment = new ChallanFragment();
                                    switchFragment(challanFragment, "Challan");
                                } else {
                                    fragmentManager.popBackStack("Challan", 0);
                                }
                                break;
                            case "Apply Driving Licence":
                                Fragment drivingLicence = fragmentManager.findFragmentByTag("Apply Driving Licence");
                                updateActivity.onUpdate("Apply Driving Licence");
                                if (drivingLicence == null) {
                                    drivingLicenceFragment = new DrivingLicenceFragment();
                                    switchFragment(drivingLicenceFragment, "Apply Driving Licence");
                                } else {
                                    fragmentManager.popBackStack("Apply Driving Licence", 0);
                                }
                                break;
                            case "New Voter Enrollment":
                                Fragment newVoterEnrollment = fragmentManager.findFragmentByTag("New Voter Enrollment");
                                updateActivity.onUpdate("New Voter Enrollment");
                                if (newVoterEnrollment == null) {
                                    newVoterEnrollmentFragment = new NewVoterEnrollmentFragment();
                                    switchFragment(newVoterEnrollmentFragment, "New Voter Enrollment");
                                } else {
                                    fragmentManager.popBackStack("New Voter Enrollment", 0);
                                }
                                break;
                            // The label has spaces inside the parentheses; the tag does not.
                            case "Pan Card ( NSDL )":
                                Fragment panCardNsdl = fragmentManager.findFragmentByTag("Pan Card (NSDL)");
                                updateActivity.onUpdate("Pan Card (NSDL)");
                                if (panCardNsdl == null) {
                                    panCardNsdlFragment = new PanCardNsdlFragment();
                                    switchFragment(panCardNsdlFragment, "Pan Card (NSDL)");
                                } else {
                                    fragmentManager.popBackStack("Pan Card (NSDL)", 0);
                                }
                                break;
                            case "Pan Card ( UTI )":
                                Fragment panCardUTI = fragmentManager.findFragmentByTag("Pan Card (UTI)");
                                updateActivity.onUpdate("Pan Card (UTI)");
                                if (panCardUTI == null) {
                                    panCardUTIFragment = new PanCardUTIFragment();
                                    switchFragment(panCardUTIFragment, "Pan Card (UTI)");
                                } else {
                                    fragmentManager.popBackStack("Pan Card (UTI)", 0);
                                }
                                break;
                            case "Aadhar Pan Link":
                                Fragment aadharPanLink = fragmentManager.findFragmentByTag("Aadhar Pan Link");
                                updateActivity.onUpdate("Aadhar Pan Link");
                                if (aadharPanLink == null) {
                                    aadharPanLinkFragment = new AadharPanLinkFragment();
                                    switchFragment(aadharPanLinkFragment, "Aadhar Pan Link");
                                } else {
                                    fragmentManager.popBackStack("Aadhar Pan Link", 0);
                                }
                                break;
                            case "Passport":
                                Fragment passport = fragmentManager.findFragmentByTag("Passport");
                                updateActivity.onUpdate("Passport");
                                if (passport == null) {
                                    passportFragment = new PassportFragment();
                                    switchFragment(passportFragment, "Passport");
                                } else {
                                    fragmentManager.popBackStack("Passport", 0);
                                }
                                break;
                            case "Money Transfer":
                                Intent intent1 = new Intent(getActivity(), MoneyTransferActivity.class);
                                getActivity().startActivity(intent1);
                                break;
                            case "IFSC Verification":
                                Fragment ifscVerification = fragmentManager.findFragmentByTag("IFSC Verification");
                                updateActivity.onUpdate("IFSC Verification");
                                if (ifscVerification == null) {
                                    ifscVerificationFragment = new IfscVerificationFragment();
                                    switchFragment(ifscVerificationFragment, "IFSC Verification");
                                } else {
                                    fragmentManager.popBackStack("IFSC Verification", 0);
                                }
                                break;
                            case "PAN Card Verification":
                                Fragment panCardVerification = fragmentManager.findFragmentByTag("PAN Card Verification");
                                updateActivity.onUpdate("PAN Card Verification");
                                if (panCardVerification == null) {
                                    panCardVerificationFragment = new PanCardVerificationFragment();
                                    switchFragment(panCardVerificationFragment, "PAN Card Verification");
                                } else {
                                    fragmentManager.popBackStack("PAN Card Verification", 0);
                                }
                                break;
                            case "Bank Account Name Verification":
                                Fragment bankAccountNameVerification = fragmentManager.findFragmentByTag("Bank Account Name Verification");
                                updateActivity.onUpdate("Bank Account Name Verification");
                                if (bankAccountNameVerification == null) {
                                    bankAccountNameVerificationFragment = new BankAccountNameVerificationFragment();
                                    switchFragment(bankAccountNameVerificationFragment, "Bank Account Name Verification");
                                } else {
                                    fragmentManager.popBackStack("Bank Account Name Verification", 0);
                                }
                                break;
                            // Label "Check Status of Voter", tag "Check Voter Status".
                            case "Check Status of Voter":
                                Fragment voterStatus = fragmentManager.findFragmentByTag("Check Voter Status");
                                updateActivity.onUpdate("Check Voter Status");
                                if (voterStatus == null) {
                                    checkVoterStatusFragment = new CheckVoterStatusFragment();
                                    switchFragment(checkVoterStatusFragment, "Check Voter Status");
                                } else {
                                    fragmentManager.popBackStack("Check Voter Status", 0);
                                }
                                break;
                            case "GST Enrollment":
                                Fragment gstEnrollment = fragmentManager.findFragmentByTag("GST Enrollment");
                                updateActivity.onUpdate("GST Enrollment");
                                if (gstEnrollment == null) {
                                    gstEnrollmentFragment = new GstEnrollmentFragment();
                                    switchFragment(gstEnrollmentFragment, "GST Enrollment");
                                } else {
                                    fragmentManager.popBackStack("GST Enrollment", 0);
                                }
                                break;
                            case "Update Voter":
                                Fragment updateVoter = fragmentManager.findFragmentByTag("Update Voter");
                                updateActivity.onUpdate("Update Voter");
                                if (updateVoter == null) {
                                    updateVoterFragment = new UpdateVoterFragment();
                                    switchFragment(updateVoterFragment, "Update Voter");
                                } else {
                                    fragmentManager.popBackStack("Update Voter", 0);
                                }
                                break;
                            case "AEPS (ICICI Bank)":
                                Fragment aeps = fragmentManager.findFragmentByTag("AEPS (ICICI Bank)");
                                updateActivity.onUpdate("AEPS (ICICI Bank)");
                                if (aeps == null) {
                                    aepsFragment = new AEPSFragment();
                                    switchFragment(aepsFragment, "AEPS (ICICI Bank)");
                                } else {
                                    fragmentManager.popBackStack("AEPS (ICICI Bank)", 0);
                                }
                                break;
                            case "Food License Verification":
                                Fragment foodLicenseVerification = fragmentManager.findFragmentByTag("Food License Verification");
                                updateActivity.onUpdate("Food License Verification");
                                if (foodLicenseVerification == null) {
                                    foodLicenseVerificationFragment = new FoodLicenseVerificationFragment();
                                    switchFragment(foodLicenseVerificationFragment, "Food License Verification");
                                } else {
                                    fragmentManager.popBackStack("Food License Verification", 0);
                                }
                                break;
                            case "Cast Certificate":
                                Fragment castCertificate = fragmentManager.findFragmentByTag("Cast Certificate");
                                updateActivity.onUpdate("Cast Certificate");
                                if (castCertificate == null) {
                                    castCertificateFragment = new CastCertificateFragment();
                                    switchFragment(castCertificateFragment, "Cast Certificate");
                                } else {
                                    fragmentManager.popBackStack("Cast Certificate", 0);
                                }
                                break;
                            case "Domicile Certificate":
                                Fragment domicileCertificate = fragmentManager.findFragmentByTag("Domicile Certificate");
                                updateActivity.onUpdate("Domicile Certificate");
                                if (domicileCertificate == null) {
                                    domicileCertificateFragment = new DomicileCertificateFragment();
                                    switchFragment(domicileCertificateFragment, "Domicile Certificate");
                                } else {
                                    fragmentManager.popBackStack("Domicile Certificate", 0);
                                }
                                break;
                            case "Income Certificate":
                                Fragment IncomeCertificate = fragmentManager.findFragmentByTag("Income Certificate");
                                updateActivity.onUpdate("Income Certificate");
                                if (IncomeCertificate == null) {
                                    incomeCertificateFragment = new IncomeCertificateFragment();
                                    switchFragment(incomeCertificateFragment, "Income Certificate");
                                } else {
                                    fragmentManager.popBackStack("Income Certificate", 0);
                                }
                                break;
                            // No action for these two labels, but the tap is still consumed.
                            case "Movieticket":
                                break;
                            case "Grocery":
                                break;
                            // Tagged "IRCTC", separate from the travel grid's "Train" instance of
                            // the same class.
                            case "IRCTC":
                                Fragment irctc = fragmentManager.findFragmentByTag("IRCTC");
                                updateActivity.onUpdate("Train Ticket Booking");
                                if (irctc == null) {
                                    trainFragment = new TrainFragment();
                                    trainFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(trainFragment, "IRCTC");
                                } else {
                                    fragmentManager.popBackStack("IRCTC", 0);
                                }
                                break;
                            // From here, entries repeat the recharge and travel grids with the
                            // same tags, so the same screen is reused across grids.
                            case "Flight":
                                Fragment flightt = fragmentManager.findFragmentByTag("Flight");
                                updateActivity.onUpdate("Flight Ticket Booking");
                                if (flightt == null) {
                                    flightFragment = new FlightFragment();
                                    switchFragment(flightFragment, "Flight");
                                } else {
                                    fragmentManager.popBackStack("Flight", 0);
                                }
                                break;
                            case "Bus":
                                Fragment bus = fragmentManager.findFragmentByTag("Bus");
                                updateActivity.onUpdate("Bus Ticket Booking");
                                if (bus == null) {
                                    busFragment = new BusFragment();
                                    busFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(busFragment, "Bus");
                                } else {
                                    fragmentManager.popBackStack("Bus", 0);
                                }
                                break;
                            case "Creditcard":
                                Fragment creditCard = fragmentManager.findFragmentByTag("CCard");
                                updateActivity.onUpdate("Credit Card");
                                if (creditCard == null) {
                                    creditCardFragment = new CreditCardFragment();
                                    switchFragment(creditCardFragment, "CCard");
                                } else {
                                    fragmentManager.popBackStack("CCard", 0);
                                }
                                break;
                            case "Googleplay":
                                Fragment play = fragmentManager.findFragmentByTag("Play");
                                updateActivity.onUpdate("Google Play Recharge");
                                if (play == null) {
                                    playFragment = new PlayFragment();
                                    switchFragment(playFragment, "Play");
                                } else {
                                    fragmentManager.popBackStack("Play", 0);
                                }
                                break;
                            case "Electricity":
                                Fragment electricity = fragmentManager.findFragmentByTag("Electricity");
                                updateActivity.onUpdate("Electricity Bill Pay");
                                if (electricity == null) {
                                    electricityFragment = new ElectricityFragment();
                                    electricityFragment.setProviderFieldSelected(ServicesFragment.this);
                                    switchFragment(electricityFragment, "Electricity");
                                } else {
                                    fragmentManager.popBackStack("Electricity", 0);
                                }
                                break;
                            case "Water":
                                Fragment water = fragmentManager.findFragmentByTag("Water");
                                updateActivity.onUpdate("Water Bill Payment");
                                if (water == null) {
                                    waterFragment = new WaterFragment();
                                    waterFragment.setTextFieldClicked(ServicesFragment.this);
                                    switchFragment(waterFragment, "Water");
                                } else {
                                    fragmentManager.popBackStack("Water", 0);
                                }
                                break;
                            case "DTH":
                                Fragment dth = fragmentManager.findFragmentByTag("DTH");
                                updateActivity.onUpdate("DTH Bill Pay");
                                if (dth == null) {
                                    dthFragment = new DTHFragment();
                                    dthFragment.setOpratorTextSelected(ServicesFragment.this);
                                    switchFragment(dthFragment, "DTH");
                                } else {
                                    fragmentManager.popBackStack("DTH", 0);
                                }
                                break;
                            case "Landline":
                                Fragment landline = fragmentManager.findFragmentByTag("Landline");
                                updateActivity.onUpdate("Landline Bill Payment");
                                if (landline == null) {
                                    landlineFragment = new LandlineFragment();
                                    landlineFragment.setTextSelected(ServicesFragment.this);
                                    switchFragment(landlineFragment, "Landline");
                                } else {
                                    fragmentManager.popBackStack("Landline", 0);
                                }
                                break;
                            case "Broadband":
                                Fragment broadband = fragmentManager.findFragmentByTag("Broadband");
                                updateActivity.onUpdate("Broadband Bill Payment");
                                if (broadband == null) {
                                    broadbandFragment = new BroadbandFragment();
                                    broadbandFragment.setTextSelectorClicked(ServicesFragment.this);
                                    switchFragment(broadbandFragment, "Broadband");
                                } else {
                                    fragmentManager.popBackStack("Broadband", 0);
                                }
                                break;
                            case "Gas":
                                Fragment gas = fragmentManager.findFragmentByTag("Gas");
                                updateActivity.onUpdate("Gas Bill Payment");
                                if (gas == null) {
                                    gasFragment = new GasFragment();
                                    gasFragment.setDetailsFieldSelected(ServicesFragment.this);
                                    switchFragment(gasFragment, "Gas");
                                } else {
                                    fragmentManager.popBackStack("Gas", 0);
                                }
                                break;
                            case "Datacard":
                                Fragment datacard = fragmentManager.findFragmentByTag("Datacard");
                                updateActivity.onUpdate("Datacard Recharge");
                                if (datacard == null) {
                                    datacardFragment = new DatacardFragment();
                                    datacardFragment.setTextFieldsSelected(ServicesFragment.this);
                                    switchFragment(datacardFragment, "Datacard");
                                } else {
                                    fragmentManager.popBackStack("Datacard", 0);
                                }
                                break;
                            case "Recharhge":
                                Fragment phone = fragmentManager.findFragmentByTag("Phone");
                                updateActivity.onUpdate("Recharge");
                                if (phone == null) {
                                    rechargeFragment = new RechargeFragment();
                                    rechargeFragment.setDetailsSelected(ServicesFragment.this);
                                    switchFragment(rechargeFragment, "Phone");
                                } else {
                                    fragmentManager.popBackStack("Phone", 0);
                                }
                                break;
                        }

                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });

        }
        else if(GlobalVariable.template_type.equalsIgnoreCase("3")){
            // Template 3 wires the shortcut list, the grids, linear_layout_2 and the utilities
            // container with ids ending in _2.
            recyclerView_shortcut_menu_2 = (RecyclerView)view.findViewById(R.id.recyclerView_shortcut_menu_2);
            recyclerView_shortcut_menu_2.setHasFixedSize(true);
            // Vertical, as in template 2.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
            recyclerView_shortcut_menu_2.setLayoutManager(linearLayoutManager);

            grid_recharge_2 = (RecyclerView)view.findViewById(R.id.grid_recharge_2);
            grid_recharge_2.setHasFixedSize(true);
            grid_recharge_2.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            grid_travel_2 = (RecyclerView)view.findViewById(R.id.grid_travel_2);
            grid_travel_2.setHasFixedSize(true);
            grid_travel_2.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            grid_utilities_2 = (RecyclerView)view.findViewById(R.id.grid_utilities_2);
            grid_utilities_2.setHasFixedSize(true);
            // Three columns for utilities, as in template 2.
            grid_utilities_2.setLayoutManager(new GridLayoutManager(getActivity(), 3));

            list_fragment = new Custom_List_Fragment();
            // The scroll view, the recharge and travel containers and the three titles use the
            // same ids as template 1. fragment_services must contain those views for template 3
            // too. If any is missing, findViewById returns null and the coloring below throws when
            // the flag is on.
            scroll_view = (ScrollView)view.findViewById(R.id.scroll_view);
            linear_layout_2 = (LinearLayout)view.findViewById(R.id.linear_layout_2);

            linear_layout_recharge = (LinearLayout)view.findViewById(R.id.linear_layout_recharge);
            linear_layout_travel = (LinearLayout)view.findViewById(R.id.linear_layout_travel);
            linear_layout_utilities = (LinearLayout)view.findViewById(R.id.linear_layout_utilities_2);
            txt_recharge_title = (TextView)view.findViewById(R.id.txt_recharge_title);
            txt_travel_title = (TextView)view.findViewById(R.id.txt_travel_title);
            txt_utilities_title = (TextView)view.findViewById(R.id.txt_utilities_title);
            dialog_offer = new Dialog(getActivity());
            // Template 3's outer container is the one made visible.
            linear_layout_2.setVisibility(View.VISIBLE);



            // Same color rules as the other templates. Every string must parse.
            if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {
                scroll_view.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                linear_layout_2.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                txt_recharge_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_travel_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_utilities_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                grid_recharge_2.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_travel_2.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_utilities_2.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));

                int[] ret = {Color.parseColor(GlobalVariable.Shortcut_bgtopcolor), Color.parseColor(GlobalVariable.Shortcut_bgmiddlecolor), Color.parseColor(GlobalVariable.Shortcut_bgbottomcolor)};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, ret);
                recyclerView_shortcut_menu_2.setBackground(gd);

            }

            // Fresh empty lists on every view creation.
            deshboard_data_models = new ArrayList<>();
            deshboard_travel_data_models = new ArrayList<>();
            deshboard_utility_data_models = new ArrayList<>();
            deshboard_shortCut_data_models = new ArrayList<>();


            // This detector serves the four lists of template 3, and only the lift of a tap
            // reports true.
            final GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            recyclerView_shortcut_menu_2.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // Same tap-only rule: down and drag events leave scrolling to the list.
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // shortcut_menu_name must have one entry per shortcut row.
                        String status = shortcut_menu_name[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        switch (status) {
                            case "QR_Code":
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                startActivity(intent);
                                break;
                            case "Wallet":
                                Fragment wallet = fragmentManager.findFragmentByTag("Wallet");
                                updateActivity.onUpdate("Wallet");
                                if (wallet == null) {
                                    walletFragment = new WalletFragment();
                                    switchFragment(walletFragment, "Wallet");
                                } else {
                                    fragmentManager.popBackStack("Wallet", 0);
                                }
                                break;
                            case "Profile":
                                Fragment profile = fragmentManager.findFragmentByTag("Profile");
                                updateActivity.onUpdate("Profile");
                                if (profile == null) {
                                    profileFragment = new ProfileFragment();
                                    switchFragment(profileFragment, "Profile");
                                } else {
                                    fragmentManager.popBackStack("Profile", 0);
                                }
                                break;
                            case "History":
                                Intent intent_history= new Intent(getActivity(), HistoryActivity.class);
                                getActivity().startActivity(intent_history);
                                break;
                            case "Add Money":
                                Toast.makeText(getContext(),"Add Money",Toast.LENGTH_SHORT).show();
                                break;
                            case "Send Money":
                                Intent intent1 = new Intent(getActivity(), MoneyTransferActivity.class);
                                getActivity().startActivity(intent1);
                                break;
                            case "Support":
                                Fragment help = fragmentManager.findFragmentByTag("Support");
                                updateActivity.onUpdate("Support");
                                if (help == null) {
                                    helpFragment = new HelpFragment();
                                    switchFragment(helpFragment, "Support");
                                } else {
                                    fragmentManager.popBackStack("Support", 0);
                                }
                                break;
                            case "About Us":
                                Fragment about = fragmentManager.findFragmentByTag("About Us");
                                updateActivity.onUpdate("About Ust");
                                if (about == null) {
                                    aboutFragment = new AboutFragment();
                                    switchFragment(aboutFragment, "About Us");
                                } else {
                                    fragmentManager.popBackStack("About Us", 0);
                                }
                                break;

                        }
                        // Any hit child consumes the tap.
                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            grid_recharge_2.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // recharge_name_List must line up with this grid's adapter positions.
                        String status = recharge_name_List[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            // The spelling must match the array entry; the tag is "Phone".
                            case "Recharhge":
                                Fragment phone = fragmentManager.findFragmentByTag("Phone");
                                updateActivity.onUpdate("Recharge");
                                if (phone == null) {
                                    rechargeFragment = new RechargeFragment();
                                    rechargeFragment.setDetailsSelected(ServicesFragment.this);
                                    switchFragment(rechargeFragment, "Phone");
                                } else {
                                    fragmentManager.popBackStack("Phone", 0);
                                }
                                break;
                            case "Electricity":
                                Fragment electricity = fragmentManager.findFragmentByTag("Electricity");
                                updateActivity.onUpdate("Electricity Bill Pay");
                                if (electricity == null) {
                                    electricityFragment = new ElectricityFragment();
                                    electricityFragment.setProviderFieldSelected(ServicesFragment.this);
                                    switchFragment(electricityFragment, "Electricity");
                                } else {
                                    fragmentManager.popBackStack("Electricity", 0);
                                }
                                break;
                            case "DTH":
                                Fragment dth = fragmentManager.findFragmentByTag("DTH");
                                updateActivity.onUpdate("DTH Bill Pay");
                                if (dth == null) {
                                    dthFragment = new DTHFragment();
                                    dthFragment.setOpratorTextSelected(ServicesFragment.this);
                                    switchFragment(dthFragment, "DTH");
                                } else {
                                    fragmentManager.popBackStack("DTH", 0);
                                }
                                break;
                            case "Datacard":
                                Fragment datacard = fragmentManager.findFragmentByTag("Datacard");
                                updateActivity.onUpdate("Datacard Recharge");
                                if (datacard == null) {
                                    datacardFragment = new DatacardFragment();
                                    datacardFragment.setTextFieldsSelected(ServicesFragment.this);
                                    switchFragment(datacardFragment, "Datacard");
                                } else {
                                    fragmentManager.popBackStack("Datacard", 0);
                                }
                                break;
                            case "Gas":
                                Fragment gas = fragmentManager.findFragmentByTag("Gas");
                                updateActivity.onUpdate("Gas Bill Payment");
                                if (gas == null) {
                                    gasFragment = new GasFragment();
                                    gasFragment.setDetailsFieldSelected(ServicesFragment.this);
                                    switchFragment(gasFragment, "Gas");
                                } else {
                                    fragmentManager.popBackStack("Gas", 0);
                                }
                                break;

                            case "Landline":
                                Fragment landline = fragmentManager.findFragmentByTag("Landline");
                                updateActivity.onUpdate("Landline Bill Payment");
                                if (landline == null) {
                                    landlineFragment = new LandlineFragment();
                                    landlineFragment.setTextSelected(ServicesFragment.this);
                                    switchFragment(landlineFragment, "Landline");
                                } else {
                                    fragmentManager.popBackStack("Landline", 0);
                                }
                                break;
                            case "Broadband":
                                Fragment broadband = fragmentManager.findFragmentByTag("Broadband");
                                updateActivity.onUpdate("Broadband Bill Payment");
                                if (broadband == null) {
                                    broadbandFragment = new BroadbandFragment();
                                    broadbandFragment.setTextSelectorClicked(ServicesFragment.this);
                                    switchFragment(broadbandFragment, "Broadband");
                                } else {
                                    fragmentManager.popBackStack("Broadband", 0);
                                }
                                break;
                            case "Water":
                                Fragment water = fragmentManager.findFragmentByTag("Water");
                                updateActivity.onUpdate("Water Bill Payment");
                                if (water == null) {
                                    waterFragment = new WaterFragment();
                                    waterFragment.setTextFieldClicked(ServicesFragment.this);
                                    switchFragment(waterFragment, "Water");
                                } else {
                                    fragmentManager.popBackStack("Water", 0);
                                }
                                break;
                            // Label "Creditcard", tag "CCard".
                            case "Creditcard":
                                Fragment creditCard = fragmentManager.findFragmentByTag("CCard");
                                updateActivity.onUpdate("Credit Card");
                                if (creditCard == null) {
                                    creditCardFragment = new CreditCardFragment();
                                    switchFragment(creditCardFragment, "CCard");
                                } else {
                                    fragmentManager.popBackStack("CCard", 0);
                                }
                                break;
                            case "Googleplay":
                                Fragment play = fragmentManager.findFragmentByTag("Play");
                                updateActivity.onUpdate("Google Play Recharge");
                                if (play == null) {
                                    playFragment = new PlayFragment();
                                    switchFragment(playFragment, "Play");
                                } else {
                                    fragmentManager.popBackStack("Play", 0);
                                }
                                break;
                        }

                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            grid_travel_2.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // recharge_name_List_Travel must line up with this grid's adapter
                        // positions.
                        String status = recharge_name_List_Travel[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            case "Bus":
                                Fragment bus = fragmentManager.findFragmentByTag("Bus");
                                updateActivity.onUpdate("Bus Ticket Booking");
                                if (bus == null) {
                                    busFragment = new BusFragment();
                                    busFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(busFragment, "Bus");
                                } else {
                                    fragmentManager.popBackStack("Bus", 0);
                                }
                                break;
                            case "Flight":
                                Fragment flight = fragmentManager.findFragmentByTag("Flight");
                                updateActivity.onUpdate("Flight Ticket Booking");
                                if (flight == null) {
                                    flightFragment = new FlightFragment();
                                    switchFragment(flightFragment, "Flight");
                                } else {
                                    fragmentManager.popBackStack("Flight", 0);
                                }
                                break;
                            case "Train":
                                Fragment train = fragmentManager.findFragmentByTag("Train");
                                updateActivity.onUpdate("Train Ticket Booking");
                                if (train == null) {
                                    trainFragment = new TrainFragment();
                                    trainFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(trainFragment, "Train");
                                } else {
                                    fragmentManager.popBackStack("Train", 0);
                                }
                                break;
                        }
                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            grid_utilities_2.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // recharge_name_List_Utility must line up with this grid's adapter
                        // positions.
                        String status = recharge_name_List_Utility[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            // External viewer only. No tag and no title change.
                            case "Insurance Enrollment":
                                Intent intent2 = new Intent();
                                intent2.setAction(Intent.ACTION_VIEW);
                                intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent2.setData(Uri.parse("http://ins.example/insurance.aspx?agentid=Agent_ID&tokenid=YOUR_TOKEN_ID"));
                                startActivity(intent2);
                                break;
                            case "Udyog Aadhaar Enrollment":
                                Fragment udyogAadhaar = fragmentManager.findFragmentByTag("Udyog Aadhaar Enrollment");
                                updateActivity.onUpdate("Udyog Aadhaar Enrollment");
                                if (udyogAadhaar == null) {
                                    udyogAadharRegistrationFragment = new UdyogAadharRegistrationFragment();
                                    switchFragment(udyogAadharRegistrationFragment, "Udyog Aadhaar Enrollment");
                                } else {
                                    fragmentManager.popBackStack("Udyog Aadhaar Enrollment", 0);
                                }
                                break;
                            case "Food License Enrolment":
                                Fragment foodLicenseEnrollment = fragmentManager.findFragmentByTag("Food License Enrolment");
                                updateActivity.onUpdate("Food License Enrolment");
                                if (foodLicenseEnrollment == null) {
                                    foodLicenseEnrollmentFragment = new FoodLicenseEnrollmentFragment();
                                    switchFragment(foodLicenseEnrollmentFragment, "Food License Enrolment");
                                } else {
                                    fragmentManager.popBackStack("Food License Enrolment", 0);
                                }
                                break;
                            case "Insurance":
                                Fragment insurance = fragmentManager.findFragmentByTag("Insurance");
                                updateActivity.onUpdate("Insurance Premium Pay");
                                if (insurance == null) {
                                    insuranceFragment = new InsuranceFragment();
                                    insuranceFragment.setInsuFieldSelected(ServicesFragment.this);
                                    switchFragment(insuranceFragment, "Insurance");
                                } else {
                                    fragmentManager.popBackStack("Insurance", 0);
                                }
                                break;
                            case "Metro":
                                Fragment metro = fragmentManager.findFragmentByTag("Metro");
                                updateActivity.onUpdate("Metro Card Recharge");
                                if (metro == null) {
                                    metroFragment = new MetroFragment();
                                    metroFragment.setMetroFieldSelected(ServicesFragment.this);
                                    switchFragment(metroFragment, "Metro");
                                } else {
                                    fragmentManager.popBackStack("Metro", 0);
                                }
                                break;
                            case "Challan":
                                Fragment challan = fragmentManager.findFragmentByTag("Challan");
                                updateActivity.onUpdate("Challan");
                                if (challan == null) {
                                    challanFragment = new ChallanFragment();
                                    switchFragment(challanFragment, "Challan");
                                } else {
                                    fragmentManager.popBackStack("Challan", 0);
                                }
                                break;
                            case "Apply Driving Licence":
                                Fragment drivingLicence = fragmentManager.findFragmentByTag("Apply Driving Licence");
                                updateActivity.onUpdate("Apply Driving Licence");
                                if (drivingLicence == null) {
                                    drivingLicenceFragment = new DrivingLicenceFragment();
                                    switchFragment(drivingLicenceFragment, "Apply Driving Licence");
                                } else {
                                    fragmentManager.popBackStack("Apply Driving Licence", 0);
                                }
                                break;
                            case "New Voter Enrollment":
                                Fragment newVoterEnrollment = fragmentManager.findFragmentByTag("New Voter Enrollment");
                                updateActivity.onUpdate("New Voter Enrollment");
                                if (newVoterEnrollment == null) {
                                    newVoterEnrollmentFragment = new NewVoterEnrollmentFragment();
                                    switchFragment(newVoterEnrollmentFragment, "New Voter Enrollment");
                                } else {
                                    fragmentManager.popBackStack("New Voter Enrollment", 0);
                                }
                                break;
                            // The spaced label maps to the unspaced tag "Pan Card (NSDL)".
                            case "Pan Card ( NSDL )":
                                Fragment panCardNsdl = fragmentManager.findFragmentByTag("Pan Card (NSDL)");
                                updateActivity.onUpdate("Pan Card (NSDL)");
                                if (panCardNsdl == null) {
                                    panCardNsdlFragment = new PanCardNsdlFragment();
                                    switchFragment(panCardNsdlFragment, "Pan Card (NSDL)");
                                } else {
                                    fragmentManager.popBackStack("Pan Card (NSDL)", 0);
                                }
                                break;
                            case "Pan Card ( UTI )":
                                Fragment panCardUTI = fragmentManager.findFragmentByTag("Pan Card (UTI)");
                                updateActivity.onUpdate("Pan Card (UTI)");
                                if (panCardUTI == null) {
                                    panCardUTIFragment = new PanCardUTIFragment();
                                    switchFragment(panCardUTIFragment, "Pan Card (UTI)");
                                } else {
                                    fragmentManager.popBackStack("Pan Card (UTI)", 0);
                                }
                                break;
                            case "Aadhar Pan Link":
                                Fragment aadharPanLink = fragmentManager.findFragmentByTag("Aadhar Pan Link");
                                updateActivity.onUpdate("Aadhar Pan Link");
                                if (aadharPanLink == null) {
                                    aadharPanLinkFragment = new AadharPanLinkFragment();
                                    switchFragment(aadharPanLinkFragment, "Aadhar Pan Link");
                                } else {
                                    fragmentManager.popBackStack("Aadhar Pan Link", 0);
                                }
                                break;
                            case "Passport":
                                Fragment passport = fragmentManager.findFragmentByTag("Passport");
                                updateActivity.onUpdate("Passport");
                                if (passport == null) {
                                    passportFragment = new PassportFragment();
                                    switchFragment(passportFragment, "Passport");
                                } else {
                                    fragmentManager.popBackStack("Passport", 0);
                                }
                                break;
                            case "Money Transfer":
                                Intent intent1 = new Intent(getActivity(), MoneyTransferActivity.class);
                                getActivity().startActivity(intent1);
                                break;
                            case "IFSC Verification":
                                Fragment ifscVerification = fragmentManager.findFragmentByTag("IFSC Verification");
                                updateActivity.onUpdate("IFSC Verification");
                                if (ifscVerification == null) {
                                    ifscVerificationFragment = new IfscVerificationFragment();
                                    switchFragment(ifscVerificationFragment, "IFSC Verification");
                                } else {
                                    fragmentManager.popBackStack("IFSC Verification", 0);
                                }
                                break;
                            case "PAN Card Verification":
                                Fragment panCardVerification = fragmentManager.findFragmentByTag("PAN Card Verification");
                                updateActivity.onUpdate("PAN Card Verification");
                                if (panCardVerification == null) {
                                    panCardVerificationFragment = new PanCardVerificationFragment();
                                    switchFragment(panCardVerificationFragment, "PAN Card Verification");
                                } else {
                                    fragmentManager.popBackStack("PAN Card Verification", 0);
                                }
                                break;
                            case "Bank Account Name Verification":
                                Fragment bankAccountNameVerification = fragmentManager.findFragmentByTag("Bank Account Name Verification");
                                updateActivity.onUpdate("Bank Account Name Verification");
                                if (bankAccountNameVerification == null) {
                                    bankAccountNameVerificationFragment = new BankAccountNameVerificationFragment();
                                    switchFragment(bankAccountNameVerificationFragment, "Bank Account Name Verification");
                                } else {
                                    fragmentManager.popBackStack("Bank Account Name Verification", 0);
                                }
                                break;
                            // Label "Check Status of Voter", tag "Check Voter Status".
                            case "Check Status of Voter":
                                Fragment voterStatus = fragmentManager.findFragmentByTag("Check Voter Status");
                                updateActivity.onUpdate("Check Voter Status");
                                if (voterStatus == null) {
                                    checkVoterStatusFragment = new CheckVoterStatusFragment();
                                    switchFragment(checkVoterStatusFragment, "Check Voter Status");
                                } else {
                                    fragmentManager.popBackStack("Check Voter Status", 0);
                                }
                                break;
                            case "GST Enrollment":
                                Fragment gstEnrollment = fragmentManager.findFragmentByTag("GST Enrollment");
                                updateActivity.onUpdate("GST Enrollment");
                                if (gstEnrollment == null) {
                                    gstEnrollmentFragment = new GstEnrollmentFragment();
                                    switchFragment(gstEnrollmentFragment, "GST Enrollment");
                                } else {
                                    fragmentManager.popBackStack("GST Enrollment", 0);
                                }
                                break;
                            case "Update Voter":
                                Fragment updateVoter = fragmentManager.findFragmentByTag("Update Voter");
                                updateActivity.onUpdate("Update Voter");
                                if (updateVoter == null) {
                                    updateVoterFragment = new UpdateVoterFragment();
                                    switchFragment(updateVoterFragment, "Update Voter");
                                } else {
                                    fragmentManager.popBackStack("Update Voter", 0);
                                }
                                break;
                            case "AEPS (ICICI Bank)":
                                Fragment aeps = fragmentManager.findFragmentByTag("AEPS (ICICI Bank)");
                                updateActivity.onUpdate("AEPS (ICICI Bank)");
                                if (aeps == null) {
                                    aepsFragment = new AEPSFragment();
                                    switchFragment(aepsFragment, "AEPS (ICICI Bank)");
                                } else {
                                    fragmentManager.popBackStack("AEPS (ICICI Bank)", 0);
                                }
                                break;
                            case "Food License Verification":
                                Fragment foodLicenseVerification = fragmentManager.findFragmentByTag("Food License Verification");
                                updateActivity.onUpdate("Food License Verification");
                                if (foodLicenseVerification == null) {
                                    foodLicenseVerificationFragment = new FoodLicenseVerificationFragment();
                                    switchFragment(foodLicenseVerificationFragment, "Food License Verification");
                                } else {
                                    fragmentManager.popBackStack("Food License Verification", 0);
                                }
                                break;
                            case "Cast Certificate":
                                Fragment castCertificate = fragmentManager.findFragmentByTag("Cast Certificate");
                                updateActivity.onUpdate("Cast Certificate");
                                if (castCertificate == null) {
                                    castCertificateFragment = new CastCertificateFragment();
                                    switchFragment(castCertificateFragment, "Cast Certificate");
                                } else {
                                    fragmentManager.popBackStack("Cast Certificate", 0);
                                }
                                break;
                            case "Domicile Certificate":
                                Fragment domicileCertificate = fragmentManager.findFragmentByTag("Domicile Certificate");
                                updateActivity.onUpdate("Domicile Certificate");
                                if (domicileCertificate == null) {
                                    domicileCertificateFragment = new DomicileCertificateFragment();
                                    switchFragment(domicileCertificateFragment, "Domicile Certificate");
                                } else {
                                    fragmentManager.popBackStack("Domicile Certificate", 0);
                                }
                                break;
                            case "Income Certificate":
                                Fragment IncomeCertificate = fragmentManager.findFragmentByTag("Income Certificate");
                                updateActivity.onUpdate("Income Certificate");
                                if (IncomeCertificate == null) {
                                    incomeCertificateFragment = new IncomeCertificateFragment();
                                    switchFragment(incomeCertificateFragment, "Income Certificate");
                                } else {
                                    fragmentManager.popBackStack("Income Certificate", 0);
                                }
                                break;
                            // Consumed taps with no action.
                            case "Movieticket":
                                break;
                            case "Grocery":
                                break;
                            // "IRCTC" tag, distinct from the travel grid's "Train".
                            case "IRCTC":
                                Fragment irctc = fragmentManager.findFragmentByTag("IRCTC");
                                updateActivity.onUpdate("Train Ticket Booking");
                                if (irctc == null) {
                                    trainFragment = new TrainFragment();
                                    trainFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(trainFragment, "IRCTC");
                                } else {
                                    fragmentManager.popBackStack("IRCTC", 0);
                                }
                                break;
                            // Entries repeat the other grids with the same tags, so screens are
                            // shared across grids.
                            case "Flight":
                                Fragment flightt = fragmentManager.findFragmentByTag("Flight");
                                updateActivity.onUpdate("Flight Ticket Booking");
                                if (flightt == null) {
                                    flightFragment = new FlightFragment();
                                    switchFragment(flightFragment, "Flight");
                                } else {
                                    fragmentManager.popBackStack("Flight", 0);
                                }
                                break;
                            case "Bus":
                                Fragment bus = fragmentManager.findFragmentByTag("Bus");
                                updateActivity.onUpdate("Bus Ticket Booking");
                                if (bus == null) {
                                    busFragment = new BusFragment();
                                    busFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(busFragment, "Bus");
                                } else {
                                    fragmentManager.popBackStack("Bus", 0);
                                }
                                break;
                            case "Creditcard":
                                Fragment creditCard = fragmentManager.findFragmentByTag("CCard");
                                updateActivity.onUpdate("Credit Card");
                                if (creditCard == null) {
                                    creditCardFragment = new CreditCardFragment();
                                    switchFragment(creditCardFragment, "CCard");
                                } else {
                                    fragmentManager.popBackStack("CCard", 0);
                                }
                                break;
                            case "Googleplay":
                                Fragment play = fragmentManager.findFragmentByTag("Play");
                                updateActivity.onUpdate("Google Play Recharge");
                                if (play == null) {
                                    playFragment = new PlayFragment();
                                    switchFragment(playFragment, "Play");
                                } else {
                                    fragmentManager.popBackStack("Play", 0);
                                }
                                break;
                            case "Electricity":
                                Fragment electricity = fragmentManager.findFragmentByTag("Electricity");
                                updateActivity.onUpdate("Electricity Bill Pay");
                                if (electricity == null) {
                                    electricityFragment = new ElectricityFragment();
                                    electricityFragment.setProviderFieldSelected(ServicesFragment.this);
                                    switchFragment(electricityFragment, "Electricity");
                                } else {
                                    fragmentManager.popBackStack("Electricity", 0);
                                }
                                break;
                            case "Water":
                                Fragment water = fragmentManager.findFragmentByTag("Water");
                                updateActivity.onUpdate("Water Bill Payment");
                                if (water == null) {
                                    waterFragment = new WaterFragment();
                                    waterFragment.setTextFieldClicked(ServicesFragment.this);
                                    switchFragment(waterFragment, "Water");
                                } else {
                                    fragmentManager.popBackStack("Water", 0);
                                }
                                break;
                            case "DTH":
                                Fragment dth = fragmentManager.findFragmentByTag("DTH");
                                updateActivity.onUpdate("DTH Bill Pay");
                                if (dth == null) {
                                    dthFragment = new DTHFragment();
                                    dthFragment.setOpratorTextSelected(ServicesFragment.this);
                                    switchFragment(dthFragment, "DTH");
                                } else {
                                    fragmentManager.popBackStack("DTH", 0);
                                }
                                break;
                            case "Landline":
                                Fragment landline = fragmentManager.findFragmentByTag("Landline");
                                updateActivity.onUpdate("Landline Bill Payment");
                                if (landline == null) {
                                    landlineFragment = new LandlineFragment();
                                    landlineFragment.setTextSelected(ServicesFragment.this);
                                    switchFragment(landlineFragment, "Landline");
                                } else {
                                    fragmentManager.popBackStack("Landline", 0);
                                }
                                break;
                            case "Broadband":
                                Fragment broadband = fragmentManager.findFragmentByTag("Broadband");
                                updateActivity.onUpdate("Broadband Bill Payment");
                                if (broadband == null) {
                                    broadbandFragment = new BroadbandFragment();
                                    broadbandFragment.setTextSelectorClicked(ServicesFragment.this);
                                    switchFragment(broadbandFragment, "Broadband");
                                } else {
                                    fragmentManager.popBackStack("Broadband", 0);
                                }
                                break;
                            case "Gas":
                                Fragment gas = fragmentManager.findFragmentByTag("Gas");
                                updateActivity.onUpdate("Gas Bill Payment");
                                if (gas == null) {
                                    gasFragment = new GasFragment();
                                    gasFragment.setDetailsFieldSelected(ServicesFragment.this);
                                    switchFragment(gasFragment, "Gas");
                                } else {
                                    fragmentManager.popBackStack("Gas", 0);
                                }
                                break;
                            case "Datacard":
                                Fragment datacard = fragmentManager.findFragmentByTag("Datacard");
                                updateActivity.onUpdate("Datacard Recharge");
                                if (datacard == null) {
                                    datacardFragment = new DatacardFragment();
                                    datacardFragment.setTextFieldsSelected(ServicesFragment.this);
                                    switchFragment(datacardFragment, "Datacard");
                                } else {
                                    fragmentManager.popBackStack("Datacard", 0);
                                }
                                break;
                            case "Recharhge":
                                Fragment phone = fragmentManager.findFragmentByTag("Phone");
                                updateActivity.onUpdate("Recharge");
                                if (phone == null) {
                                    rechargeFragment = new RechargeFragment();
                                    rechargeFragment.setDetailsSelected(ServicesFragment.this);
                                    switchFragment(rechargeFragment, "Phone");
                                } else {
                                    fragmentManager.popBackStack("Phone", 0);
                                }
                                break;
                        }

                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });

        }
        else if(GlobalVariable.template_type.equalsIgnoreCase("4")){
            // Template 4 wires the views whose ids end in _3 and scrolls its shortcut list
            // sideways, like template 1.
            recyclerView_shortcut_menu_3 = (RecyclerView)view.findViewById(R.id.recyclerView_shortcut_menu_3);
            recyclerView_shortcut_menu_3.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView_shortcut_menu_3.setLayoutManager(linearLayoutManager);

            grid_recharge_3 = (RecyclerView)view.findViewById(R.id.grid_recharge_3);
            grid_recharge_3.setHasFixedSize(true);
            grid_recharge_3.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            grid_travel_3 = (RecyclerView)view.findViewById(R.id.grid_travel_3);
            grid_travel_3.setHasFixedSize(true);
            grid_travel_3.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            grid_utilities_3 = (RecyclerView)view.findViewById(R.id.grid_utilities_3);
            grid_utilities_3.setHasFixedSize(true);
            // Four utility columns, as in template 1.
            grid_utilities_3.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            list_fragment = new Custom_List_Fragment();
            scroll_view = (ScrollView)view.findViewById(R.id.scroll_view_3);
            // The cast must match the element type in the layout, which for this container is
            // RelativeLayout; a mismatch throws ClassCastException.
            linear_layout_3 = (RelativeLayout)view.findViewById(R.id.linear_layout_3);
            linear_layout_recharge = (LinearLayout)view.findViewById(R.id.linear_layout_recharge_3);
            linear_layout_travel = (LinearLayout)view.findViewById(R.id.linear_layout_travel_3);
            linear_layout_utilities = (LinearLayout)view.findViewById(R.id.linear_layout_utilities_3);
            txt_recharge_title = (TextView)view.findViewById(R.id.txt_recharge_title_3);
            txt_travel_title = (TextView)view.findViewById(R.id.txt_travel_title_3);
            txt_utilities_title = (TextView)view.findViewById(R.id.txt_utilities_title_3);
            dialog_offer = new Dialog(getActivity());
            // Template 4's outer container is the one made visible.
            linear_layout_3.setVisibility(View.VISIBLE);

            // Same color rules; every string must parse, or the view is never returned.
            if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {
                scroll_view.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                linear_layout_3.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                txt_recharge_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_travel_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_utilities_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                grid_recharge_3.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_travel_3.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_utilities_3.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                int[] ret = {Color.parseColor(GlobalVariable.Shortcut_bgtopcolor), Color.parseColor(GlobalVariable.Shortcut_bgmiddlecolor),Color.parseColor(GlobalVariable.Shortcut_bgbottomcolor)};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,ret);
                recyclerView_shortcut_menu_3.setBackground(gd);
            }

            // Fresh empty lists on every view creation.
            deshboard_data_models = new ArrayList<>();
            deshboard_travel_data_models = new ArrayList<>();
            deshboard_utility_data_models = new ArrayList<>();
            deshboard_shortCut_data_models = new ArrayList<>();

            // This detector serves the four lists of template 4, and only the lift of a tap
            // reports true.
            final GestureDetector mGestureDetector2 = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            recyclerView_shortcut_menu_3.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // Same tap-only rule as the other templates.
                    if (child != null && mGestureDetector2.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // shortcut_menu_name must have one entry per shortcut row.
                        String status = shortcut_menu_name[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        switch (status) {
                            case "QR_Code":
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                startActivity(intent);
                                break;
                            case "Wallet":
                                Fragment wallet = fragmentManager.findFragmentByTag("Wallet");
                                updateActivity.onUpdate("Wallet");
                                if (wallet == null) {
                                    walletFragment = new WalletFragment();
                                    switchFragment(walletFragment, "Wallet");
                                } else {
                                    fragmentManager.popBackStack("Wallet", 0);
                                }
                                break;
                            case "Profile":
                                Fragment profile = fragmentManager.findFragmentByTag("Profile");
                                updateActivity.onUpdate("Profile");
                                if (profile == null) {
                                    profileFragment = new ProfileFragment();
                                    switchFragment(profileFragment, "Profile");
                                } else {
                                    fragmentManager.popBackStack("Profile", 0);
                                }
                                break;

                            case "History":
                                Intent intent_history= new Intent(getActivity(), HistoryActivity.class);
                                getActivity().startActivity(intent_history);
                                break;
                            case "Add Money":
                                Toast.makeText(getContext(),"Add Money",Toast.LENGTH_SHORT).show();
                                break;
                            case "Send Money":
                                Intent intent1 = new Intent(getActivity(), MoneyTransferActivity.class);
                                getActivity().startActivity(intent1);
                                break;
                            case "Support":
                                Fragment help = fragmentManager.findFragmentByTag("Support");
                                updateActivity.onUpdate("Support");
                                if (help == null) {
                                    helpFragment = new HelpFragment();
                                    switchFragment(helpFragment, "Support");
                                } else {
                                    fragmentManager.popBackStack("Support", 0);
                                }
                                break;
                            case "About Us":
                                Fragment about = fragmentManager.findFragmentByTag("About Us");
                                updateActivity.onUpdate("About Ust");
                                if (about == null) {
                                    aboutFragment = new AboutFragment();
                                    switchFragment(aboutFragment, "About Us");
                                } else {
                                    fragmentManager.popBackStack("About Us", 0);
                                }
                                break;

                        }
                        // Any hit child consumes the tap.
                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            grid_recharge_3.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector2.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // recharge_name_List must line up with this grid's adapter positions.
                        String status = recharge_name_List[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            // The spelling must match the array entry; the tag is "Phone".
                            case "Recharhge":
                                Fragment phone = fragmentManager.findFragmentByTag("Phone");
                                updateActivity.onUpdate("Recharge");
                                if (phone == null) {
                                    rechargeFragment = new RechargeFragment();
                                    rechargeFragment.setDetailsSelected(ServicesFragment.this);
                                    switchFragment(rechargeFragment, "Phone");
                                } else {
                                    fragmentManager.popBackStack("Phone", 0);
                                }
                                break;
                            case "Electricity":
                                Fragment electricity = fragmentManager.findFragmentByTag("Electricity");
                                updateActivity.onUpdate("Electricity Bill Pay");
                                if (electricity == null) {
                                    electricityFragment = new ElectricityFragment();
                                    electricityFragment.setProviderFieldSelected(ServicesFragment.this);
                                    switchFragment(electricityFragment, "Electricity");
                                } else {
                                    fragmentManager.popBackStack("Electricity", 0);
                                }
                                break;
                            case "DTH":
                                Fragment dth = fragmentManager.findFragmentByTag("DTH");
                                updateActivity.onUpdate("DTH Bill Pay");
                                if (dth == null) {
                                    dthFragment = new DTHFragment();
                                    dthFragment.setOpratorTextSelected(ServicesFragment.this);
                                    switchFragment(dthFragment, "DTH");
                                } else {
                                    fragmentManager.popBackStack("DTH", 0);
                                }
                                break;
                            case "Datacard":
                                Fragment datacard = fragmentManager.findFragmentByTag("Datacard");
                                updateActivity.onUpdate("Datacard Recharge");
                                if (datacard == null) {
                                    datacardFragment = new DatacardFragment();
                                    datacardFragment.setTextFieldsSelected(ServicesFragment.this);
                                    switchFragment(datacardFragment, "Datacard");
                                } else {
                                    fragmentManager.popBackStack("Datacard", 0);
                                }
                                break;
                            case "Gas":
                                Fragment gas = fragmentManager.findFragmentByTag("Gas");
                                updateActivity.onUpdate("Gas Bill Payment");
                                if (gas == null) {
                                    gasFragment = new GasFragment();
                                    gasFragment.setDetailsFieldSelected(ServicesFragment.this);
                                    switchFragment(gasFragment, "Gas");
                                } else {
                                    fragmentManager.popBackStack("Gas", 0);
                                }
                                break;

                            case "Landline":
                                Fragment landline = fragmentManager.findFragmentByTag("Landline");
                                updateActivity.onUpdate("Landline Bill Payment");
                                if (landline == null) {
                                    landlineFragment = new LandlineFragment();
                                    landlineFragment.setTextSelected(ServicesFragment.this);
                                    switchFragment(landlineFragment, "Landline");
                                } else {
                                    fragmentManager.popBackStack("Landline", 0);
                                }
                                break;
                            case "Broadband":
                                Fragment broadband = fragmentManager.findFragmentByTag("Broadband");
                                updateActivity.onUpdate("Broadband Bill Payment");
                                if (broadband == null) {
                                    broadbandFragment = new BroadbandFragment();
                                    broadbandFragment.setTextSelectorClicked(ServicesFragment.this);
                                    switchFragment(broadbandFragment, "Broadband");
                                } else {
                                    fragmentManager.popBackStack("Broadband", 0);
                                }
                                break;
                            case "Water":
                                Fragment water = fragmentManager.findFragmentByTag("Water");
                                updateActivity.onUpdate("Water Bill Payment");
                                if (water == null) {
                                    waterFragment = new WaterFragment();
                                    waterFragment.setTextFieldClicked(ServicesFragment.this);
                                    switchFragment(waterFragment, "Water");
                                } else {
                                    fragmentManager.popBackStack("Water", 0);
                                }
                                break;
                            // Label "Creditcard", tag "CCard".
                            case "Creditcard":
                                Fragment creditCard = fragmentManager.findFragmentByTag("CCard");
                                updateActivity.onUpdate("Credit Card");
                                if (creditCard == null) {
                                    creditCardFragment = new CreditCardFragment();
                                    switchFragment(creditCardFragment, "CCard");
                                } else {
                                    fragmentManager.popBackStack("CCard", 0);
                                }
                                break;
                            case "Googleplay":
                                Fragment play = fragmentManager.findFragmentByTag("Play");
                                updateActivity.onUpdate("Google Play Recharge");
                                if (play == null) {
                                    playFragment = new PlayFragment();
                                    switchFragment(playFragment, "Play");
                                } else {
                                    fragmentManager.popBackStack("Play", 0);
                                }
                                break;
                        }

                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            grid_travel_3.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector2.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // recharge_name_List_Travel must line up with this grid's adapter
                        // positions.
                        String status = recharge_name_List_Travel[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            case "Bus":
                                Fragment bus = fragmentManager.findFragmentByTag("Bus");
                                updateActivity.onUpdate("Bus Ticket Booking");
                                if (bus == null) {
                                    busFragment = new BusFragment();
                                    busFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(busFragment, "Bus");
                                } else {
                                    fragmentManager.popBackStack("Bus", 0);
                                }
                                break;
                            case "Flight":
                                Fragment flight = fragmentManager.findFragmentByTag("Flight");
                                updateActivity.onUpdate("Flight Ticket Booking");
                                if (flight == null) {
                                    flightFragment = new FlightFragment();
                                    switchFragment(flightFragment, "Flight");
                                } else {
                                    fragmentManager.popBackStack("Flight", 0);
                                }
                                break;
                            case "Train":
                                Fragment train = fragmentManager.findFragmentByTag("Train");
                                updateActivity.onUpdate("Train Ticket Booking");
                                if (train == null) {
                                    trainFragment = new TrainFragment();
                                    trainFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(trainFragment, "Train");
                                } else {
                                    fragmentManager.popBackStack("Train", 0);
                                }
                                break;
                        }
                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            grid_utilities_3.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector2.onTouchEvent(e)) {
                        int position = rv.getChildPosition(child);
                        // recharge_name_List_Utility must line up with this grid's adapter
                        // positions.
                        String status = recharge_name_List_Utility[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            // External viewer only. No tag and no title change.
                            case "Insurance Enrollment":
                                Intent intent2 = new Intent();
                                intent2.setAction(Intent.ACTION_VIEW);
                                intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent2.setData(Uri.parse("http://ins.example/insurance.aspx?agentid=Agent_ID&tokenid=YOUR_TOKEN_ID"));
                                startActivity(intent2);
                                break;
                            case "Udyog Aadhaar Enrollment":
                                Fragment udyogAadhaar = fragmentManager.findFragmentByTag("Udyog Aadhaar Enrollment");
                                updateActivity.onUpdate("Udyog Aadhaar Enrollment");
                                if (udyogAadhaar == null) {
                                    udyogAadharRegistrationFragment = new UdyogAadharRegistrationFragment();
                                    switchFragment(udyogAadharRegistrationFragment, "Udyog Aadhaar Enrollment");
                                } else {
                                    fragmentManager.popBackStack("Udyog Aadhaar Enrollment", 0);
                                }
                                break;
                            case "Food License Enrolment":
                                Fragment foodLicenseEnrollment = fragmentManager.findFragmentByTag("Food License Enrolment");
                                updateActivity.onUpdate("Food License Enrolment");
                                if (foodLicenseEnrollment == null) {
                                    foodLicenseEnrollmentFragment = new FoodLicenseEnrollmentFragment();
                                    switchFragment(foodLicenseEnrollmentFragment, "Food License Enrolment");
                                } else {
                                    fragmentManager.popBackStack("Food License Enrolment", 0);
                                }
                                break;
                            case "Insurance":
                                Fragment insurance = fragmentManager.findFragmentByTag("Insurance");
                                updateActivity.onUpdate("Insurance Premium Pay");
                                if (insurance == null) {
                                    insuranceFragment = new InsuranceFragment();
                                    insuranceFragment.setInsuFieldSelected(ServicesFragment.this);
                                    switchFragment(insuranceFragment, "Insurance");
                                } else {
                                    fragmentManager.popBackStack("Insurance", 0);
                                }
                                break;
                            case "Metro":
                                Fragment metro = fragmentManager.findFragmentByTag("Metro");
                                updateActivity.onUpdate("Metro Card Recharge");
                                if (metro == null) {
                                    metroFragment = new MetroFragment();
                                    metroFragment.setMetroFieldSelected(ServicesFragment.this);
                                    switchFragment(metroFragment, "Metro");
                                } else {
                                    fragmentManager.popBackStack("Metro", 0);
                                }
                                break;
                            case "Challan":
                                Fragment challan = fragmentManager.findFragmentByTag("Challan");
                                updateActivity.onUpdate("Challan");
                                if (challan == null) {
                                    challanFragment = new ChallanFragment();
                                    switchFragment(challanFragment, "Challan");
                                } else {
                                    fragmentManager.popBackStack("Challan", 0);
                                }
                                break;
                            case "Apply Driving Licence":
                                Fragment drivingLicence = fragmentManager.findFragmentByTag("Apply Driving Licence");
                                updateActivity.onUpdate("Apply Driving Licence");
                                if (drivingLicence == null) {
                                    drivingLicenceFragment = new DrivingLicenceFragment();
                                    switchFragment(drivingLicenceFragment, "Apply Driving Licence");
                                } else {
                                    fragmentManager.popBackStack("Apply Driving Licence", 0);
                                }
                                break;
                            case "New Voter Enrollment":
                                Fragment newVoterEnrollment = fragmentManager.findFragmentByTag("New Voter Enrollment");
                                updateActivity.onUpdate("New Voter Enrollment");
                                if (newVoterEnrollment == null) {
                                    newVoterEnrollmentFragment = new NewVoterEnrollmentFragment();
                                    switchFragment(newVoterEnrollmentFragment, "New Voter Enrollment");
                                } else {
                                    fragmentManager.popBackStack("New Voter Enrollment", 0);
                                }
                                break;
                            // The spaced label maps to the unspaced tag "Pan Card (NSDL)".
                            case "Pan Card ( NSDL )":
                                Fragment panCardNsdl = fragmentManager.findFragmentByTag("Pan Card (NSDL)");
                                updateActivity.onUpdate("Pan Card (NSDL)");
                                if (panCardNsdl == null) {
                                    panCardNsdlFragment = new PanCardNsdlFragment();
                                    switchFragment(panCardNsdlFragment, "Pan Card (NSDL)");
                                } else {
                                    fragmentManager.popBackStack("Pan Card (NSDL)", 0);
                                }
                                break;
                            case "Pan Card ( UTI )":
                                Fragment panCardUTI = fragmentManager.findFragmentByTag("Pan Card (UTI)");
                                updateActivity.onUpdate("Pan Card (UTI)");
                                if (panCardUTI == null) {
                                    panCardUTIFragment = new PanCardUTIFragment();
                                    switchFragment(panCardUTIFragment, "Pan Card (UTI)");
                                } else {
                                    fragmentManager.popBackStack("Pan Card (UTI)", 0);
                                }
                                break;
                            case "Aadhar Pan Link":
                                Fragment aadharPanLink = fragmentManager.findFragmentByTag("Aadhar Pan Link");
                                updateActivity.onUpdate("Aadhar Pan Link");
                                if (aadharPanLink == null) {
                                    aadharPanLinkFragment = new AadharPanLinkFragment();
                                    switchFragment(aadharPanLinkFragment, "Aadhar Pan Link");
                                } else {
                                    fragmentManager.popBackStack("Aadhar Pan Link", 0);
                                }
                                break;
                            case "Passport":
                                Fragment passport = fragmentManager.findFragmentByTag("Passport");
                                updateActivity.onUpdate("Passport");
                                if (passport == null) {
                                    passportFragment = new PassportFragment();
                                    switchFragment(passportFragment, "Passport");
                                } else {
                                    fragmentManager.popBackStack("Passport", 0);
                                }
                                break;
                            case "Money Transfer":
                                Intent intent1 = new Intent(getActivity(), MoneyTransferActivity.class);
                                getActivity().startActivity(intent1);
                                break;
                            case "IFSC Verification":
                                Fragment ifscVerification = fragmentManager.findFragmentByTag("IFSC Verification");
                                updateActivity.onUpdate("IFSC Verification");
                                if (ifscVerification == null) {
                                    ifscVerificationFragment = new IfscVerificationFragment();
                                    switchFragment(ifscVerificationFragment, "IFSC Verification");
                                } else {
                                    fragmentManager.popBackStack("IFSC Verification", 0);
                                }
                                break;
                            case "PAN Card Verification":
                                Fragment panCardVerification = fragmentManager.findFragmentByTag("PAN Card Verification");
                                updateActivity.onUpdate("PAN Card Verification");
                                if (panCardVerification == null) {
                                    panCardVerificationFragment = new PanCardVerificationFragment();
                                    switchFragment(panCardVerificationFragment, "PAN Card Verification");
                                } else {
                                    fragmentManager.popBackStack("PAN Card Verification", 0);
                                }
                                break;
                            case "Bank Account Name Verification":
                                Fragment bankAccountNameVerification = fragmentManager.findFragmentByTag("Bank Account Name Verification");
                                updateActivity.onUpdate("Bank Account Name Verification");
                                if (bankAccountNameVerification == null) {
                                    bankAccountNameVerificationFragment = new BankAccountNameVerificationFragment();
                                    switchFragment(bankAccountNameVerificationFragment, "Bank Account Name Verification");
                                } else {
                                    fragmentManager.popBackStack("Bank Account Name Verification", 0);
                                }
                                break;
                            // Label "Check Status of Voter", tag "Check Voter Status".
                            case "Check Status of Voter":
                                Fragment voterStatus = fragmentManager.findFragmentByTag("Check Voter Status");
                                updateActivity.onUpdate("Check Voter Status");
                                if (voterStatus == null) {
                                    checkVoterStatusFragment = new CheckVoterStatusFragment();
                                    switchFragment(checkVoterStatusFragment, "Check Voter Status");
                                } else {
                                    fragmentManager.popBackStack("Check Voter Status", 0);
                                }
                                break;
                            case "GST Enrollment":
                                Fragment gstEnrollment = fragmentManager.findFragmentByTag("GST Enrollment");
                                updateActivity.onUpdate("GST Enrollment");
                                if (gstEnrollment == null) {
                                    gstEnrollmentFragment = new GstEnrollmentFragment();
                                    switchFragment(gstEnrollmentFragment, "GST Enrollment");
                                } else {
                                    fragmentManager.popBackStack("GST Enrollment", 0);
                                }
                                break;
                            case "Update Voter":
                                Fragment updateVoter = fragmentManager.findFragmentByTag("Update Voter");
                                updateActivity.onUpdate("Update Voter");
                                if (updateVoter == null) {
                                    updateVoterFragment = new UpdateVoterFragment();
                                    switchFragment(updateVoterFragment, "Update Voter");
                                } else {
                                    fragmentManager.popBackStack("Update Voter", 0);
                                }
                                break;
                            case "AEPS (ICICI Bank)":
                                Fragment aeps = fragmentManager.findFragmentByTag("AEPS (ICICI Bank)");
                                updateActivity.onUpdate("AEPS (ICICI Bank)");
                                if (aeps == null) {
                                    aepsFragment = new AEPSFragment();
                                    switchFragment(aepsFragment, "AEPS (ICICI Bank)");
                                } else {
                                    fragmentManager.popBackStack("AEPS (ICICI Bank)", 0);
                                }
                                break;
                            case "Food License Verification":
                                Fragment foodLicenseVerification = fragmentManager.findFragmentByTag("Food License Verification");
                                updateActivity.onUpdate("Food License Verification");
                                if (foodLicenseVerification == null) {
                                    foodLicenseVerificationFragment = new FoodLicenseVerificationFragment();
                                    switchFragment(foodLicenseVerificationFragment, "Food License Verification");
                                } else {
                                    fragmentManager.popBackStack("Food License Verification", 0);
                                }
                                break;
                            case "Cast Certificate":
                                Fragment castCertificate = fragmentManager.findFragmentByTag("Cast Certificate");
                                updateActivity.onUpdate("Cast Certificate");
                                if (castCertificate == null) {
                                    castCertificateFragment = new CastCertificateFragment();
                                    switchFragment(castCertificateFragment, "Cast Certificate");
                                } else {
                                    fragmentManager.popBackStack("Cast Certificate", 0);
                                }
                                break;
                            case "Domicile Certificate":
                                Fragment domicileCertificate = fragmentManager.findFragmentByTag("Domicile Certificate");
                                updateActivity.onUpdate("Domicile Certificate");
                                if (domicileCertificate == null) {
                                    domicileCertificateFragment = new DomicileCertificateFragment();
                                    switchFragment(domicileCertificateFragment, "Domicile Certificate");
                                } else {
                                    fragmentManager.popBackStack("Domicile Certificate", 0);
                                }
                                break;
                            case "Income Certificate":
                                Fragment IncomeCertificate = fragmentManager.findFragmentByTag("Income Certificate");
                                updateActivity.onUpdate("Income Certificate");
                                if (IncomeCertificate == null) {
                                    incomeCertificateFragment = new IncomeCertificateFragment();
                                    switchFragment(incomeCertificateFragment, "Income Certificate");
                                } else {
                                    fragmentManager.popBackStack("Income Certificate", 0);
                                }
                                break;
                            // Consumed taps with no action.
                            case "Movieticket":
                                break;
                            case "Grocery":
                                break;
                            // "IRCTC" tag, distinct from the travel grid's "Train".
                            case "IRCTC":
                                Fragment irctc = fragmentManager.findFragmentByTag("IRCTC");
                                updateActivity.onUpdate("Train Ticket Booking");
                                if (irctc == null) {
                                    trainFragment = new TrainFragment();
                                    trainFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(trainFragment, "IRCTC");
                                } else {
                                    fragmentManager.popBackStack("IRCTC", 0);
                                }
                                break;
                            // Entries repeat the other grids with the same tags, so screens are
                            // shared across grids.
                            case "Flight":
                                Fragment flightt = fragmentManager.findFragmentByTag("Flight");
                                updateActivity.onUpdate("Flight Ticket Booking");
                                if (flightt == null) {
                                    flightFragment = new FlightFragment();
                                    switchFragment(flightFragment, "Flight");
                                } else {
                                    fragmentManager.popBackStack("Flight", 0);
                                }
                                break;
                            case "Bus":
                                Fragment bus = fragmentManager.findFragmentByTag("Bus");
                                updateActivity.onUpdate("Bus Ticket Booking");
                                if (bus == null) {
                                    busFragment = new BusFragment();
                                    busFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(busFragment, "Bus");
                                } else {
                                    fragmentManager.popBackStack("Bus", 0);
                                }
                                break;
                            case "Creditcard":
                                Fragment creditCard = fragmentManager.findFragmentByTag("CCard");
                                updateActivity.onUpdate("Credit Card");
                                if (creditCard == null) {
                                    creditCardFragment = new CreditCardFragment();
                                    switchFragment(creditCardFragment, "CCard");
                                } else {
                                    fragmentManager.popBackStack("CCard", 0);
                                }
                                break;
                            case "Googleplay":
                                Fragment play = fragmentManager.findFragmentByTag("Play");
                                updateActivity.onUpdate("Google Play Recharge");
                                if (play == null) {
                                    playFragment = new PlayFragment();
                                    switchFragment(playFragment, "Play");
                                } else {
                                    fragmentManager.popBackStack("Play", 0);
                                }
                                break;
                            case "Electricity":
                                Fragment electricity = fragmentManager.findFragmentByTag("Electricity");
                                updateActivity.onUpdate("Electricity Bill Pay");
                                if (electricity == null) {
                                    electricityFragment = new ElectricityFragment();
                                    electricityFragment.setProviderFieldSelected(ServicesFragment.this);
                                    switchFragment(electricityFragment, "Electricity");
                                } else {
                                    fragmentManager.popBackStack("Electricity", 0);
                                }
                                break;
                            case "Water":
                                Fragment water = fragmentManager.findFragmentByTag("Water");
                                updateActivity.onUpdate("Water Bill Payment");
                                if (water == null) {
                                    waterFragment = new WaterFragment();
                                    waterFragment.setTextFieldClicked(ServicesFragment.this);
                                    switchFragment(waterFragment, "Water");
                                } else {
                                    fragmentManager.popBackStack("Water", 0);
                                }
                                break;
                            case "DTH":
                                Fragment dth = fragmentManager.findFragmentByTag("DTH");
                                updateActivity.onUpdate("DTH Bill Pay");
                                if (dth == null) {
                                    dthFragment = new DTHFragment();
                                    dthFragment.setOpratorTextSelected(ServicesFragment.this);
                                    switchFragment(dthFragment, "DTH");
                                } else {
                                    fragmentManager.popBackStack("DTH", 0);
                                }
                                break;
                            case "Landline":
                                Fragment landline = fragmentManager.findFragmentByTag("Landline");
                                updateActivity.onUpdate("Landline Bill Payment");
                                if (landline == null) {
                                    landlineFragment = new LandlineFragment();
                                    landlineFragment.setTextSelected(ServicesFragment.this);
                                    switchFragment(landlineFragment, "Landline");
                                } else {
                                    fragmentManager.popBackStack("Landline", 0);
                                }
                                break;
                            case "Broadband":
                                Fragment broadband = fragmentManager.findFragmentByTag("Broadband");
                                updateActivity.onUpdate("Broadband Bill Payment");
                                if (broadband == null) {
                                    broadbandFragment = new BroadbandFragment();
                                    broadbandFragment.setTextSelectorClicked(ServicesFragment.this);
                                    switchFragment(broadbandFragment, "Broadband");
                                } else {
                                    fragmentManager.popBackStack("Broadband", 0);
                                }
                                break;
                            case "Gas":
                                Fragment gas = fragmentManager.findFragmentByTag("Gas");
                                updateActivity.onUpdate("Gas Bill Payment");
                                if (gas == null) {
                                    gasFragment = new GasFragment();
                                    gasFragment.setDetailsFieldSelected(ServicesFragment.this);
                                    switchFragment(gasFragment, "Gas");
                                } else {
                                    fragmentManager.popBackStack("Gas", 0);
                                }
                                break;
                            case "Datacard":
                                Fragment datacard = fragmentManager.findFragmentByTag("Datacard");
                                updateActivity.onUpdate("Datacard Recharge");
                                if (datacard == null) {
                                    datacardFragment = new DatacardFragment();
                                    datacardFragment.setTextFieldsSelected(ServicesFragment.this);
                                    switchFragment(datacardFragment, "Datacard");
                                } else {
                                    fragmentManager.popBackStack("Datacard", 0);
                                }
                                break;
                            case "Recharhge":
                                Fragment phone = fragmentManager.findFragmentByTag("Phone");
                                updateActivity.onUpdate("Recharge");
                                if (phone == null) {
                                    rechargeFragment = new RechargeFragment();
                                    rechargeFragment.setDetailsSelected(ServicesFragment.this);
                                    switchFragment(rechargeFragment, "Phone");
                                } else {
                                    fragmentManager.popBackStack("Phone", 0);
                                }
                                break;
                        }

                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });

        }

        // Returned whether or not a template matched. With an unknown template_type, it is the
        // bare inflated layout.
        return view;
    }

}
