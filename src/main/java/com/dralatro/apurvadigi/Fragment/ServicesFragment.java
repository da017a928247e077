/*
 * Builds a dashboard of service tiles and routes each tap to the screen its label names.
 * onCreateView picks one of four layout sets by GlobalVariable.template_type, colours it from
 * GlobalVariable settings and attaches a tap listener to each list. onResume then clears the model
 * lists and starts Volley requests for the balance, shape settings, section data and shortcut
 * menu; their handlers fill the name arrays and adapters. A tap reads the tile's label at the
 * tapped position, sends the host a title through UpdateActivity, and either puts a new screen in
 * the activity's uiContainer or pops back to the one already stacked under that tag. Screens
 * opened here call back to show Custom_List_Fragment in bottomContainer, and the pick returns
 * through AdptData or adaData to the screen kept in a field.
 */
package com.dralatro.apurvadigi.Fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Activity.HistoryActivity;
import com.dralatro.apurvadigi.Activity.MainActivity;
import com.dralatro.apurvadigi.Activity.MoneyTransferActivity;
import com.dralatro.apurvadigi.Activity.ScanActivity;
import com.dralatro.apurvadigi.Adapter.Grid_recharge_adapter;
import com.dralatro.apurvadigi.Adapter.Grid_travel_adapter;
import com.dralatro.apurvadigi.Adapter.Grid_utility_adapter;
import com.dralatro.apurvadigi.Adapter.ShortCut_menu_adapter;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.Deshboard_Data_Model;
import com.dralatro.apurvadigi.Model.Deshboard_ShortCut_Data_Model;
import com.dralatro.apurvadigi.Model.Deshboard_Travel_Data_Model;
import com.dralatro.apurvadigi.Model.Deshboard_Utility_Data_Model;
import com.dralatro.apurvadigi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment is the callback target for many child fragments and for list item clicks, so
 * renaming or dropping an interface here breaks whichever child calls back through it.
 *
 * Hosts the services dashboard. It is the callback target for the bill, recharge and travel
 * screens it opens, and each of those receives this instance through its setter before being
 * shown. All screens go into the activity's fragment manager, not a child manager of this
 * fragment.
 *
 * The dashboard screen of service grids. Deshboard_Data_Get fills three sections: recharge, travel
 * and utilities. Each section has a title, a layout that can be hidden and a grid.
 *
 * Dashboard fragment that loads shape settings, the shortcut menu and an offer popup for
 * GlobalVariable.client_id.
 */
public class ServicesFragment extends Fragment implements View.OnClickListener, RechargeFragment.DetailsSelected, Custom_List_Fragment.ReturnAdptData, ElectricityFragment.ProviderFieldSelected, Custom_List_Fragment.AdapterData, DTHFragment.OpratorTextSelected, DatacardFragment.TextFieldsSelected, GasFragment.DetailsFieldSelected, LandlineFragment.TextSelected, BroadbandFragment.TextSelectorClicked, WaterFragment.TextFieldClicked, BusFragment.OnPlaceFinderClick, InsuranceFragment.ProviderFieldSelected, MetroFragment.ProviderFieldSelected, TrainFragment.OnPlaceFinderClick, AdapterView.OnItemClickListener {

    /**
     * Set to true in onResume and back to false in onPause, so it is true exactly while the
     * fragment is resumed. It is public, so it can be read from outside the class.
     */
    public boolean isAlive;

    // *****----- Load Balance Links -----*****
    public final String BAL_LINK = "https://www.topup-gateway.example/apisms/mapp.aspx?from=@&message=3%20BAL%20" + GlobalVariable.phone;

    /**
     * Model lists behind the recharge, travel, utility and shortcut adapters. onCreateView creates
     * them in whichever template branch runs, onResume clears them, and the handlers of
     * Deshboard_Data_Get and Deshboard_Shortcut_Data append one entry per active item. Each list's
     * size is therefore the number of tiles its adapter shows, and its order is the adapter's
     * order.
     */
    ArrayList<Deshboard_Data_Model> deshboard_data_models;
    ArrayList<Deshboard_Travel_Data_Model> deshboard_travel_data_models;
    ArrayList<Deshboard_Utility_Data_Model> deshboard_utility_data_models;
    ArrayList<Deshboard_ShortCut_Data_Model> deshboard_shortCut_data_models;

    /**
     * Four sets of lists, one per template: unsuffixed for template 1, _1 for template 2, _2 for
     * template 3 and _3 for template 4. onCreateView looks up and wires only the set for the
     * current GlobalVariable.template_type and the others stay null, which is why the utility and
     * shortcut adapters are attached by checking the template type again.
     */
    RecyclerView grid_recharge,
            grid_travel,
            grid_utilities,
            recyclerView_shortcut_menu,

    grid_recharge_1,
            grid_travel_1,
            grid_utilities_1,
            recyclerView_shortcut_menu_1,

    grid_recharge_2,
            grid_travel_2,
            grid_utilities_2,
            recyclerView_shortcut_menu_2,

    grid_recharge_3,
            grid_travel_3,
            grid_utilities_3,
            recyclerView_shortcut_menu_3;

    /**
     * Assigned in every template branch: from scroll_view in templates 1 and 3, scroll_view_1 in
     * template 2 and scroll_view_3 in template 4. It is coloured only when Desboard_main_status is
     * True.
     */
    ScrollView scroll_view;

    /**
     * linear_layout, linear_layout_1 and linear_layout_2 are the roots of templates 1, 2 and 3.
     * The three section containers are shared: each template branch points them at its own views,
     * so Deshboard_Data_Get can hide a section through these fields without checking the template.
     */
    LinearLayout linear_layout,
            linear_layout_1,
            linear_layout_2,
            linear_layout_recharge,
            linear_layout_travel,
            linear_layout_utilities;

    /**
     * Template 4's root is a RelativeLayout rather than a LinearLayout like the other roots, so it
     * needs a field of its own type.
     */
    RelativeLayout linear_layout_3;

    /**
     * Section headings. Each template branch binds them to its own TextViews; Deshboard_Data_Get
     * then sets their text from the section titles and their style from Header_Type, and their
     * colour comes from Desboardmain_categorytextcolor when custom colours are on.
     */
    TextView txt_recharge_title,
            txt_travel_title,
            txt_utilities_title;


    /**
     * Each successful response builds a new adapter over the model list as it stands at that
     * moment, replacing the adapter from the previous load.
     */
    Grid_recharge_adapter grid_recharge_adapter;
    Grid_travel_adapter grid_travel_adapter;
    Grid_utility_adapter grid_utility_adapter;
    ShortCut_menu_adapter shortCut_menu_adapter;

    /**
     * One list screen, created in onCreateView and reused by callCustomListXero and callCustomList
     * for every pick; its isInFront flag tells those methods whether it is already showing.
     */
    Custom_List_Fragment list_fragment;

    // Profile
    ProfileFragment profileFragment;
    /**
     * Fields for screens opened from this fragment. Each holds the last instance a tap created,
     * and callbacks such as AdptData, adaData and onRechargeProceed reach the screen through it; a
     * screen brought back by popping the back stack does not reassign its field.
     */
    RechargeFragment rechargeFragment;
    BusFragment busFragment;
    FlightFragment flightFragment;
    /**
     * Assigned both by the travel grid's Train tile and by the utility grid's train-booking tile,
     * so it points to whichever of the two created a screen last.
     */
    TrainFragment trainFragment;
    WalletFragment walletFragment;
    DTHFragment dthFragment;
    DatacardFragment datacardFragment;
    LandlineFragment landlineFragment;
    BroadbandFragment broadbandFragment;
    ElectricityFragment electricityFragment;
    WaterFragment waterFragment;
    GasFragment gasFragment;
    InsuranceFragment insuranceFragment;
    CreditCardFragment creditCardFragment;
    ChallanFragment challanFragment;
    PassportFragment passportFragment;
    HelpFragment helpFragment;
    AboutFragment aboutFragment;
    PlayFragment playFragment;
    DrivingLicenceFragment drivingLicenceFragment;
    CastCertificateFragment castCertificateFragment;
    NewVoterEnrollmentFragment newVoterEnrollmentFragment;
    IfscVerificationFragment ifscVerificationFragment;
    CheckVoterStatusFragment checkVoterStatusFragment;
    BankAccountNameVerificationFragment bankAccountNameVerificationFragment;
    GstEnrollmentFragment gstEnrollmentFragment;
    FoodLicenseEnrollmentFragment foodLicenseEnrollmentFragment;
    FoodLicenseVerificationFragment foodLicenseVerificationFragment;
    UdyogAadharRegistrationFragment udyogAadharRegistrationFragment;
    PanCardVerificationFragment panCardVerificationFragment;
    MetroFragment metroFragment;
    UpdateVoterFragment updateVoterFragment;
    IncomeCertificateFragment incomeCertificateFragment;
    DomicileCertificateFragment domicileCertificateFragment;
    PanCardUTIFragment panCardUTIFragment;
    AEPSFragment aepsFragment;
    AadharPanLinkFragment aadharPanLinkFragment;
    PanCardNsdlFragment panCardNsdlFragment;

    /**
     * One JSONArray per entry. The array itself is null until it is assigned.
     *
     * One JSONArray of items per section, at the same index as head_name and is_Active: 0
     * recharge, 1 travel, 2 utilities.
     */
    JSONArray[] IconDetail;

    /**
     * Set by onDetailsSelected to the tag of the screen that asked for a list, and read by
     * AdptData to route the picked position back; it stays null until the first such request.
     */
    String serviceTag;
    ObjectAnimator objectAnimator;

    float levelScale;

    float incrHeight;

    int containerHeight,
            slideHeight;

    int position, initX;

    /**
     * Each array holds the labels of one list, indexed by adapter position. The touch listeners
     * read them by the tapped cell's position.
     *
     * Each name or icon array is sized to the full JSON array of its section, not to the number of
     * active items. A name array is filled in the order of the active items (index k), which is the
     * adapter's order, so slots after the last active item stay null. Index j in the icon arrays is
     * the item's position in the JSON, so their slots for inactive items stay null.
     */
    String[] head_name;
    /**
     * Holds each section's isactive value as text, since getString turns a JSON boolean into the
     * text true or false; Deshboard_Data_Get compares it ignoring case.
     */
    String[] is_Active;
    String[] recharge_icon_List;
    String[] recharge_name_List;
    String[] recharge_icon_List_Travel;
    String[] recharge_name_List_Travel;
    String[] recharge_icon_List_Utility;
    String[] recharge_name_List_Utility;
    /**
     * Filled only when the shortcut response has Status True; until then it is null, and after
     * each load it holds the labels of that load's active entries.
     */
    String[] shortcut_menu_name;

    AnimatorSet animatorSet;

    /**
     * Created anew in each template branch of onCreateView and filled by the Offer_dialog
     * response; the handler uses whichever instance the field holds when the reply arrives.
     */
    Dialog dialog_offer;

    boolean isSubMenuOpen;

    /**
     * Lets the host receive the SearchFragment that the bus or train screen asks for;
     * finderClicked hands it on without handling it here.
     */
    public interface SearchTriggered {
        void searchFragTriggered(SearchFragment fragment);
    }

    /**
     * Must be set through setSearchTriggered before a bus or train screen calls finderClicked,
     * since that call dereferences it.
     */
    SearchTriggered searchTriggered;

    public void setSearchTriggered(SearchTriggered searchTriggered) {
        this.searchTriggered = searchTriggered;
    }

    /**
     * Tells the host the title of the screen about to appear; every branch of the tap handlers
     * that opens a fragment calls onUpdate before switching or popping.
     */
    public interface UpdateActivity {
        void onUpdate(String text);
    }

    /**
     * Must be set through setUpdateActivity before the first tap on a tile that opens a fragment,
     * because those branches call it without a null check.
     */
    UpdateActivity updateActivity;

    public void setUpdateActivity(UpdateActivity updateActivity) {
        this.updateActivity = updateActivity;
    }

    /**
     * The offer request starts here, so it runs once per creation of the fragment, while the other
     * dashboard requests run again on every onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler of this request fills dialog_offer, which onCreateView creates; this relies
        // on the view being built before the reply comes back.
        Offer_dialog();
    }

    // Builds the services dashboard: finds the shortcut, recharge, travel and utility lists
    // for the active template, styles them, and wires touch handlers that open the matching screen.
    @Override
    public View onCreateView (final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; the view must come back without a parent.
        final View view = inflater.inflate(R.layout.fragment_services, container,false);

        // Each branch looks up and wires only its own template's views. A template_type other than
        // 1 to 4 matches no branch, so no list, layout or model field is assigned and the inflated
        // view is returned as it is.
        if(GlobalVariable.template_type.equalsIgnoreCase("1")){
            recyclerView_shortcut_menu = (RecyclerView)view.findViewById(R.id.recyclerView_shortcut_menu);
            // setHasFixedSize tells RecyclerView that changes in adapter content do not change the
            // list's own size, so it can skip asking its parent for a new layout when items
            // change.
            recyclerView_shortcut_menu.setHasFixedSize(true);
            // HORIZONTAL with reverseLayout false shows the shortcuts as one row in server order
            // from the left; templates 2 and 3 use a vertical list instead and template 4 a row
            // again.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView_shortcut_menu.setLayoutManager(linearLayoutManager);

            grid_recharge = (RecyclerView)view.findViewById(R.id.grid_recharge);
            grid_recharge.setHasFixedSize(true);
            // Four columns: ten recharge tiles, the count in the built-in data, would fill rows of
            // 4, 4 and 2.
            grid_recharge.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            grid_travel = (RecyclerView)view.findViewById(R.id.grid_travel);
            grid_travel.setHasFixedSize(true);
            grid_travel.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            grid_utilities = (RecyclerView)view.findViewById(R.id.grid_utilities);
            grid_utilities.setHasFixedSize(true);
            // Four columns here as well; the built-in data's seventy utility tiles make 18 rows,
            // the last with two tiles, because 70 = 17 × 4 + 2.
            grid_utilities.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            // Created before any screen can call back, because callCustomListXero and
            // callCustomList dereference list_fragment straight away.
            list_fragment = new Custom_List_Fragment();
            // Template 1 takes the scroll view, root, section containers and titles by their
            // unsuffixed ids; Deshboard_Data_Get later hides or fills the sections through these
            // shared fields.
            scroll_view = (ScrollView)view.findViewById(R.id.scroll_view);
            linear_layout = (LinearLayout)view.findViewById(R.id.linear_layout);
            linear_layout_recharge = (LinearLayout)view.findViewById(R.id.linear_layout_recharge);
            linear_layout_travel = (LinearLayout)view.findViewById(R.id.linear_layout_travel);
            linear_layout_utilities = (LinearLayout)view.findViewById(R.id.linear_layout_utilities);
            txt_recharge_title = (TextView)view.findViewById(R.id.txt_recharge_title);
            txt_travel_title = (TextView)view.findViewById(R.id.txt_travel_title);
            txt_utilities_title = (TextView)view.findViewById(R.id.txt_utilities_title);
            // Built from the activity because a Dialog needs a context that can show a window; the
            // offer request's handler fills and shows this instance.
            dialog_offer = new Dialog(getActivity());
            // Each template has its own root in the layout, and this call is what makes template
            // 1's root appear; the other roots keep the visibility the layout gives them.
            linear_layout.setVisibility(View.VISIBLE);

            // Custom colours apply only when Desboard_main_status equals True, ignoring case;
            // otherwise the layout's colours stay. Color.parseColor throws
            // IllegalArgumentException for text it cannot read, so each colour setting must be in
            // a form such as #1A2B3C or #FF1A2B3C.
            if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {
                scroll_view.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                linear_layout.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                txt_recharge_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_travel_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_utilities_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                grid_recharge.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_travel.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_utilities.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                // Three gradient stops for the shortcut strip: with TOP_BOTTOM, index 0 paints the
                // top edge, index 1 the middle and index 2 the bottom edge.
                int[] colors = {Color.parseColor(GlobalVariable.Shortcut_bgtopcolor), Color.parseColor(GlobalVariable.Shortcut_bgmiddlecolor), Color.parseColor(GlobalVariable.Shortcut_bgbottomcolor)};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                recyclerView_shortcut_menu.setBackground(gd);

            }

            // The lists must exist before onResume, which clears them and then starts the requests
            // whose handlers append to them.
            deshboard_data_models = new ArrayList<>();
            deshboard_travel_data_models = new ArrayList<>();
            deshboard_utility_data_models = new ArrayList<>();
            deshboard_shortCut_data_models = new ArrayList<>();


            // onSingleTapUp returning true makes this detector's onTouchEvent report true for the
            // release that ends a tap, and false for the press, for moves and for flings. The item
            // listeners act only on that true result, so scrolling gestures pass through to the
            // lists untouched.
            final GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            // Taps are caught in onInterceptTouchEvent: returning true there claims the gesture,
            // so the tapped row's own views get a cancel instead of the release, and the rest of
            // the gesture goes to the empty onTouchEvent.
            recyclerView_shortcut_menu.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // findChildViewUnder gives null for a touch in padding, between items or past
                    // the last one; the listener then returns false and the list handles the event
                    // as usual.
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        // The adapter position indexes shortcut_menu_name because both hold the
                        // active entries in the same order. For example, with server entries A
                        // active, B inactive and C active, the rows show A and C, and a tap on the
                        // second row gives position 1 and the label C.
                        int position = rv.getChildPosition(child);
                        // shortcut_menu_name and the shortcut adapter are set in the same branch
                        // of the shortcut response, so a row that can be tapped implies the array
                        // has been filled.
                        String status = shortcut_menu_name[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        // The activity's support fragment manager is the one switchFragment
                        // commits to, so the tag lookups and named pops below see the screens
                        // added there.
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        // Matching is exact and case-sensitive. A label with no case skips the
                        // switch, and the tap is still claimed by the true returned below.
                        switch (status) {
                            case "QR_Code":
                                // The scanner runs as its own activity, outside the fragment back
                                // stack, so no title update is sent for it.
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                startActivity(intent);
                                break;
                            case "Wallet":
                                // The pattern every fragment tile follows: findFragmentByTag finds
                                // a screen that is showing or kept on the back stack under that
                                // tag. If there is none, a new screen goes in through
                                // switchFragment; if one exists, popBackStack(tag, 0) pops the
                                // entries above the one named by the tag and keeps that entry,
                                // bringing the existing screen back.
                                Fragment wallet = fragmentManager.findFragmentByTag("Wallet");
                                // The title is sent before either path is taken, so the host shows
                                // it even while the transaction or pop is still pending.
                                updateActivity.onUpdate("Wallet");
                                if (wallet == null) {
                                    walletFragment = new WalletFragment();
                                    switchFragment(walletFragment, "Wallet");
                                } else {
                                    // Flag 0 leaves the named entry itself in place. For example,
                                    // with the entries Wallet and then Profile on the stack, this
                                    // pops Profile and shows Wallet again. If no entry carries the
                                    // name, nothing is popped.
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
                                // History is started from the host activity, so like the scanner
                                // it bypasses the back stack and sends no title.
                                Intent intent_history= new Intent(getActivity(), HistoryActivity.class);
                                getActivity().startActivity(intent_history);
                                break;
                            case "Add Money":
                                // Add Money only shows a short toast with its own label; it opens
                                // nothing and sends no title.
                                Toast.makeText(getContext(),"Add Money",Toast.LENGTH_SHORT).show();
                                break;
                            case "Send Money":
                                // Send Money opens the same money transfer activity as the Money
                                // Transfer tile of the utility grid.
                                Intent intent1 = new Intent(getActivity(), MoneyTransferActivity.class);
                                getActivity().startActivity(intent1);
                                break;
                            case "Support":
                                // Support opens HelpFragment, stored and popped under the label
                                // Support rather than under a name taken from the class.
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
                                // About Us keeps the space in its tag, and the lookup and the pop
                                // must use that exact text to find the same entry.
                                Fragment about = fragmentManager.findFragmentByTag("About Us");
                                updateActivity.onUpdate("About Us");
                                if (about == null) {
                                    aboutFragment = new AboutFragment();
                                    switchFragment(aboutFragment, "About Us");
                                } else {
                                    fragmentManager.popBackStack("About Us", 0);
                                }
                                break;

                        }
                        // True is returned after the switch whether or not a case matched, so
                        // every tap that lands on a row is consumed here.
                        return true;
                    }
                    // False for every event that is not the end of a tap over a row, leaving
                    // scrolling and flinging to the list.
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            // Recharge grid: taps are resolved through recharge_name_List, which
            // Deshboard_Data_Get fills in the same order as the recharge adapter's items.
            grid_recharge.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // With the built-in data the recharge section is marked inactive, so its
                        // layout is set to GONE and recharge_name_List is not filled from that
                        // data; the grid then has no tiles to tap.
                        String status = recharge_name_List[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            // Recharhge is matched as spelled in the section data. The screen is
                            // stored under the tag Phone and the host is told the title Recharge,
                            // so label, tag and title all differ for this tile.
                            case "Recharhge":
                                Fragment phone = fragmentManager.findFragmentByTag("Phone");
                                updateActivity.onUpdate("Recharge");
                                if (phone == null) {
                                    rechargeFragment = new RechargeFragment();
                                    // The recharge screen gets this fragment as its
                                    // DetailsSelected target; through onDetailsSelected it can
                                    // open the list picker here.
                                    rechargeFragment.setDetailsSelected(ServicesFragment.this);
                                    // rechargeFragment now points at the new screen; case 0 of
                                    // AdptData and the success path of onRechargeProceed both
                                    // reach it through this field.
                                    switchFragment(rechargeFragment, "Phone");
                                } else {
                                    // Reached when a Phone screen is still held by the manager;
                                    // that instance, with the callback set when it was made, comes
                                    // back instead of a new one.
                                    fragmentManager.popBackStack("Phone", 0);
                                }
                                break;
                            case "Electricity":
                                Fragment electricity = fragmentManager.findFragmentByTag("Electricity");
                                updateActivity.onUpdate("Electricity Bill Pay");
                                if (electricity == null) {
                                    electricityFragment = new ElectricityFragment();
                                    // The electricity screen gets this fragment as its provider
                                    // target; its picks come back through adaData, where id 1
                                    // calls electricityFragment.updateLayout.
                                    electricityFragment.setProviderFieldSelected(ServicesFragment.this);
                                    switchFragment(electricityFragment, "Electricity");
                                } else {
                                    fragmentManager.popBackStack("Electricity", 0);
                                }
                                break;
                            case "DTH":
                                Fragment dth = fragmentManager.findFragmentByTag("DTH");
                                // The host title DTH Bill Pay differs from the tag DTH, which is
                                // the text used for lookup and pop.
                                updateActivity.onUpdate("DTH Bill Pay");
                                if (dth == null) {
                                    dthFragment = new DTHFragment();
                                    // DTH picks come back through AdptData when serviceTag is DTH,
                                    // which maps it to case 1 and calls dthFragment.setFieldData.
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
                                    // Datacard picks are routed by AdptData as case 2 to
                                    // datacardFragment.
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
                                    // Gas provider picks arrive through adaData with id 2 and go
                                    // to gasFragment.updateLayout.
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
                                    // Landline picks arrive through AdptData as case 3 when
                                    // serviceTag is Landline.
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
                                    // Broadband picks arrive through adaData with id 4.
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
                                    // Water picks arrive through adaData with id 3.
                                    waterFragment.setTextFieldClicked(ServicesFragment.this);
                                    switchFragment(waterFragment, "Water");
                                } else {
                                    fragmentManager.popBackStack("Water", 0);
                                }
                                break;
                            case "Creditcard":
                                // Credit card screens use the short tag CCard for both lookup and
                                // back-stack name, and receive no callback from this fragment.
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
                                // This tile uses Play as tag and back-stack name and, like the
                                // credit card tile, registers no callback.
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

                        // Every tap that lands on a tile ends here with true, including tiles
                        // whose label matched none of the cases above.
                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            // Travel grid: positions index recharge_name_List_Travel, which keeps the active
            // travel labels in adapter order.
            grid_travel.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // With the built-in data the travel section is marked inactive, so its
                        // layout is hidden and this array is not filled from that data.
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
                                    // Bus and train screens report place searches through
                                    // finderClicked, which hands the SearchFragment to the host
                                    // through searchTriggered; setSearchTriggered must have been
                                    // called first.
                                    busFragment.setPlaceFinderClick(ServicesFragment.this);
                                    switchFragment(busFragment, "Bus");
                                } else {
                                    fragmentManager.popBackStack("Bus", 0);
                                }
                                break;
                            // Flight gets no callback from this fragment; only the tag Flight ties
                            // it to the lookup and the pop.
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
                                    // Assigning trainFragment here replaces any instance the
                                    // train-booking utility tile created, and that tile does the
                                    // same to this one.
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
            // Utility grid: besides its own services it accepts recharge and travel labels and
            // opens them under the same tags as their own grids, so one screen can be reached from
            // either place.
            grid_utilities.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {
                        int position = rv.getChildPosition(child);
                        // With the built-in data every utility item is active, so position p gives
                        // the label at JSON index p; for example, position 0 is Recharhge and
                        // position 69, the last of seventy, is Land Record.
                        String status = recharge_name_List_Utility[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            // This tile is handed to the system as a browsable VIEW intent, so a
                            // browser or another app that handles the link opens the page. No
                            // title is sent and the back stack is untouched; startActivity throws
                            // ActivityNotFoundException if no installed app can handle the link.
                            case "Insurance Enrollment":
                                Intent intent2 = new Intent();
                                intent2.setAction(Intent.ACTION_VIEW);
                                intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent2.setData(Uri.parse("https://ins.example/insurance.aspx?agentid=Agent_ID&tokenid=YOUR_TOKEN_ID"));
                                startActivity(intent2);
                                break;
                            case "Udyog Aadhaar Enrollment":
                                // From here on most utility screens use their label as both tag
                                // and back-stack name and get no callback from this fragment.
                                Fragment udyogAadhaar = fragmentManager.findFragmentByTag("Udyog Aadhaar Enrollment");
                                updateActivity.onUpdate("Udyog Aadhaar Enrollment");
                                if (udyogAadhaar == null) {
                                    udyogAadharRegistrationFragment = new UdyogAadharRegistrationFragment();
                                    switchFragment(udyogAadharRegistrationFragment, "Udyog Aadhaar Enrollment");
                                } else {
                                    fragmentManager.popBackStack("Udyog Aadhaar Enrollment", 0);
                                }
                                break;
                            // The label is matched with the spelling Enrolment, and the tag keeps
                            // that spelling, so any lookup of this screen must use it too.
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
                            // The insurance screen gets this fragment through
                            // setInsuFieldSelected, whose name differs from the implemented
                            // InsuranceFragment.ProviderFieldSelected, so search for the setter
                            // when tracing this callback.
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
                            // Metro picks arrive through adaData with id 6, the only id above 4
                            // that adaData handles.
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
                            // The label has spaces inside the brackets while the tag and the title
                            // drop them, so any lookup of this screen must use the bracketed form
                            // without spaces.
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
                            // Money Transfer starts an activity from the host, leaving the
                            // fragment back stack and the title unchanged.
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
                            // The tapped label Check Status of Voter differs from the tag Check
                            // Voter Status, under which the screen is stored, found and popped.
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
                            // This tile uses its full label, brackets included, as tag, back-stack
                            // name and title.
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
                            // Movieticket and Grocery match but do nothing; the tap is still
                            // claimed by the true returned after the switch.
                            case "Movieticket":
                                break;
                            case "Grocery":
                                break;
                            // This tile opens a train screen under its own tag, separate from
                            // Train in the travel grid, so both entries can sit on the back stack
                            // at once, while the host gets the same title for both.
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
                            // Flight here shares the tag Flight with the travel grid, so a flight
                            // screen opened from either grid is found and popped back to by the
                            // other.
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
                            // Recharhge in the utility grid, the first built-in utility item, goes
                            // to the same Phone tag and recharge callback as in the recharge grid.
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
            // Template 2 works on the _1 ids and fields; its shortcut list is vertical and its
            // utility grid has three columns.
            recyclerView_shortcut_menu_1 = (RecyclerView)view.findViewById(R.id.recyclerView_shortcut_menu_1);
            recyclerView_shortcut_menu_1.setHasFixedSize(true);
            // VERTICAL with reverseLayout false stacks the shortcut rows from the top in server
            // order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView_shortcut_menu_1.setLayoutManager(linearLayoutManager);

            grid_recharge_1 = (RecyclerView)view.findViewById(R.id.grid_recharge_1);
            grid_recharge_1.setHasFixedSize(true);
            // Recharge and travel grids keep four columns in every template; only the utility
            // grid's width changes between templates.
            grid_recharge_1.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            grid_travel_1 = (RecyclerView)view.findViewById(R.id.grid_travel_1);
            grid_travel_1.setHasFixedSize(true);
            grid_travel_1.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            grid_utilities_1 = (RecyclerView)view.findViewById(R.id.grid_utilities_1);
            grid_utilities_1.setHasFixedSize(true);
            // Three columns: the built-in data's seventy utility tiles make 24 rows, the last with
            // one tile, because 70 = 23 × 3 + 1.
            grid_utilities_1.setLayoutManager(new GridLayoutManager(getActivity(), 3));

            list_fragment = new Custom_List_Fragment();
            // scroll_view is shared by all templates; in template 2 it refers to scroll_view_1.
            scroll_view = (ScrollView)view.findViewById(R.id.scroll_view_1);
            linear_layout_1 = (LinearLayout)view.findViewById(R.id.linear_layout_1);
            // The section containers and titles are the _1 views here, so Deshboard_Data_Get hides
            // or fills template 2's sections through the shared fields.
            linear_layout_recharge = (LinearLayout)view.findViewById(R.id.linear_layout_recharge_1);
            linear_layout_travel = (LinearLayout)view.findViewById(R.id.linear_layout_travel_1);
            linear_layout_utilities = (LinearLayout)view.findViewById(R.id.linear_layout_utilities_1);
            txt_recharge_title = (TextView)view.findViewById(R.id.txt_recharge_title_1);
            txt_travel_title = (TextView)view.findViewById(R.id.txt_travel_title_1);
            txt_utilities_title = (TextView)view.findViewById(R.id.txt_utilities_title_1);
            // A new dialog per view creation; the offer handler uses whichever instance is in the
            // field when its reply arrives.
            dialog_offer = new Dialog(getActivity());
            // Making linear_layout_1 visible is what shows template 2.
            linear_layout_1.setVisibility(View.VISIBLE);



            // The same colour rule as template 1, applied to template 2's root, scroll view,
            // titles and three grids.
            if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {
                scroll_view.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                linear_layout_1.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                txt_recharge_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_travel_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_utilities_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                grid_recharge_1.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_travel_1.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_utilities_1.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));

                // The shortcut strip gets the three-stop gradient here too, now behind a vertical
                // list, with the top colour at its first row.
                int[] colors = {Color.parseColor(GlobalVariable.Shortcut_bgtopcolor), Color.parseColor(GlobalVariable.Shortcut_bgmiddlecolor), Color.parseColor(GlobalVariable.Shortcut_bgbottomcolor)};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                recyclerView_shortcut_menu_1.setBackground(gd);

            }

            // Created before onResume, which clears these lists and starts the requests that fill
            // them.
            deshboard_data_models = new ArrayList<>();
            deshboard_travel_data_models = new ArrayList<>();
            deshboard_utility_data_models = new ArrayList<>();
            deshboard_shortCut_data_models = new ArrayList<>();


            // Template 2 builds a detector of its own and shares it between its four lists; it
            // reports true for the release that completes a tap.
            final GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            // Template 2's shortcut listener; the routing is the same as in template 1, but rows
            // are stacked, so findChildViewUnder tells them apart by the touch's y position.
            recyclerView_shortcut_menu_1.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // Example: if the response lists Wallet inactive and Profile and History
                        // active, row 0 is Profile and row 1 is History; shortcut_menu_name holds
                        // them at 0 and 1 and its third slot stays null.
                        String status = shortcut_menu_name[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        switch (status) {
                            // QR_Code starts the scanner through the fragment's own startActivity,
                            // while History and Send Money go through the host activity.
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
                                    // Flag 0 keeps the Wallet entry: with Wallet, Support and
                                    // About Us stacked in that order, this pops About Us and
                                    // Support and shows Wallet.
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
                            // Add Money has no screen of its own; the toast is its whole response
                            // to a tap.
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
                                updateActivity.onUpdate("About Us");
                                if (about == null) {
                                    aboutFragment = new AboutFragment();
                                    switchFragment(aboutFragment, "About Us");
                                } else {
                                    fragmentManager.popBackStack("About Us", 0);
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
            // Template 2's recharge grid, reading recharge_name_List, the one recharge label array
            // shared by every template.
            grid_recharge_1.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // Positions from 0 to the active count minus one hold labels; slots after
                        // the last active item stay null.
                        String status = recharge_name_List[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            case "Recharhge":
                                Fragment phone = fragmentManager.findFragmentByTag("Phone");
                                updateActivity.onUpdate("Recharge");
                                if (phone == null) {
                                    rechargeFragment = new RechargeFragment();
                                    // The callback is set before switchFragment commits, and
                                    // commit runs later, so the callback is in place before the
                                    // screen's own lifecycle starts.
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
                                    // The title Electricity Bill Pay is sent in both paths, so
                                    // popping back to an existing screen restores its title too.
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
                                    // DTH registers through setOpratorTextSelected; this class
                                    // implements DTHFragment.OpratorTextSelected.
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
                                    // Datacard registers through setTextFieldsSelected; this class
                                    // implements DatacardFragment.TextFieldsSelected.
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
                                    // Gas registers through setDetailsFieldSelected; this class
                                    // implements GasFragment.DetailsFieldSelected.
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
                                    // Landline registers through setTextSelected; this class
                                    // implements LandlineFragment.TextSelected.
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
                                    // Broadband registers through setTextSelectorClicked; this
                                    // class implements BroadbandFragment.TextSelectorClicked.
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
                                    // Water registers through setTextFieldClicked; this class
                                    // implements WaterFragment.TextFieldClicked.
                                    waterFragment.setTextFieldClicked(ServicesFragment.this);
                                    switchFragment(waterFragment, "Water");
                                } else {
                                    fragmentManager.popBackStack("Water", 0);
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
                        }

                        return true;
                    }
                    return false;
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            // Template 2's travel grid; positions index recharge_name_List_Travel as in template
            // 1.
            grid_travel_1.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // recharge_name_List_Travel is set only when the travel section is active;
                        // with the built-in data it is not, so no travel labels come from it.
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
                                    // Train here is stored under Train, while the train-booking
                                    // utility tile stores a TrainFragment under its own tag; each
                                    // tag finds only its own instance.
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
            // Template 2's utility grid, three columns wide. The position still maps straight to
            // recharge_name_List_Utility, since the grid fills row by row: the tile at row 1,
            // column 1 is position 1 × 3 + 1 = 4.
            grid_utilities_1.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        String status = recharge_name_List_Utility[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            // The address opened for this tile is fixed text; nothing from the
                            // session or the member is added to it.
                            case "Insurance Enrollment":
                                Intent intent2 = new Intent();
                                intent2.setAction(Intent.ACTION_VIEW);
                                intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent2.setData(Uri.parse("https://ins.example/insurance.aspx?agentid=Agent_ID&tokenid=YOUR_TOKEN_ID"));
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
                            // Metro stores its new screen in metroFragment before the switch,
                            // because adaData with id 6 reaches the screen only through that
                            // field.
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
                            // Challan is reached from the utility grid and from onItemClick, both
                            // under the tag Challan.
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
                            // This Pan Card tile follows the other one: spaces inside the brackets
                            // in the label, none in the tag.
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
                            // Money Transfer leaves the dashboard in place under the new activity,
                            // since no fragment transaction is made.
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
                            // The same label and tag split as in template 1: a tap on Check Status
                            // of Voter finds its screen under Check Voter Status.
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
                            // Movieticket matches an item of the built-in travel section, but the
                            // tap has no action; Movie Ticket Booking in the utility data matches
                            // no case at all.
                            case "Movieticket":
                                break;
                            case "Grocery":
                                break;
                            // This tile gives the host the same title as the Train tile, Train
                            // Ticket Booking, though the two screens sit under different tags.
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
                            // Recharhge from the utility grid shares the tag Phone with the
                            // recharge grid, so a recharge screen opened from one is popped back
                            // to from the other.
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
            // Template 3 uses the _2 lists; like template 2, its shortcut list is vertical and its
            // utility grid has three columns.
            recyclerView_shortcut_menu_2 = (RecyclerView)view.findViewById(R.id.recyclerView_shortcut_menu_2);
            recyclerView_shortcut_menu_2.setHasFixedSize(true);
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
            grid_utilities_2.setLayoutManager(new GridLayoutManager(getActivity(), 3));

            list_fragment = new Custom_List_Fragment();
            // Template 3 looks up the scroll view, the recharge and travel containers and the
            // three titles by the same unsuffixed ids as template 1; only its root and its
            // utilities container have _2 ids.
            scroll_view = (ScrollView)view.findViewById(R.id.scroll_view);
            linear_layout_2 = (LinearLayout)view.findViewById(R.id.linear_layout_2);

            linear_layout_recharge = (LinearLayout)view.findViewById(R.id.linear_layout_recharge);
            linear_layout_travel = (LinearLayout)view.findViewById(R.id.linear_layout_travel);
            // linear_layout_utilities points at linear_layout_utilities_2 here, so hiding the
            // utility section in Deshboard_Data_Get acts on template 3's own container.
            linear_layout_utilities = (LinearLayout)view.findViewById(R.id.linear_layout_utilities_2);
            txt_recharge_title = (TextView)view.findViewById(R.id.txt_recharge_title);
            txt_travel_title = (TextView)view.findViewById(R.id.txt_travel_title);
            txt_utilities_title = (TextView)view.findViewById(R.id.txt_utilities_title);
            dialog_offer = new Dialog(getActivity());
            // linear_layout_2 is template 3's root; making it visible is what shows this template.
            linear_layout_2.setVisibility(View.VISIBLE);



            // Colours follow the same rule as the other templates: background on the root, scroll
            // view and grids, category colour on the titles.
            if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {
                scroll_view.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                linear_layout_2.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                txt_recharge_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_travel_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_utilities_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                grid_recharge_2.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_travel_2.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_utilities_2.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));

                int[] colors = {Color.parseColor(GlobalVariable.Shortcut_bgtopcolor), Color.parseColor(GlobalVariable.Shortcut_bgmiddlecolor), Color.parseColor(GlobalVariable.Shortcut_bgbottomcolor)};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                recyclerView_shortcut_menu_2.setBackground(gd);

            }

            deshboard_data_models = new ArrayList<>();
            deshboard_travel_data_models = new ArrayList<>();
            deshboard_utility_data_models = new ArrayList<>();
            deshboard_shortCut_data_models = new ArrayList<>();


            // Template 3's detector, shared by its four lists and fed only from their intercept
            // callbacks.
            final GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            // Template 3's shortcut listener; its labels come from shortcut_menu_name, which every
            // template shares.
            recyclerView_shortcut_menu_2.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // shortcut_menu_name is replaced on every shortcut response with Status
                        // True, so a tap reads the labels of the most recent load.
                        String status = shortcut_menu_name[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        switch (status) {
                            case "QR_Code":
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                startActivity(intent);
                                break;
                            // Wallet is used as label, tag, back-stack name and title alike.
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
                                updateActivity.onUpdate("About Us");
                                if (about == null) {
                                    aboutFragment = new AboutFragment();
                                    switchFragment(aboutFragment, "About Us");
                                } else {
                                    fragmentManager.popBackStack("About Us", 0);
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
            // Template 3's recharge grid, resolving taps through recharge_name_List.
            grid_recharge_2.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        String status = recharge_name_List[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            // A Phone screen opened from this grid is the same back-stack entry
                            // the utility grid's Recharhge tile pops back to.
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
                            // The credit card tile appears in the recharge grid and in the utility
                            // grid, both under CCard.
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
            // Template 3's travel grid, resolving taps through recharge_name_List_Travel.
            grid_travel_2.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        String status = recharge_name_List_Travel[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            // A second tap on Bus while a Bus screen is held pops back to it
                            // instead of stacking another one.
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
            // Template 3's utility grid, three columns wide like template 2's.
            grid_utilities_2.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        String status = recharge_name_List_Utility[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            // The BROWSABLE category limits the VIEW intent to activities that
                            // declare it, as browsers do for web links.
                            case "Insurance Enrollment":
                                Intent intent2 = new Intent();
                                intent2.setAction(Intent.ACTION_VIEW);
                                intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent2.setData(Uri.parse("https://ins.example/insurance.aspx?agentid=Agent_ID&tokenid=YOUR_TOKEN_ID"));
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
                            // Apply Driving Licence uses its label as tag and title and gets no
                            // callback.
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
                            // Money Transfer, like Send Money in the shortcut list, opens
                            // MoneyTransferActivity from the host.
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
                            case "Movieticket":
                                break;
                            case "Grocery":
                                break;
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
                            // Electricity from the utility grid reuses the tag Electricity, so
                            // adaData with id 1 reaches whichever electricity screen was created
                            // last from any grid.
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
            // Template 4 uses the _3 lists; its shortcut list is a horizontal row as in template
            // 1, and all its grids have four columns.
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
            // Four utility columns, as in template 1, unlike the three of templates 2 and 3.
            grid_utilities_3.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            list_fragment = new Custom_List_Fragment();
            // Template 4 has its own scroll_view_3 and _3 section views, while template 3 shares
            // template 1's ids.
            scroll_view = (ScrollView)view.findViewById(R.id.scroll_view_3);
            // The root is cast to RelativeLayout, so the layout must declare linear_layout_3 as
            // one, or the cast throws ClassCastException.
            linear_layout_3 = (RelativeLayout)view.findViewById(R.id.linear_layout_3);
            linear_layout_recharge = (LinearLayout)view.findViewById(R.id.linear_layout_recharge_3);
            linear_layout_travel = (LinearLayout)view.findViewById(R.id.linear_layout_travel_3);
            linear_layout_utilities = (LinearLayout)view.findViewById(R.id.linear_layout_utilities_3);
            txt_recharge_title = (TextView)view.findViewById(R.id.txt_recharge_title_3);
            txt_travel_title = (TextView)view.findViewById(R.id.txt_travel_title_3);
            txt_utilities_title = (TextView)view.findViewById(R.id.txt_utilities_title_3);
            dialog_offer = new Dialog(getActivity());
            // Making linear_layout_3 visible is what shows template 4.
            linear_layout_3.setVisibility(View.VISIBLE);

            if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {
                scroll_view.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                linear_layout_3.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                txt_recharge_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_travel_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                txt_utilities_title.setTextColor(Color.parseColor(GlobalVariable.Desboardmain_categorytextcolor));
                grid_recharge_3.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_travel_3.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                grid_utilities_3.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));
                int[] colors = {Color.parseColor(GlobalVariable.Shortcut_bgtopcolor), Color.parseColor(GlobalVariable.Shortcut_bgmiddlecolor),Color.parseColor(GlobalVariable.Shortcut_bgbottomcolor)};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
                recyclerView_shortcut_menu_3.setBackground(gd);
            }

            deshboard_data_models = new ArrayList<>();
            deshboard_travel_data_models = new ArrayList<>();
            deshboard_utility_data_models = new ArrayList<>();
            deshboard_shortCut_data_models = new ArrayList<>();

            // Named mGestureDetector2 here, but built and used the same way as the other
            // templates' detectors.
            final GestureDetector mGestureDetector2 = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            // Template 4's shortcut listener, handling the same shortcut labels as the other
            // templates.
            recyclerView_shortcut_menu_3.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector2.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        // The label is read before any case runs, so what a tap does depends only
                        // on the label at that position, not on which template is active.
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
                                updateActivity.onUpdate("About Us");
                                if (about == null) {
                                    aboutFragment = new AboutFragment();
                                    switchFragment(aboutFragment, "About Us");
                                } else {
                                    fragmentManager.popBackStack("About Us", 0);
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
            // Template 4's recharge grid, resolving taps through recharge_name_List.
            grid_recharge_3.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector2.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
                        String status = recharge_name_List[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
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
            // Template 4's travel grid, resolving taps through recharge_name_List_Travel.
            grid_travel_3.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector2.onTouchEvent(e)) {

                        int position = rv.getChildPosition(child);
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
            // Template 4's utility grid, with the same long switch as the other templates, one
            // case per label.
            grid_utilities_3.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mGestureDetector2.onTouchEvent(e)) {
                        int position = rv.getChildPosition(child);
                        String status = recharge_name_List_Utility[position].toString();
                        animatorSet = new AnimatorSet();
                        incrHeight = containerHeight;
                        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        switch (status) {
                            case "Insurance Enrollment":
                                Intent intent2 = new Intent();
                                intent2.setAction(Intent.ACTION_VIEW);
                                intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent2.setData(Uri.parse("https://ins.example/insurance.aspx?agentid=Agent_ID&tokenid=YOUR_TOKEN_ID"));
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
                            case "Movieticket":
                                break;
                            case "Grocery":
                                break;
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

        // The inflated view is returned for every template value; when template_type matched no
        // branch, the lists stay unwired and no root has been made visible here.
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Reloads the dashboard on every resume, so coming back from any screen opened here fetches
     * the balance, shape settings, sections and shortcuts again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // isAlive turns true before the requests start, and onPause sets it back to false.
        isAlive = true;

         // getBal is started first, but the four requests are asynchronous and their replies can
         // arrive in any order.
         getBal();

        // Clearing comes before the requests because the section and shortcut handlers append to
        // these lists; without it each resume would add the same tiles again. The lists exist only
        // if onCreateView ran one of its four template branches.
        deshboard_data_models.clear();
        deshboard_travel_data_models.clear();
        deshboard_utility_data_models.clear();
        deshboard_shortCut_data_models.clear();

        // Shape settings are written into GlobalVariable by their own reply; nothing here waits
        // for them before the sections are requested.
        Deshboard_Shahpe_Data();
        Deshboard_Data_Get();

        // The shortcut request refills deshboard_shortCut_data_models and shortcut_menu_name
        // together.
        Deshboard_Shortcut_Data();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here, so isAlive is false whenever the fragment is paused or stopped.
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

    /**
     * Replaces what is in the activity's uiContainer with the given screen and records the change
     * on the back stack under the same string as the fragment tag. That match is what lets the tap
     * handlers find a screen by tag and pop back to it by name. The four animations are enter,
     * exit, pop-enter and pop-exit, in that order.
     */
    public void switchFragment(Fragment fragment, String tag) {
        FragmentTransaction fTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fTransaction.setCustomAnimations(R.anim.enter_y, R.anim.exit_y,
                R.anim.pop_enter_y, R.anim.pop_exit_y);
        // replace removes the fragments now in uiContainer; because the transaction is on the back
        // stack, going back adds them again.
        fTransaction.replace(R.id.uiContainer, fragment, tag);
        // The back-stack name equals the tag, so popBackStack(tag, 0) in the tap handlers finds
        // this entry.
        fTransaction.addToBackStack(tag);
        // commit schedules the change instead of running it at once, and it throws
        // IllegalStateException if called after the activity has saved its state.
        fTransaction.commit();
    }

    /**
     * The same label routing for a classic AdapterView, keyed by recharge_name_List at the clicked
     * position. It covers recharge labels, travel labels and three utility labels; other labels
     * reach default and do nothing. It passes this directly as the callback target, since it runs
     * in the fragment itself rather than in an anonymous class.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The label is read from recharge_name_List whatever list the click came from, so that
        // list must share recharge_name_List's order.
        String tag = recharge_name_List[position].toString();
        animatorSet = new AnimatorSet();
        incrHeight = containerHeight;

        FragmentManager fManager = getActivity().getSupportFragmentManager();
        Fragment fragment ;
        switch (tag)
        {
            // The same label, tag and title set as in the tile listeners: Recharhge goes under
            // Phone with the title Recharge.
            case "Recharhge":

                fragment = fManager.findFragmentByTag("Phone");
                updateActivity.onUpdate("Recharge");
                if (fragment == null) {
                    rechargeFragment = new RechargeFragment();
                    // this is the fragment itself, the same object the tile listeners pass as
                    // ServicesFragment.this from inside their anonymous classes.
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

            // Travel labels are resolved from recharge_name_List in this method, while the tile
            // listeners read recharge_name_List_Travel for them.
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
            // Insurance, Metro and Challan are the utility labels this method handles; any other
            // utility label falls to default.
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
            // An unknown label does nothing; this callback returns no value, so there is no event
            // to claim as in the tile listeners.
            default:
                break;
        }


    }

    /**
     * Sends one recharge request for the values chosen on the recharge screen and shows a loader
     * until the reply. A reply with Status True shows Message as success, clears
     * GlobalVariable.amount, resets the recharge screen and reloads the wallet through the host.
     * Any other status shows Message as an error, and unreadable JSON or a network error shows a
     * toast.
     */
    @Override
    public void onRechargeProceed(final String mobileNo, String operatorCode, final String circleCode, final String amount) {
        // The member's id and tpass from GlobalVariable and the four arguments are joined into the
        // query string as given.
        final String url = "https://payments.example/api/recharge.aspx?memberid=" + GlobalVariable.id + "&tpass=" + GlobalVariable.tpass + "&operator_code=" + operatorCode + "&circle_code=" + circleCode + "&amount=" + amount + "&mobile_no=" + mobileNo;
        // ProgressDialog.show with a null title and message and indeterminate true puts up a modal
        // loader at once; its content is then replaced by custom_loader.
        final ProgressDialog p = ProgressDialog.show(getContext(), null, null, true);
        p.setContentView(R.layout.custom_loader);
        // A transparent window background lets only custom_loader's own drawing show;
        // requireNonNull throws NullPointerException at once if the dialog has no window.
        Objects.requireNonNull(p.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // If the fragment was detached before the reply, the loader is dismissed and the
                // rest is skipped, since the dialogs and the MainActivity cast below need an
                // activity.
                if (getActivity() == null) { p.dismiss(); return; }
                try {
                    // The loader is dismissed before parsing, so it closes whether parsing then
                    // succeeds or throws.
                    p.dismiss();
                    // The reply must be a JSON array whose first object holds Status and Message;
                    // an empty array or a missing key throws JSONException and leads to the error
                    // toast below.
                    JSONArray transArray = new JSONArray(response);
                    JSONObject transObject = transArray.getJSONObject(0);
                    String status = transObject.getString("Status");
                    String msg = transObject.getString("Message");
                    // Status True in any case counts as success; every other value is shown
                    // through the error dialog.
                    if (status.equalsIgnoreCase("True")) {

                        GlobalVariable.AwesomeWarningDialog(getActivity(),msg);

                        // After success the shared amount is cleared. rechargeFragment must still
                        // be the screen that sent this request for its fields to be reset, and the
                        // host must be a MainActivity for the balance reload cast to succeed.
                        GlobalVariable.amount = "";
                        rechargeFragment.reset_field();
                        ((MainActivity) getActivity()).GetWalletBalance();
                    } else {

                        GlobalVariable.AwesomeErrorDialog(getActivity(),msg);

                    }

                } catch (JSONException e) {

                    // Dismissing a dialog that the try already dismissed has no further effect, so
                    // this covers every point where parsing can fail.
                    p.dismiss();
                    Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A network failure or the 15-second timeout ends here, with the loader closed and
                // a prompt to try again.
                p.dismiss();
                Toast.makeText(getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();

            }
        });

        // Timeout 15000 ms, zero retries, backoff multiplier 1: Volley sends the request once, and
        // a timeout goes to the error listener instead of resending the recharge.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1));
        // A new request queue, with its own dispatcher threads, is created and started for this
        // one request.
        RequestQueue requestQueue=Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Shows list_fragment in bottomContainer with the given items and field name, under list id 0,
     * with this fragment as its ReturnAdptData target.
     */
    public void callCustomListXero(String[] listitem, String field) {
        // If the list is already in front, a back press removes it and the call starts over; this
        // relies on the back press clearing isInFront before the repeated call checks it.
        if (list_fragment.isInFront) {
            getActivity().onBackPressed();
            callCustomListXero(listitem, field);
        } else {
            // The items and the field name reach the list in its arguments under the keys list and
            // field.
            Bundle bundle = new Bundle();
            bundle.putStringArray("list", listitem);
            bundle.putString("field", field);

            FragmentTransaction fTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fTransaction.setCustomAnimations(R.anim.enter_y, R.anim.exit_y,
                    R.anim.pop_enter_y, R.anim.pop_exit_y);

            // fragId gets 0 here, while callCustomList passes the caller's id.
            list_fragment.fragId(0);
            list_fragment.setArguments(bundle);
            list_fragment.setReturnAdptData(this);
            // The list goes into bottomContainer, not uiContainer, so the screen that asked for it
            // is not replaced.
            fTransaction.replace(R.id.bottomContainer, list_fragment, "CustomList");
            // A null back-stack name lets a back press close the list, but the list cannot be
            // popped by name as the service screens are.
            fTransaction.addToBackStack(null);
            fTransaction.commit();
        }
    }

    /**
     * Records which screen asked for a list, then opens it. AdptData routes the pick by this
     * recorded tag, so the pick reaches a screen only if the tag is Phone, DTH, Datacard or
     * Landline.
     */
    @Override
    public void onDetailsSelected(String[] listitem, String field, String serviceTag) {
        this.serviceTag = serviceTag;
        callCustomListXero(listitem, field);
    }

    /**
     * Routes a picked position in two steps: serviceTag is mapped to a number, Phone 0, DTH 1,
     * Datacard 2, Landline 3 and anything else -1, and that number picks the screen's
     * setFieldData. For example, serviceTag Landline gives 3 and calls
     * landlineFragment.setFieldData(position). serviceTag must not be null, since a switch on a
     * null String throws NullPointerException, and the chosen screen's field must be set.
     */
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

        // -1 has no case, so an unrecognised tag leaves the pick unused.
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

    /**
     * Fetches the wallet balance as plain text and stores its whole-number part in
     * GlobalVariable.wallet; any failure leaves the stored value as it was.
     */
    private void getBal() {

        // BAL_LINK was built when this fragment was created, so it carries the phone number
        // GlobalVariable.phone held at that time.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, BAL_LINK, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // At least two lines are needed. String.split drops trailing empty strings, so a
                // reply of 500.00 with one trailing line break gives a single line and is ignored,
                // while 500.00,OK followed by a second line gives two.
                if (response.split("\\r?\\n").length > 1)
                {
                    // Wallet balance is the integer part of the first value on the first line.
                    String newBalAvl = response.split("\\r?\\n")[0].split(",")[0];
                    if (response.split("\\r?\\n")[0].split(",").length>1) {
                        boolean unuthorized = response.split("\\r?\\n")[0].split(",")[1].equalsIgnoreCase("Invalid User");

                    }


                    // Example: a first line of 1250.75,OK gives newBalAvl 1250.75, which split on
                    // the dot yields 1250; a value with no dot, such as 900, is stored as it is.
                    GlobalVariable.wallet=newBalAvl.split("\\.")[0];

                }

            }
        }, new Response.ErrorListener() {
            // Errors are dropped, so the previous balance stays in GlobalVariable.wallet.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // A new queue for each call, as in the other requests of this class.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * Opens a list for the id the calling screen passes, by way of callCustomList.
     */
    @Override
    public void onFieldSelected(int i) {
        callCustomList(i);
    }

    /**
     * Shows list_fragment in bottomContainer for list id i, with this fragment as its AdapterData
     * target; unlike callCustomListXero it sets no arguments, only the id.
     */
    public void callCustomList(int i) {
        // The same bring-to-front handling as callCustomListXero: a list already in front is
        // closed with a back press and the call repeats.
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

    /**
     * Sends a picked item's name and code to the screen for that id: 1 electricity, 2 gas, 3
     * water, 4 broadband, 6 metro; any other id, 5 included, is ignored. The chosen field must
     * hold a screen opened from a tile, since the call goes through it. The checks are separate
     * ifs, but the ids are distinct, so at most one runs.
     */
    @Override
    public void adaData(String itemName, String itemCode, int id) {
        if (id == 1) { electricityFragment.updateLayout(itemName, itemCode);}
        if (id == 2) { gasFragment.updateLayout(itemName, itemCode);}
        if (id == 3) { waterFragment.updateLayout(itemName, itemCode);}
        if (id == 4) { broadbandFragment.updateLayout(itemName, itemCode);}
        if (id == 6) { metroFragment.updateLayout(itemName, itemCode);}
    }

    /**
     * Returns the bus screen made by the latest Bus tap or click; it is null until one has been
     * made.
     */
    public BusFragment getBusFragment() {
        return busFragment;
    }

    /**
     * Passes a search screen requested by the bus or train screen straight to the host through
     * searchTriggered.
     */
    @Override
    public void finderClicked(SearchFragment searchFragment) {
        searchTriggered.searchFragTriggered(searchFragment);
    }

    // Requests the dashboard data, fills the three service grids and sets their titles.
    // Only the header type is taken from the response; the sections come from the built-in JSON below.
    public void Deshboard_Data_Get(){

        // The reply must be a JSON object holding Header_Type. getString throws JSONException if
        // it is missing, and since the built-in sections are parsed in the same try, no section is
        // filled in that case.
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.GET,"https://app.servicehub.example/designapi.aspx?ClientIDs=" + GlobalVariable.client_id +
                "&type=Deshboarddata", null, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                try {
                    // The header style is kept in GlobalVariable and applied at once to all three
                    // titles.
                    GlobalVariable.Deshboard_Header_Type = response.getString("Header_Type");

                    // Normal, Italic, Bold and Bold Italic are matched ignoring case; any other
                    // value leaves the titles' style unchanged. setTypeface with a null typeface
                    // applies the style to the default font family.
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

                    // The section data comes from this constant, not from the reply: three
                    // sections in fixed order, recharge with ten items, travel with four and
                    // utilities with seventy, and only the utilities section marked active. The
                    // code reads sections by index 0, 1 and 2, so reordering them here changes
                    // which grid each one fills.
                    String builtInDeshboard = "{\n" +
                            "  \"Header_Type\": \"Normal\",\n" +
                            "  \"DeshboardDetail\": [\n" +
                            "    {\n" +
                            "      \"Title\": \"Recharge & Bill Pay\",\n" +
                            "      \"isactive\": false,\n" +
                            "      \"IconDetail\": [\n" +
                            "        {\n" +
                            "          \"Name\": \"Recharhge\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/050319035814smartphone-call.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Electricity\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/250219122336light-bulb.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"DTH\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/250219122549satellite-tv.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Datacard\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/250219122649pendrive.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Gas\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/250219122804gas.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Landline\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/250219122951telephone.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Broadband\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/260219055045user1.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Water\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/250219123336tap.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Creditcard\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/250219123221mini-creditcard.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Googleplay\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/250219123444google-wallet.png\",\n" +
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
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/050319035814bus-stop.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Train\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/260219060202train.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Flight\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/260219055312airplane.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Movieticket\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/260219055438movie-clapper-open.png\",\n" +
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
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/050319035814smartphone-call.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Electricity\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/250219122336light-bulb.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"DTH\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/250219122549satellite-tv.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Datacard\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/250219122649pendrive.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Gas\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/250219122804gas.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Water\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/250219123336tap.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Creditcard\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/250219123221mini-creditcard.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },{\n" +
                            "          \"Name\": \"Bus\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/050319035814bus-stop.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Flight\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/260219055312airplane.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },{\n" +
                            "          \"Name\": \"Insurance\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/260219055617insured.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Metro\",\n" +
                            "          \"Icon\": \"https://app.servicehub.example/saveimages/050319035814underground.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"New Voter Enrollment\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/voteridicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Update Voter\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/voteridicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Check Status of Voter\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/voteridicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Apply Driving Licence\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/drivinglicenseicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Passport\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/passporticon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Pan Card ( NSDL )\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/pancardicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Pan Card ( UTI )\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/pancardicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"AEPS (ICICI Bank)\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/yesbankicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Insurance Enrollment\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/insuranceenrollmenticon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"OYO Hotel Booking\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/hotelbookingicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Loan EMI Bill Payment\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/loanemibillpaymenticon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"GST Enrollment\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/gsticon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Udyog Aadhaar Enrollment\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/udyogaadhaaricon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Food License Enrolment\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/foodlicenseicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Shop & Establishment Enrollment\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/shopicons.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Airtel Payment Bank\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/airtelpaymentbankicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Aadhar Card Download\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/aadhaarcarddownloadicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Money Transfer\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/moneytransfericon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Movie Ticket Booking\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/movieticketbookingicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Loan + Credit card Eligibility\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/loancreditcardeligibilityicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Bank Account Name Verification\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/bankaccountnameverification.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"IFSC Verification\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/ifscverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Aadhar Card Verification\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/adhaarcardverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"PAN Card Verification\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/pancardicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Share Market Verification\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/sharemarketverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"GST Verification\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/gstverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"GST Application Status\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/gstverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Voter Id Verification\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/voteridverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Driving License Verification\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/drivinglicenseverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"CBSE Result Verification\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/cbseresultverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Narega Job Card Verification\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/naregajobverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"PNR Status\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/metro.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Gst Verify\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/GSTRegistration.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Gst Enrollment\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/GSTRegistration.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Aadhar Pan Link\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/adhaarcardverificationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Food License Verification\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/foodlicenseicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"PF REGISTRATION\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/PF_Registration.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"ESI\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/ESIC-registration.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"GST RETURN\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/GSTReturn.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Pvt Ltd Registration\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/privatelimitedicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"ITR\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/itricon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Import & Export\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/importexporticon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"OPC Registration\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/opcregistrationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"LLP Registration\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/llpregistrationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"ISO\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/ISORegistration.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"TDS\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/tdsicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Trade Mark Registration\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/TrademarkRegistration.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"STARTUP Registration\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/startupregistrationicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"GMP\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/gmpicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Swachh Bharat Apply\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/swachhbharaticon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Kisan Point\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/s-kissan-point-icon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Death Certificate\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/castcertificateicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Birth Certificate\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/castcertificateicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Income Certificate\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/castcertificateicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Cast Certificate\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/castcertificateicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Domicile Certificate\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/castcertificateicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Khadya Vibhag\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/khadya-vibhagicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"IRCTC\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/irctc.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        },\n" +
                            "        {\n" +
                            "          \"Name\": \"Land Record\",\n" +
                            "          \"Icon\": \"https://www.retailportal.example/Retailer/images/bhulekhicon.png\",\n" +
                            "          \"Isactive\": true\n" +
                            "        }\n" +
                            "      ]\n" +
                            "    }\n" +
                            "  ]\n" +
                            "}";
                    // Parsing this constant throws JSONException only if its text is not valid
                    // JSON or lacks a key read below.
                    JSONObject deshboardData = new JSONObject(builtInDeshboard);
                    JSONArray deshboardDetail = deshboardData.getJSONArray("DeshboardDetail");
                    // head_name, is_Active and IconDetail are sized to the section count and
                    // filled at the same index i, so index i in each refers to the same section.
                    head_name = new String[deshboardDetail.length()];
                    is_Active = new String[deshboardDetail.length()];

                    IconDetail = new JSONArray[deshboardDetail.length()];
                    for (int i = 0; i < deshboardDetail.length(); i++) {
                        JSONObject jsonObject = deshboardDetail.getJSONObject(i);
                        IconDetail[i] = jsonObject.getJSONArray("IconDetail");
                        head_name[i] = jsonObject.getString("Title");
                        // getString returns a JSON boolean as the text true or false, which the
                        // checks below compare ignoring case.
                        is_Active[i] = jsonObject.getString("isactive");
                    }

                    // Indices 0, 1 and 2 are read with no length check, so the data must hold at
                    // least three sections; fewer would throw ArrayIndexOutOfBoundsException.
                    GlobalVariable.Recharhge_Head = head_name[0];
                    GlobalVariable.Travel_Head = head_name[1];
                    GlobalVariable.Utility_Head = head_name[2];

                    // The isactive texts are copied to GlobalVariable as well, so they stay
                    // readable after this handler ends.
                    GlobalVariable.checkrecharge = is_Active[0];
                    GlobalVariable.checktravel = is_Active[1];
                    GlobalVariable.checkutility = is_Active[2];

                    // A section acts only on true or false, in any case; any other text leaves it
                    // neither hidden nor filled, keeping what it showed before.
                    if (GlobalVariable.checkrecharge.equalsIgnoreCase("false")){
                        // GONE hides the section and frees its space in the layout; its grid keeps
                        // its old adapter, if it had one.
                        linear_layout_recharge.setVisibility(View.GONE);

                    }
                    else if (GlobalVariable.checkrecharge.equalsIgnoreCase("true")){
                        txt_recharge_title.setText(GlobalVariable.Recharhge_Head);
                        // The adapter counts only active items, so names are stored at k, the
                        // count of active items so far. For example, if the item at index 2 of 10
                        // were inactive, the model list would hold 9 entries, and adapter position
                        // 2 would match recharge_name_List[2], the item at JSON index 3. Icons
                        // keep JSON positions.
                        recharge_name_List = new String[IconDetail[0].length()];
                        recharge_icon_List = new String[IconDetail[0].length()];

                        // The loop stops when j reaches the item count, and k grows at most once
                        // per j, so k never runs past the array's end.
                        for (int j = 0, k = 0; j < IconDetail[0].length(); j++) {
                            JSONObject jsonObject = IconDetail[0].getJSONObject(j);
                            if (jsonObject.getString("Isactive").equalsIgnoreCase("true")){

                                // Name and Icon are read from each active item; a missing one
                                // throws JSONException and stops the whole fill.
                                deshboard_data_models.add(new Deshboard_Data_Model(jsonObject.getString("Name"),jsonObject.getString("Icon")));
                                recharge_name_List[k++] = jsonObject.getString("Name");
                                recharge_icon_List[j] = ""+jsonObject.getString("Icon");
                            }
                        }

                        // A fresh adapter over the model list replaces the one from the previous
                        // load; onResume cleared the list, so it holds only this load's items.
                        grid_recharge_adapter = new Grid_recharge_adapter(getActivity(),deshboard_data_models);
                        grid_recharge.setAdapter(grid_recharge_adapter);
                        grid_recharge_adapter.notifyDataSetChanged();
                    }


                    if (GlobalVariable.checktravel.equalsIgnoreCase("false")){
                        linear_layout_travel.setVisibility(View.GONE);
                    }
                    else if (GlobalVariable.checktravel.equalsIgnoreCase("true")){
                        txt_travel_title.setText(GlobalVariable.Travel_Head);
                        // These travel arrays are filled as the recharge arrays are.
                        recharge_name_List_Travel = new String[IconDetail[1].length()];
                        recharge_icon_List_Travel = new String[IconDetail[1].length()];

                        for (int j = 0, k = 0; j < IconDetail[1].length(); j++) {
                            JSONObject jsonObject = IconDetail[1].getJSONObject(j);
                            if (jsonObject.getString("Isactive").equalsIgnoreCase("true")){
                                deshboard_travel_data_models.add(new Deshboard_Travel_Data_Model(jsonObject.getString("Name"),jsonObject.getString("Icon")));
                                recharge_name_List_Travel[k++] = jsonObject.getString("Name");
                                recharge_icon_List_Travel[j] = ""+jsonObject.getString("Icon");
                            }
                        }

                        grid_travel_adapter = new Grid_travel_adapter(getActivity(),deshboard_travel_data_models);
                        grid_travel.setAdapter(grid_travel_adapter);
                        grid_travel_adapter.notifyDataSetChanged();
                    }

                    if (GlobalVariable.checkutility.equalsIgnoreCase("false")){
                        linear_layout_utilities.setVisibility(View.GONE);
                    }
                    else if (GlobalVariable.checkutility.equalsIgnoreCase("true")){
                        // The utility heading is the third section's Title, which is Utilities in
                        // the built-in data.
                        txt_utilities_title.setText(GlobalVariable.Utility_Head);
                        recharge_name_List_Utility = new String[IconDetail[2].length()];
                        recharge_icon_List_Utility = new String[IconDetail[2].length()];

                        // All seventy built-in utility items are active, so here j and k advance
                        // together and the name and icon arrays line up index for index.
                        for (int j = 0, k = 0; j < IconDetail[2].length(); j++) {
                            JSONObject jsonObject = IconDetail[2].getJSONObject(j);
                            if (jsonObject.getString("Isactive").equalsIgnoreCase("true")){
                                deshboard_utility_data_models.add(new Deshboard_Utility_Data_Model(jsonObject.getString("Name"),jsonObject.getString("Icon")));
                                recharge_name_List_Utility[k++] = jsonObject.getString("Name");
                                recharge_icon_List_Utility[j] = ""+jsonObject.getString("Icon");
                            }
                        }

                        // The adapter is built once and attached below to the utility grid of the
                        // current template.
                        grid_utility_adapter = new Grid_utility_adapter(getActivity(),deshboard_utility_data_models);

                        // The template type decides which of the utility grids shows the items
                        if(GlobalVariable.template_type.equalsIgnoreCase("1"))
                        {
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
                    // A JSONException stops the fill where it occurs and is only printed; sections
                    // handled before it keep what was set.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // isAdded guards the toast because getString needs the fragment attached to reach
                // its resources.
                if (isAdded())
                    Toast.makeText(getActivity(), getString(R.string.failed_get) + "Deshboard Data", Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        queue.add(jsonObjRequest);
    }


    /**
     * Fetches shape settings for GlobalVariable.client_id and copies them into GlobalVariable; it
     * changes no view itself.
     */
    public void Deshboard_Shahpe_Data() {
        // Writes the request address to standard output before the request is sent.
        System.out.println("sadja444-" + "https://app.backend.example/designapi.aspx?ClientIDs=" + GlobalVariable.client_id + "&type=DeshboardShape");
        final JsonArrayRequest shapeRequest = new JsonArrayRequest(Request.Method.GET,
                "https://app.backend.example/designapi.aspx?ClientIDs=" + GlobalVariable.client_id + "&type=DeshboardShape", null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {

                    // Only the first element is read; an empty array throws JSONException, which
                    // is caught and printed.
                    JSONObject jsonObjectt = response.getJSONObject(0);

                    // When status is True, Shape_main_status is set and nine values are copied as
                    // text: shape, colour and width for each of recharge, travel and utility.
                    // Colours and widths are not parsed here.
                    if (jsonObjectt.getString("status").equalsIgnoreCase("True")) {
                        GlobalVariable.Shape_main_status = "True";
                        GlobalVariable.Shape_Recharge_status = jsonObjectt.getString("Recharge_shape");
                        GlobalVariable.Shape_Travel_status = jsonObjectt.getString("Travel_shape");
                        GlobalVariable.Shape_Utility_status = jsonObjectt.getString("Utility_shape");
                        GlobalVariable.Shape_Recharge_color = jsonObjectt.getString("Recharge_Color");
                        GlobalVariable.Shape_Recharge_width = jsonObjectt.getString("Recharge_Width");
                        GlobalVariable.Shape_Travel_color = jsonObjectt.getString("Travel_Color");
                        GlobalVariable.Shape_Travel_width = jsonObjectt.getString("Travel_Width");
                        GlobalVariable.Shape_Utility_color = jsonObjectt.getString("Utility_Color");
                        GlobalVariable.Shape_Utility_width = jsonObjectt.getString("Utility_Width");


                    } else {
                        // Any other status marks shapes off and shows the server's message
                        // followed by the request's name.
                        GlobalVariable.Shape_main_status = "False";
                        Toast.makeText(getActivity(), jsonObjectt.getString("message") + "Deshboard Shape", Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors show a toast ending in the request's name; the shape settings
                // keep their earlier values.
                Toast.makeText(getActivity(), "2131689555Deshboard Shape", Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(shapeRequest);
    }


    /**
     * Loads the shortcut menu for GlobalVariable.client_id, fills the model list and
     * shortcut_menu_name, and attaches a new adapter to the current template's shortcut list.
     */
    public void Deshboard_Shortcut_Data() {

        final JsonObjectRequest shortcutmenu = new JsonObjectRequest(Request.Method.GET,
                "https://app.backend.example/designapi.aspx?ClientIDs=" + GlobalVariable.client_id + "&type=Shortcutmenu",
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {


                    // Status must be True in any case; otherwise a toast is shown and the shortcut
                    // list keeps its old adapter.
                    if (response.getString("Status").equalsIgnoreCase("True")) {
                        // Shortcutmenu must be an array of objects, each holding Isactive, Name
                        // and Icon.
                        JSONArray jsonArray = response.getJSONArray("Shortcutmenu");

                        // The array has one slot per server entry, active or not. Active names
                        // are stored at k, the count of active entries so far, so indices here
                        // follow the adapter's list, and the slots past the last one stay null.
                        shortcut_menu_name = new String[jsonArray.length()];



                        for (int i = 0, k = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectt = jsonArray.getJSONObject(i);

                            if (jsonObjectt.getString("Isactive").equalsIgnoreCase("true")) {
                                // The model and the name are added together for each active entry,
                                // keeping the adapter's list and shortcut_menu_name in step.
                                deshboard_shortCut_data_models.add(new Deshboard_ShortCut_Data_Model(jsonObjectt.getString("Name"), jsonObjectt.getString("Icon")));
                                shortcut_menu_name[k++] = jsonObjectt.getString("Name");
                            }


                        }
                        // The adapter wraps deshboard_shortCut_data_models, which onResume
                        // cleared, so it shows only this load's entries.
                        shortCut_menu_adapter = new ShortCut_menu_adapter(getActivity(), deshboard_shortCut_data_models);


                        // each template type shows the shortcut menu in its own list
                        if (GlobalVariable.template_type.equalsIgnoreCase("1")) {
                            recyclerView_shortcut_menu.setAdapter(shortCut_menu_adapter);
                            shortCut_menu_adapter.notifyDataSetChanged();

                        } else if (GlobalVariable.template_type.equalsIgnoreCase("2")) {
                            recyclerView_shortcut_menu_1.setAdapter(shortCut_menu_adapter);
                            shortCut_menu_adapter.notifyDataSetChanged();
                        } else if (GlobalVariable.template_type.equalsIgnoreCase("3")) {
                            recyclerView_shortcut_menu_2.setAdapter(shortCut_menu_adapter);
                            shortCut_menu_adapter.notifyDataSetChanged();

                        } else if (GlobalVariable.template_type.equalsIgnoreCase("4")) {
                            recyclerView_shortcut_menu_3.setAdapter(shortCut_menu_adapter);
                            shortCut_menu_adapter.notifyDataSetChanged();

                        }
                    } else {
                        // A status other than True shows a toast ending in the menu's name.
                        Toast.makeText(getActivity(), "2131689555Shortcut Menu", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {

                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors show the same toast as a failed status.
                Toast.makeText(getActivity(), "2131689555Shortcut Menu", Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(shortcutmenu);
    }


    //================================= offer dialog =====================================


    public void Offer_dialog() {


        // Requests the offer for GlobalVariable.client_id; the reply must be a JSON array whose
        // first object carries the offer.
        final JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET,
                "https://app.backend.example/designapi.aspx?ClientIDs=" + GlobalVariable.client_id + "&type=offer", null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {
                    // An empty array throws JSONException here and no popup appears.
                    JSONObject jsonObjectt = response.getJSONObject(0);

                    // status is read before isactive, so a reply missing either key throws
                    // JSONException before anything is shown.
                    String status = jsonObjectt.getString("status");


                    // When isactive is not true nothing happens at all, not even the toast,
                    // whatever the status.
                    if (jsonObjectt.getString("isactive").equalsIgnoreCase("true")) {


                        // With isactive true, status True shows the popup and any other status
                        // shows a toast.
                        if (status.equalsIgnoreCase("True")) {

                            // The popup's views exist only after setContentView, so every
                            // findViewById below must follow it.
                            dialog_offer.setContentView(R.layout.offer_popup);
                            // Not cancelable: back and touches outside do not close the popup,
                            // which leaves the close image as the way out.
                            dialog_offer.setCancelable(false);

                            TextView txt_title_offer = (TextView) dialog_offer.findViewById(R.id.txt_title_offer);
                            TextView txt_valid_up = (TextView) dialog_offer.findViewById(R.id.txt_valid_up);
                            TextView txt__offer_content = (TextView) dialog_offer.findViewById(R.id.txt__offer_content);
                            ImageView img_close = (ImageView) dialog_offer.findViewById(R.id.img_close);
                            ImageView img_offer = (ImageView) dialog_offer.findViewById(R.id.img_offer);
                            ScrollView scroll_offer = (ScrollView) dialog_offer.findViewById(R.id.scroll_offer);


                            img_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog_offer.dismiss();

                                }
                            });


                            // Three colours come from the reply; Color.parseColor throws
                            // IllegalArgumentException on text it cannot read, so each must be in
                            // a form such as #1A2B3C.
                            scroll_offer.setBackgroundColor(Color.parseColor(jsonObjectt.getString("main_bg_color")));
                            txt_title_offer.setTextColor(Color.parseColor(jsonObjectt.getString("title_text_color")));
                            txt__offer_content.setTextColor(Color.parseColor(jsonObjectt.getString("contant_text_color")));



                            // Title, content and validity date are shown as sent; the date gets
                            // the prefix Valid Upto - .
                            txt_title_offer.setText(jsonObjectt.getString("title_text"));
                            txt__offer_content.setText(jsonObjectt.getString("contant"));

                            txt_valid_up.setText("Valid Upto - " + jsonObjectt.getString("valid_upto_date"));

                            // An empty image value leaves img_offer as the layout defines it;
                            // otherwise Picasso loads the address into it in the background.
                            if (!jsonObjectt.getString("image").equalsIgnoreCase("")) {
                                Picasso.with(getActivity()).load(jsonObjectt.getString("image")).into(img_offer);
                            }

                            // show comes last, after every view is filled, so the popup appears
                            // complete.
                            try {
                                dialog_offer.show();
                            } catch (WindowManager.BadTokenException e) {
                                // the activity window is gone, so the offer is not shown
                            }

                        } else {
                            // With isactive true but status not True, a toast ending in the
                            // request's name appears instead of the popup.
                            Toast.makeText(getActivity(), "2131689555Offer dialog", Toast.LENGTH_SHORT).show();
                        }
                    }


                } catch (JSONException e) {
                    // JSON errors are only printed, and the popup is not shown.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors show the same toast as a failed status.
                Toast.makeText(getActivity(), "2131689555Offer dialog", Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(request);
    }

}
