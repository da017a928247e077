package com.dralatro.apurvadigi.Fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.dralatro.apurvadigi.Adapter.Grid_recharge_adapter;
import com.dralatro.apurvadigi.Adapter.Grid_travel_adapter;
import com.dralatro.apurvadigi.Adapter.Grid_utility_adapter;
import com.dralatro.apurvadigi.Adapter.ShortCut_menu_adapter;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.Deshboard_Data_Model;
import com.dralatro.apurvadigi.Model.Deshboard_ShortCut_Data_Model;
import com.dralatro.apurvadigi.Model.Deshboard_Travel_Data_Model;
import com.dralatro.apurvadigi.Model.Deshboard_Utility_Data_Model;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * This fragment is the callback target for many child fragments and for list item clicks, so
 * renaming or dropping an interface here breaks whichever child calls back through it.
 */
public class ServicesFragment extends Fragment implements View.OnClickListener, RechargeFragment.DetailsSelected, Custom_List_Fragment.ReturnAdptData, ElectricityFragment.ProviderFieldSelected, Custom_List_Fragment.AdapterData, DTHFragment.OpratorTextSelected, DatacardFragment.TextFieldsSelected, GasFragment.DetailsFieldSelected, LandlineFragment.TextSelected, BroadbandFragment.TextSelectorClicked, WaterFragment.TextFieldClicked, BusFragment.OnPlaceFinderClick, InsuranceFragment.ProviderFieldSelected, MetroFragment.ProviderFieldSelected, TrainFragment.OnPlaceFinderClick, AdapterView.OnItemClickListener {

    public boolean isAlive;

    // *****----- Load Balance Links -----*****
    public static final String BAL_LINK = "https://www.topup-gateway.example/apisms/mapp.aspx?from=@&message=3%20BAL%20" + GlobalVariable.phone;

    ArrayList<Deshboard_Data_Model> deshboard_data_models;
    ArrayList<Deshboard_Travel_Data_Model> deshboard_travel_data_models;
    ArrayList<Deshboard_Utility_Data_Model> deshboard_utility_data_models;
    ArrayList<Deshboard_ShortCut_Data_Model> deshboard_shortCut_data_models;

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

    ScrollView scroll_view;

    LinearLayout linear_layout,
            linear_layout_1,
            linear_layout_2,
            linear_layout_recharge,
            linear_layout_travel,
            linear_layout_utilities;

    RelativeLayout linear_layout_3;

    TextView txt_recharge_title,
            txt_travel_title,
            txt_utilities_title;


    Grid_recharge_adapter grid_recharge_adapter;
    Grid_travel_adapter grid_travel_adapter;
    Grid_utility_adapter grid_utility_adapter;
    ShortCut_menu_adapter shortCut_menu_adapter;

    Custom_List_Fragment list_fragment;

    // Profile
    ProfileFragment profileFragment;
    RechargeFragment rechargeFragment;
    BusFragment busFragment;
    FlightFragment flightFragment;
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
     */
    JSONArray[] IconDetail;

    String serviceTag;
    ObjectAnimator objectAnimator;

    float levelScale;

    float incrHeight;

    int containerHeight,
            slideHeight;

    int position, initX;

    String[] head_name;
    String[] is_Active;
    String[] recharge_icon_List;
    String[] recharge_name_List;
    String[] recharge_icon_List_Travel;
    String[] recharge_name_List_Travel;
    String[] recharge_icon_List_Utility;
    String[] recharge_name_List_Utility;
    String[] shortcut_menu_name;

    AnimatorSet animatorSet;

    Dialog dialog_offer;

    /**
     * Starts false by the Java default until something sets it.
     */
    boolean isSubMenuOpen;

    public interface SearchTriggered {
        void searchFragTriggered(SearchFragment fragment);
    }

    /**
     * Stays null until setSearchTriggered is called. Only one listener is held, so a second call
     * replaces the first.
     */
    SearchTriggered searchTriggered;

    /**
     * Passing null clears the listener. Callers of searchTriggered must cope with that.
     */
    public void setSearchTriggered(SearchTriggered searchTriggered) {
        this.searchTriggered = searchTriggered;
    }

    public interface UpdateActivity {
        void onUpdate(String text);
    }

    /**
     * Stays null until setUpdateActivity is called. Like searchTriggered, it holds a single
     * listener.
     */
    UpdateActivity updateActivity;

    /**
     * A later call replaces the earlier listener, and passing null clears it.
     */
    public void setUpdateActivity(UpdateActivity updateActivity) {
        this.updateActivity = updateActivity;
    }

    /**
     * This runs on every creation, including re-creation after a configuration change. It also
     * runs before onCreateView, so nothing in the fragment's view exists yet and the layout fields
     * above are still unassigned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fragment requires the super call, and the framework throws if it is skipped, so it stays
        // first.
        super.onCreate(savedInstanceState);

        Offer_dialog();
    }

}
