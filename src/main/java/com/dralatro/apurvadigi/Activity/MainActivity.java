/*
 * Runs the signed-in member's home screen. It fetches the wallet balance, starts the location
 * services and builds one of four layouts picked by GlobalVariable.template_type: a custom
 * right-hand drawer, a NavigationView drawer, a fan menu or a boom menu. Each menu swaps tagged
 * fragments in R.id.uiContainer, reusing a fragment already on the back stack by popping back to
 * it instead of adding a copy. A CheckConnection task reports through connectionResult, which
 * shows either the services fragment or a no-connection fragment that re-runs the check through
 * layoutLCicked. Flags such as isMenuOpen, isNavLocked and isNavAlive, plus menuArr and
 * currentItem, are shared between the click handlers, the drawer listeners, onUpdate and
 * onBackPressed. Logout clears the stored session, restarts at FirstActivity in a cleared task and
 * removes the id written for the tracker.
 */
package com.dralatro.apurvadigi.Activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bcgdv.asia.lib.fanmenu.FanMenuButtons;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.OnBoomListener;
import com.dralatro.apurvadigi.AsyncTask.CheckConnection;
import com.dralatro.apurvadigi.Fragment.AboutFragment;
import com.dralatro.apurvadigi.Fragment.ChangePasswordFragment;
import com.dralatro.apurvadigi.Fragment.HelpFragment;
import com.dralatro.apurvadigi.Fragment.NoConnectionFragment;
import com.dralatro.apurvadigi.Fragment.ProfileFragment;
import com.dralatro.apurvadigi.Fragment.SearchFragment;
import com.dralatro.apurvadigi.Fragment.ServicesFragment;
import com.dralatro.apurvadigi.Fragment.WalletFragment;
import com.dralatro.apurvadigi.Helper.BuilderManager;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;
import com.dralatro.apurvadigi.Receiver.MyBroadcastReceiver;
import com.dralatro.apurvadigi.Service.GPSService;
import com.dralatro.apurvadigi.Service.LocationService;
import com.dralatro.apurvadigi.Utils.ServerUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import softpro.naseemali.ShapedNavigationView;

/**
 * Implements the callback interfaces itself, so the fragments, the connection task, the navigation
 * view and GoogleApiClient all report back into this one instance and share its fields.
 */
public class MainActivity extends AppCompatActivity
        implements View.OnClickListener, CheckConnection.OnResult,
        NoConnectionFragment.OnLayoutClicked,
        ServicesFragment.UpdateActivity, ServicesFragment.SearchTriggered, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG = "Main Menu";
    /**
     * Set by connectionResult. The navIcon click does nothing while it is false, so the template 1
     * drawer cannot be opened from the icon before the first check succeeds.
     */
    boolean isConnected;
    /**
     * isMenuOpen gates every menu action and is set by the drawer listeners and by the navIcon
     * click. isPro marks that the profile page was opened, so a closing drawer shows the back
     * icon. isNavClicked tells the template 1 listener that navIcon is animating the icon itself.
     * isNavAlive makes the back key return home. isNavLocked makes navIcon act as back.
     */
    boolean isPro, isMenuOpen, isNavClicked, isNavAlive, isNavLocked;
    /**
     * Index, 0 to 5, of the highlighted template 1 drawer row; updateMenu reads it to find the row
     * to dim and then stores the new index.
     */
    int currentItem;
    AnimatorSet animatorSet;
    /**
     * Holds the check started in onCreate; layoutLCicked starts its own instance instead of
     * reusing this one.
     */
    CheckConnection checkConnection;
    /**
     * Used only by searchFragTriggered to force the soft keyboard open.
     */
    InputMethodManager imm;
    /**
     * Drawer rows and their labels and icons from the template 1 layout; under any other template
     * these fields are never bound and stay null.
     */
    LinearLayout item1, item2, item3, item4, item5, item6, logout;
    ImageView img_profile, img1, img2, img3, img4, img5, img6;
    TextView headText, text1, text2, text3, text4, text5, text6, txt_logout, proName, proMail, txt_wallet_balance;
    RelativeLayout lay_nav_template_2, barLayout, template_1;
    DrawerLayout drawerLayout;
    CoordinatorLayout mainContainer;
    RelativeLayout menuContainer;
    ImageView navIcon;
    LinearLayout profile;
    TextView profile_name, profile_mail;
    /**
     * Header bars of templates 3 and 4; only the bar of the active template is bound and made
     * visible.
     */
    RelativeLayout barLayout_2;
    RelativeLayout barLayout_3;
    TextView headText_2;
    TextView headText_3;
    ImageView menu_template_2;
    /**
     * Fan menu of template 3. Its animation listener keeps str_sub_type current, so the back key
     * can close it first.
     */
    FanMenuButtons sub;
    Toolbar toolbar;
    RelativeLayout barLayout_1;
    /**
     * Drawer of template 2, whose item taps arrive in onNavigationItemSelected.
     */
    ShapedNavigationView navigationView;
    TextView txt_wallet_balance_1;
    TextView txt_wallet_balance_2;
    TextView txt_wallet_balance_3;
    TextView headText_1;

    ImageView img_divider_1_horizontal;
    ImageView img_divider_2_horizontal;
    ImageView item1img_divider_vertical;
    ImageView item2img_divider_vertical;
    ImageView item3img_divider_vertical;
    ImageView item4img_divider_vertical;
    ImageView item5img_divider_vertical;
    ImageView item6img_divider_vertical;

    Toolbar toolbar_2;
    private GoogleApiClient mGoogleApiClient;
    SharedPreferences preferences;
    CircleImageView img_profile_circle;
    /**
     * Set by searchFragTriggered and fed every change of headText while
     * GlobalVariable.isSearchAlive is true; before the first trigger it is null.
     */
    SearchFragment searchFragment;
    MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Home fragment. It is created or recovered by tag whenever home is shown, and onBackPressed
     * reads its isAlive to decide whether the home title is restored.
     */
    ServicesFragment servicesFragment;
    /**
     * Becomes "open" or "close" when the fan menu starts animating in or out. It starts as "" so
     * the back-key comparison under template 3 runs on a non-null value.
     */
    String str_sub_type;
    /**
     * Time of the last back press that reached the exit branch, on the elapsedRealtime clock; 0
     * makes the first press never count as a double press.
     */
    private long mLastClickTime = 0L;

    /**
     * One-hot record of the selected menu page, indexed 0 home, 1 wallet, 2 history, 3 password, 4
     * help, 5 about; home starts selected to match the services fragment shown at startup.
     */
    int[] menuArr = new int[]{1, 0, 0, 0, 0, 0};
    /**
     * revealScale is a percentage of screen width; revealWidth is filled in onCreate under
     * template 1. Example: a 1080 px wide screen gives 1080 * 41 / 100 = 442.8 px of slide when
     * the drawer is fully open.
     */
    float revealScale = 41f, revealWidth;

    /**
     * Order matters here: the balance request and the services start first, then exactly one
     * template branch sets the content view and binds its own views, and the connectivity receiver
     * is registered last, for every template.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset here so the template 3 back-key check never compares against null.
        str_sub_type = "";

        // Registered at the end of onCreate and unregistered in onDestroy; creating it here keeps
        // that pair on one instance.
        myBroadcastReceiver = new MyBroadcastReceiver();

        // Issued before any view is bound. Volley posts its reply to the main thread, so the
        // handler cannot run until onCreate has returned and the balance TextView of the active
        // template exists.
        GetWalletBalance();

        // what LocationService reads to upload the member's location
        getSharedPreferences("com.example.tracker.gpstracker.prefs", MODE_PRIVATE).edit()
                .putString("id", GlobalVariable.id)
                .putString("clint_id", GlobalVariable.client_id)
                .putString("url", ServerUtils.Base_url_Api + ServerUtils.SendLocation_URL)
                .apply();
        // apply() updates the in-memory preferences at once, so the services started here see the
        // values written just above even before they reach disk.
        startService(new Intent(this, GPSService.class));
        startService(new Intent(this, LocationService.class));

        // Each branch binds only the views in its own layout, so the fields of the other templates
        // stay null; if template_type matches none of "1" to "4", no content view is set.
        if (GlobalVariable.template_type.equalsIgnoreCase("1")) {

            setContentView(R.layout.activity_main);

            //initialize objects of views
            drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
            mainContainer = (CoordinatorLayout) findViewById(R.id.mainContainer);
            menuContainer = (RelativeLayout) findViewById(R.id.menuContainer);
            navIcon = (ImageView) findViewById(R.id.navIcon);
            barLayout = (RelativeLayout) findViewById(R.id.barLayout);
            template_1 = (RelativeLayout) findViewById(R.id.template_1);
            // These views are turned visible here, so the template 1 header and content only
            // appear on this path.
            template_1.setVisibility(View.VISIBLE);
            barLayout.setVisibility(View.VISIBLE);


            // The session store whose name, id, email, phone and isLogged keys getOut removes.
            preferences = getSharedPreferences("sherLock", MODE_PRIVATE);
            item1 = (LinearLayout) findViewById(R.id.item1);
            item2 = (LinearLayout) findViewById(R.id.item2);
            item3 = (LinearLayout) findViewById(R.id.item3);
            item4 = (LinearLayout) findViewById(R.id.item4);
            item5 = (LinearLayout) findViewById(R.id.item5);
            item6 = (LinearLayout) findViewById(R.id.item6);
            logout = (LinearLayout) findViewById(R.id.logout);
            profile = (LinearLayout) findViewById(R.id.profile);
            img1 = (ImageView) findViewById(R.id.item1img);
            img2 = (ImageView) findViewById(R.id.item2img);
            img3 = (ImageView) findViewById(R.id.item3img);
            img4 = (ImageView) findViewById(R.id.item4img);
            img5 = (ImageView) findViewById(R.id.item5img);
            img6 = (ImageView) findViewById(R.id.item6img);
            img_profile = (ImageView) findViewById(R.id.img_profile);

            img_divider_1_horizontal = (ImageView) findViewById(R.id.img_divider_1_horizontal);
            img_divider_2_horizontal = (ImageView) findViewById(R.id.img_divider_2_horizontal);
            item1img_divider_vertical = (ImageView) findViewById(R.id.item1img_divider_vertical);
            item2img_divider_vertical = (ImageView) findViewById(R.id.item2img_divider_vertical);
            item3img_divider_vertical = (ImageView) findViewById(R.id.item3img_divider_vertical);
            item4img_divider_vertical = (ImageView) findViewById(R.id.item4img_divider_vertical);
            item5img_divider_vertical = (ImageView) findViewById(R.id.item5img_divider_vertical);
            item6img_divider_vertical = (ImageView) findViewById(R.id.item6img_divider_vertical);

            text1 = (TextView) findViewById(R.id.text1);
            text2 = (TextView) findViewById(R.id.text2);
            text3 = (TextView) findViewById(R.id.text3);
            text4 = (TextView) findViewById(R.id.text4);
            text5 = (TextView) findViewById(R.id.text5);
            text6 = (TextView) findViewById(R.id.text6);
            txt_logout = (TextView) findViewById(R.id.txt_logout);// log out text
            txt_wallet_balance = (TextView) findViewById(R.id.txt_wallet_balance);
            headText = (TextView) findViewById(R.id.headText);
            // the header is the search field while the station search is shown
            headText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The search fragment gets the full current text on every change, not the
                    // delta; while isSearchAlive is false, typing or setText on the header does
                    // nothing extra.
                    if (GlobalVariable.isSearchAlive) {
                        searchFragment.setData(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            proName = (TextView) findViewById(R.id.proName);
            proMail = (TextView) findViewById(R.id.proMail);

//        for design change


            if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {

                //to change color of header bar on main dash
                barLayout.setBackgroundColor(Color.parseColor(GlobalVariable.Desboard_headcolor));

                //to change background color of main dash
                mainContainer.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));

                //to change color of header text on main dash
                headText.setTextColor(Color.parseColor(GlobalVariable.Deshboard_headtxtcolor));

                //to change header text
                headText.setText(GlobalVariable.App_name);
            }

            //to change color of navigation panal
            if (GlobalVariable.Navigation_View_main_status.equalsIgnoreCase("True")) {
                //to change color of the Background on menu container
                menuContainer.setBackgroundColor(Color.parseColor(GlobalVariable.Navigation_View_mainbg_1));
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on anything else, so each configured colour string must
                // parse or onCreate fails here.
                profile.setBackgroundColor(Color.parseColor(GlobalVariable.Navigation_View_mainbg_1));
                proName.setTextColor(Color.parseColor(GlobalVariable.Navigation_View_name_textColor));
                proMail.setTextColor(Color.parseColor(GlobalVariable.Navigation_View_email_textColor));

                // getCurrent() picks the drawable for the present state when a background is a
                // selector, and the cast needs that drawable to be a shape (GradientDrawable), or
                // it throws ClassCastException; setColor then repaints that shape's fill.
                GradientDrawable mDrawable = (GradientDrawable) img_profile.getBackground().getCurrent();
                mDrawable.setColor(Color.parseColor(GlobalVariable.Navigation_View_mainbg_1));

                GradientDrawable mDrawable1 = (GradientDrawable) item1.getBackground().getCurrent();
                mDrawable1.setColor(Color.parseColor(GlobalVariable.Navigation_View_item_bgcolor));

                GradientDrawable mDrawable2 = (GradientDrawable) item2.getBackground().getCurrent();
                mDrawable2.setColor(Color.parseColor(GlobalVariable.Navigation_View_item_bgcolor));

                GradientDrawable mDrawable3 = (GradientDrawable) item3.getBackground().getCurrent();
                mDrawable3.setColor(Color.parseColor(GlobalVariable.Navigation_View_item_bgcolor));

                GradientDrawable mDrawable4 = (GradientDrawable) item4.getBackground().getCurrent();
                mDrawable4.setColor(Color.parseColor(GlobalVariable.Navigation_View_item_bgcolor));

                GradientDrawable mDrawable5 = (GradientDrawable) item5.getBackground().getCurrent();
                mDrawable5.setColor(Color.parseColor(GlobalVariable.Navigation_View_item_bgcolor));

                GradientDrawable mDrawable6 = (GradientDrawable) item6.getBackground().getCurrent();
                mDrawable6.setColor(Color.parseColor(GlobalVariable.Navigation_View_item_bgcolor));

                GradientDrawable mDrawable7 = (GradientDrawable) logout.getBackground().getCurrent();
                mDrawable7.setColor(Color.parseColor(GlobalVariable.Navigation_View_item_bgcolor));

                //to change color of divider ImageView

                img_divider_1_horizontal.getDrawable().mutate().setColorFilter(Color.parseColor(GlobalVariable.Navigation_View_horizontal_divider_color), PorterDuff.Mode.SRC_ATOP);
                // mutate() gives each divider its own drawable state, so the tint does not spread
                // to other views loaded from the same resource; SRC_ATOP colours only the opaque
                // pixels and keeps the divider's shape.
                img_divider_2_horizontal.getDrawable().mutate().setColorFilter(Color.parseColor(GlobalVariable.Navigation_View_horizontal_divider_color), PorterDuff.Mode.SRC_ATOP);
                item1img_divider_vertical.getDrawable().mutate().setColorFilter(Color.parseColor(GlobalVariable.Navigation_View_vertical_divider_color), PorterDuff.Mode.SRC_ATOP);
                item2img_divider_vertical.getDrawable().mutate().setColorFilter(Color.parseColor(GlobalVariable.Navigation_View_vertical_divider_color), PorterDuff.Mode.SRC_ATOP);
                item3img_divider_vertical.getDrawable().mutate().setColorFilter(Color.parseColor(GlobalVariable.Navigation_View_vertical_divider_color), PorterDuff.Mode.SRC_ATOP);
                item4img_divider_vertical.getDrawable().mutate().setColorFilter(Color.parseColor(GlobalVariable.Navigation_View_vertical_divider_color), PorterDuff.Mode.SRC_ATOP);
                item5img_divider_vertical.getDrawable().mutate().setColorFilter(Color.parseColor(GlobalVariable.Navigation_View_vertical_divider_color), PorterDuff.Mode.SRC_ATOP);
                item6img_divider_vertical.getDrawable().mutate().setColorFilter(Color.parseColor(GlobalVariable.Navigation_View_vertical_divider_color), PorterDuff.Mode.SRC_ATOP);

            }


            //set a user details
            proName.setText(GlobalVariable.name);
            proMail.setText(GlobalVariable.email);

            // Starts at home to agree with menuArr, whose index 0 is set.
            currentItem = 0;
            // Raises the home row to Z 8, the same value updateMenu gives a newly selected row, so
            // the first switch animates from a consistent state.
            item1.setZ(8);

            animatorSet = new AnimatorSet();

            // Keeps the content above the menu container while the drawer listener slides and
            // shrinks it.
            mainContainer.setElevation(30);
            //start checking connection
            checkConnection = new CheckConnection();
            // The listener must be set before execute so the result reaches connectionResult; the
            // activity is passed as the task's argument.
            checkConnection.setOnResult(this);
            checkConnection.execute(this);

            //add on click listener to buttons
            navIcon.setOnClickListener(this);
            // All rows, the profile header, logout and navIcon go to the single onClick switch,
            // which tells them apart by view id.
            item1.setOnClickListener(this);
            item2.setOnClickListener(this);
            item3.setOnClickListener(this);
            item4.setOnClickListener(this);
            item5.setOnClickListener(this);
            item6.setOnClickListener(this);

            profile.setOnClickListener(this);
            logout.setOnClickListener(this);

            // Sets the process-wide ViewPump with a Calligraphy interceptor, so views inflated
            // through the context wrapped in attachBaseContext get Brandon_reg as their default
            // font unless fontPath says otherwise.
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/Brandon_reg.otf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());

            // Build a GoogleApiClient with the Auth API and the Credentials API
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .enableAutoManage(this, 0, this)
                    .addApi(Auth.CREDENTIALS_API)
                    .build();

            // The GoogleApiClient built above uses enableAutoManage, so it connects and
            // disconnects with this activity's lifecycle and sends failures to onConnectionFailed.
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            //set radius reveal
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Width in pixels the content shifts when the drawer is fully open; onDrawerSlide
            // scales it by the slide offset.
            revealWidth = (metrics.widthPixels * revealScale) / 100;
            //remove the scrim view
            drawerLayout.setScrimColor(Color.TRANSPARENT);
            //add drawer listener to the drawer
            drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                    // slideOffset runs from 0 closed to 1 open. Example with revealWidth 442.8: at
                    // 0.5 the content moves to x = -221.4 and scales to 1 - 0.125 = 0.875, and the
                    // menu is half opaque; at 1 it reaches 75% size. Duration 0 makes the views
                    // follow the finger with no lag.
                    mainContainer.animate().x(-(revealWidth * slideOffset)).scaleY(1 - .25f * slideOffset).scaleX(1 - .25f * slideOffset).setDuration(0).start();
                    menuContainer.animate().alpha(slideOffset).setDuration(0).start();
                }

                @Override
                public void onDrawerOpened(@NonNull View drawerView) {
                    // When navIcon opened the drawer, its animated drawable already shows the back
                    // arrow, so the static icon is set only for drawers opened by a swipe.
                    if (!isNavClicked) {
                        navIcon.setImageDrawable(getDrawable(R.drawable.ic_back));
                    }
                    isMenuOpen = true;
                }

                @SuppressLint("NewApi")
                @Override
                public void onDrawerClosed(@NonNull View drawerView) {
                    // After the profile page was chosen (isPro), the header keeps the back icon
                    // even though the drawer closed; otherwise the menu icon returns.
                    if (!isNavClicked) {
                        if (isPro) {
                            navIcon.setImageDrawable(getDrawable(R.drawable.ic_back));
                        } else {
                            navIcon.setImageDrawable(getDrawable(R.drawable.ic_menu));

                        }
                    }
                    isMenuOpen = false;
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                    // Any drawer state change clears the flag that navIcon's click sets before it
                    // opens or closes the drawer.
                    isNavClicked = false;
                }
            });

        } else if (GlobalVariable.template_type.equalsIgnoreCase("2")) {

            // Template 2 uses a left-side NavigationView with a toolbar toggle; its item taps
            // arrive in onNavigationItemSelected and not in onClick.
            setContentView(R.layout.activity_main_template_2);
            //initialize objects of views
            drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
            mainContainer = (CoordinatorLayout) findViewById(R.id.mainContainer);

            navigationView = (ShapedNavigationView) findViewById(R.id.nav_view);
            barLayout_1 = (RelativeLayout) findViewById(R.id.barLayout_1);
            headText_1 = (TextView) findViewById(R.id.headText_1);
            txt_wallet_balance_1 = (TextView) findViewById(R.id.txt_wallet_balance_1);
            toolbar = (Toolbar) findViewById(R.id.toolbar);

            navigationView.setVisibility(View.VISIBLE);
            barLayout_1.setVisibility(View.VISIBLE);
            // syncState() aligns the toolbar's drawer icon with whether the drawer is open now.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawerLayout.setDrawerListener(toggle);
            toggle.syncState();
            navigationView.setNavigationItemSelectedListener(this);

            // This listener keeps isMenuOpen current, and onNavigationItemSelected acts only while
            // it is true; closing also clears isNavAlive, so back no longer routes to home after
            // the drawer shuts.
            drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

                }

                @Override
                public void onDrawerOpened(@NonNull View drawerView) {
                    isMenuOpen = true;
                }

                @Override
                public void onDrawerClosed(@NonNull View drawerView) {
                    isNavAlive = false;
                    isMenuOpen = false;
                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            });

            // The profile views live in the first header of the navigation view, not in the main
            // layout, so they are looked up from that header.
            View headerView = navigationView.getHeaderView(0);
            img_profile_circle = (CircleImageView) headerView.findViewById(R.id.img_profile_circle);
            profile_name = (TextView) headerView.findViewById(R.id.profile_name);
            profile_mail = (TextView) headerView.findViewById(R.id.profile_mail);

            preferences = getSharedPreferences("sherLock", MODE_PRIVATE);

            //for design change
            if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {

                //to change color of header bar on main dash
                barLayout_1.setBackgroundColor(Color.parseColor(GlobalVariable.Desboard_headcolor));

                //to change background color of main dash
                mainContainer.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));

                //to change color of header text on main dash
                headText_1.setTextColor(Color.parseColor(GlobalVariable.Deshboard_headtxtcolor));

                //to set header text
                headText_1.setText(GlobalVariable.App_name);
            }


            profile_name.setText(GlobalVariable.name);
            profile_mail.setText(GlobalVariable.email);

            currentItem = 0;
            animatorSet = new AnimatorSet();

            mainContainer.setElevation(30);
            //start checking connection
            checkConnection = new CheckConnection();
            checkConnection.setOnResult(this);
            checkConnection.execute(this);

            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/Brandon_reg.otf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());

            // Build a GoogleApiClient with the Auth API and the Credentials API
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .enableAutoManage(this, 0, this)
                    .addApi(Auth.CREDENTIALS_API)
                    .build();

            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        } else if (GlobalVariable.template_type.equalsIgnoreCase("3")) {

            // Template 3 uses a fan of menu buttons opened from menu_template_2; it has no drawer
            // listener, so isMenuOpen does not gate its actions.
            setContentView(R.layout.activity_main_template_3);

            //initialize objects of views
            drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
            mainContainer = (CoordinatorLayout) findViewById(R.id.mainContainer);

            menu_template_2 = (ImageView) findViewById(R.id.menu_template_2);
            sub = (FanMenuButtons) findViewById(R.id.myFABSubmenu);
            barLayout_2 = (RelativeLayout) findViewById(R.id.barLayout_2);
            headText_2 = (TextView) findViewById(R.id.headText_2);
            txt_wallet_balance_2 = (TextView) findViewById(R.id.txt_wallet_balance_2);
            toolbar_2 = (Toolbar) findViewById(R.id.toolbar_2);

            barLayout_2.setVisibility(View.VISIBLE);


            preferences = getSharedPreferences("sherLock", MODE_PRIVATE);

            //for design change
            if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {

                //to change color of header bar on main dash
                barLayout_2.setBackgroundColor(Color.parseColor(GlobalVariable.Desboard_headcolor));

                //to change background color of main dash
                mainContainer.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));

                //to change color of header text on main dash
                headText_2.setTextColor(Color.parseColor(GlobalVariable.Deshboard_headtxtcolor));

                //to set header text
                headText_2.setText(GlobalVariable.App_name);
            }

            currentItem = 0;
            animatorSet = new AnimatorSet();

            mainContainer.setElevation(30);
            //start checking connection
            checkConnection = new CheckConnection();
            checkConnection.setOnResult(this);
            checkConnection.execute(this);

            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/Brandon_reg.otf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());

            // Build a GoogleApiClient with the Auth API and the Credentials API
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .enableAutoManage(this, 0, this)
                    .addApi(Auth.CREDENTIALS_API)
                    .build();

            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);


            // Listeners are wired only when the layout contains the fan menu; without it, the menu
            // icon gets no click handler either.
            if (sub != null) {

                sub.setOnFanButtonClickListener(new FanMenuButtons.OnFanClickListener() {
                    @Override
                    public void onFanButtonClicked(int index) {
                        // A transaction is begun for every tap but committed only on branches that
                        // add a fragment; the pop, history and logout branches leave it
                        // uncommitted.
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_y, R.anim.exit_y, R.anim.pop_enter_y, R.anim.pop_exit_y);

                        // The tapped index picks the page: 0 home, 1 profile, 2 wallet, 3 history
                        // activity, 4 change password, 5 help, 6 about, 7 logout dialog.
                        if (index == 0) {
                            Toast.makeText(MainActivity.this, "Home", Toast.LENGTH_SHORT).show();
                            headText_2.setText(GlobalVariable.App_name);
                            // A fragment already on the back stack is reached by popBackStack(tag,
                            // 0), which pops only the entries above it. Example: with Services,
                            // Wallet, Help stacked, choosing Wallet pops Help and shows Wallet
                            // again instead of adding a second Wallet.
                            if (manager.findFragmentByTag("Services") == null) {
                                servicesFragment = new ServicesFragment();
                                servicesFragment.setSearchTriggered(MainActivity.this);
                                servicesFragment.setUpdateActivity(MainActivity.this);
                                transaction.replace(R.id.uiContainer, servicesFragment, "Services");
                                transaction.addToBackStack("Services");
                                transaction.commit();
                            } else {
                                manager.popBackStack("Services", 0);
                            }
                            // onUpdate sets the same header text again; under template 3 it only
                            // retitles and locks nothing.
                            onUpdate(GlobalVariable.App_name);
                        } else if (index == 1) {

                            if (manager.findFragmentByTag("Profile") == null) {
                                transaction.replace(R.id.uiContainer, new ProfileFragment(), "Profile");
                                transaction.addToBackStack("Profile");
                                transaction.commit();
                            } else {
                                manager.popBackStack("Profile", 0);
                            }
                            onUpdate("Profile");
                        } else if (index == 2) {
                            Toast.makeText(MainActivity.this, "Wallet", Toast.LENGTH_SHORT).show();
                            headText_2.setText(R.string.Wallet);

                            if (manager.findFragmentByTag("Wallet") == null) {
                                transaction.replace(R.id.uiContainer, new WalletFragment(), "Wallet");
                                transaction.addToBackStack("Wallet");
                                transaction.commit();
                            } else {
                                manager.popBackStack("Wallet", 0);
                            }
                            onUpdate("Wallet");

                        } else if (index == 3) {
                            Toast.makeText(MainActivity.this, "History", Toast.LENGTH_SHORT).show();
                            headText_2.setText(GlobalVariable.App_name);

                            // History is a separate activity, so it adds no back-stack entry here
                            // and the current fragment stays underneath.
                            Intent intent = new Intent(MainActivity.this, HistoryActivity.class);
                            startActivity(intent);

                        } else if (index == 4) {
                            Toast.makeText(MainActivity.this, "Password", Toast.LENGTH_SHORT).show();
                            headText_2.setText(R.string.Change_Password);
                            if (manager.findFragmentByTag("Password") == null) {
                                transaction.replace(R.id.uiContainer, new ChangePasswordFragment(), "Password");
                                transaction.addToBackStack("Password");
                                transaction.commit();
                            } else {
                                manager.popBackStack("Password", 0);
                            }
                            onUpdate("Change Password");
                        } else if (index == 5) {
                            Toast.makeText(MainActivity.this, "Help", Toast.LENGTH_SHORT).show();

                            headText_2.setText(R.string.help_and_support);
                            if (manager.findFragmentByTag("Help") == null) {
                                transaction.replace(R.id.uiContainer, new HelpFragment(), "Help");
                                transaction.addToBackStack("Help");
                                transaction.commit();
                            } else {
                                manager.popBackStack("Help", 0);
                            }
                            onUpdate("Help & Support");
                        } else if (index == 6) {
                            Toast.makeText(MainActivity.this, "About", Toast.LENGTH_SHORT).show();

                            headText_2.setText(R.string.about);

                            if (manager.findFragmentByTag("About") == null) {
                                transaction.replace(R.id.uiContainer, new AboutFragment(), "About");
                                transaction.addToBackStack("About");
                                transaction.commit();
                            } else {
                                manager.popBackStack("About", 0);
                            }
                            onUpdate("About Us");
                        } else if (index == 7) {
                            AlertDialog.Builder dialog_builder = new AlertDialog.Builder(MainActivity.this);

                            dialog_builder.setTitle("Logout!!").setMessage("Are you sure you want to exit.");
                            // The positive button is labelled "No" and only dismisses; the
                            // negative "Yes" button performs the logout.
                            dialog_builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog_builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // getOut launches FirstActivity first; then the member id
                                    // written for the location service in onCreate is removed from
                                    // the tracker preferences.
                                    getOut();
                                    SharedPreferences prefs = getSharedPreferences("com.example.tracker.gpstracker.prefs", MODE_PRIVATE);
                                    SharedPreferences.Editor edit = prefs.edit();
                                    edit.remove("id");
                                    edit.apply();
                                }
                            });

                            final AlertDialog alertDialog = dialog_builder.create();
                            alertDialog.show();

                        }
                        // Runs after every index, so the fan folds away whatever was chosen,
                        // including while the logout dialog is showing.
                        sub.animateOut();
                    }
                });


                // Only the start events are recorded, so str_sub_type changes as soon as an open
                // or close animation begins.
                sub.setOnFanAnimationListener(new FanMenuButtons.OnFanAnimationListener() {
                    @Override
                    public void onAnimateInFinished() {

                    }

                    @Override
                    public void onAnimateInStarted() {
                        str_sub_type = "open";

                    }

                    @Override
                    public void onAnimateOutFinished() {

                    }

                    @Override
                    public void onAnimateOutStarted() {
                        str_sub_type = "close";
                    }
                });


                // The header icon toggles the fan between shown and hidden.
                menu_template_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sub.toggleShow();
                    }
                });
            }


        } else if (GlobalVariable.template_type.equalsIgnoreCase("4")) {
            // Template 4 uses a boom menu; like template 3 it does not check isMenuOpen before
            // acting.
            setContentView(R.layout.activity_main_template_4);

            //initialize objects of views
            drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
            mainContainer = (CoordinatorLayout) findViewById(R.id.mainContainer);

            barLayout_3 = (RelativeLayout) findViewById(R.id.barLayout_3);
            headText_3 = (TextView) findViewById(R.id.headText_3);
            txt_wallet_balance_3 = (TextView) findViewById(R.id.txt_wallet_balance_3);
            toolbar = (Toolbar) findViewById(R.id.toolbar_3);

            barLayout_3.setVisibility(View.VISIBLE);
            preferences = getSharedPreferences("sherLock", MODE_PRIVATE);

            //for design change
            if (GlobalVariable.Desboard_main_status.equalsIgnoreCase("True")) {

                //to change color of header bar on main dash
                barLayout_3.setBackgroundColor(Color.parseColor(GlobalVariable.Desboard_headcolor));

                //to change background color of main dash
                mainContainer.setBackgroundColor(Color.parseColor(GlobalVariable.Desboardmain_bgcolor));

                //to change color of header text on main dash
                headText_3.setTextColor(Color.parseColor(GlobalVariable.Deshboard_headtxtcolor));

                //to set the text of header bar
                headText_3.setText(GlobalVariable.App_name);
            }

            currentItem = 0;
            animatorSet = new AnimatorSet();

            mainContainer.setElevation(30);
            //start checking connection
            checkConnection = new CheckConnection();
            checkConnection.setOnResult(this);
            checkConnection.execute(this);

            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/Brandon_reg.otf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());

            // Build a GoogleApiClient with the Auth API and the Credentials API
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .enableAutoManage(this, 0, this)
                    .addApi(Auth.CREDENTIALS_API)
                    .build();

            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            //implement boom menu button

            final BoomMenuButton bmb = (BoomMenuButton) findViewById(R.id.bmb3);
            // Adds one text-outside-circle button per piece, as many as the piece layout
            // configured on bmb defines, so the index passed to onClicked can run from 0 to that
            // count minus one.
            for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
                bmb.addBuilder(BuilderManager.getTextOutsideCircleButtonBuilderWithDifferentPieceColor());
            }

            bmb.setOnBoomListener(new OnBoomListener() {
                @Override
                public void onClicked(int index, BoomButton boomButton) {
                    System.out.println("fdlksfjdf-" + index);

                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.enter_y, R.anim.exit_y, R.anim.pop_enter_y, R.anim.pop_exit_y);

                    // Same index-to-page mapping as the template 3 fan menu, with headText_3 as
                    // the title.
                    if (index == 0) {
                        Toast.makeText(MainActivity.this, "Home", Toast.LENGTH_SHORT).show();
                        headText_3.setText(GlobalVariable.App_name);
                        if (manager.findFragmentByTag("Services") == null) {
                            servicesFragment = new ServicesFragment();
                            servicesFragment.setSearchTriggered(MainActivity.this);
                            servicesFragment.setUpdateActivity(MainActivity.this);
                            transaction.replace(R.id.uiContainer, servicesFragment, "Services");
                            transaction.addToBackStack("Services");
                            transaction.commit();
                        } else {
                            manager.popBackStack("Services", 0);
                        }
                        onUpdate(GlobalVariable.App_name);
                    } else if (index == 1) {

                        if (manager.findFragmentByTag("Profile") == null) {
                            transaction.replace(R.id.uiContainer, new ProfileFragment(), "Profile");
                            transaction.addToBackStack("Profile");
                            transaction.commit();
                        } else {
                            manager.popBackStack("Profile", 0);
                        }
                        onUpdate("Profile");
                    } else if (index == 2) {
                        Toast.makeText(MainActivity.this, "Wallet", Toast.LENGTH_SHORT).show();
                        headText_3.setText(R.string.Wallet);

                        if (manager.findFragmentByTag("Wallet") == null) {
                            transaction.replace(R.id.uiContainer, new WalletFragment(), "Wallet");
                            transaction.addToBackStack("Wallet");
                            transaction.commit();
                        } else {
                            manager.popBackStack("Wallet", 0);
                        }
                        onUpdate("Wallet");

                    } else if (index == 3) {
                        Toast.makeText(MainActivity.this, "History", Toast.LENGTH_SHORT).show();
                        headText_3.setText(GlobalVariable.App_name);

                        Intent intent = new Intent(MainActivity.this, HistoryActivity.class);
                        startActivity(intent);

                    } else if (index == 4) {
                        Toast.makeText(MainActivity.this, "Password", Toast.LENGTH_SHORT).show();
                        headText_3.setText(R.string.Change_Password);
                        if (manager.findFragmentByTag("Password") == null) {
                            transaction.replace(R.id.uiContainer, new ChangePasswordFragment(), "Password");
                            transaction.addToBackStack("Password");
                            transaction.commit();
                        } else {
                            manager.popBackStack("Password", 0);
                        }
                        onUpdate("Change Password");
                    } else if (index == 5) {
                        Toast.makeText(MainActivity.this, "Help", Toast.LENGTH_SHORT).show();

                        headText_3.setText(R.string.help_and_support);
                        if (manager.findFragmentByTag("Help") == null) {
                            transaction.replace(R.id.uiContainer, new HelpFragment(), "Help");
                            transaction.addToBackStack("Help");
                            transaction.commit();
                        } else {
                            manager.popBackStack("Help", 0);
                        }
                        onUpdate("Help & Support");
                    } else if (index == 6) {
                        Toast.makeText(MainActivity.this, "About", Toast.LENGTH_SHORT).show();

                        headText_3.setText(R.string.about);

                        if (manager.findFragmentByTag("About") == null) {
                            transaction.replace(R.id.uiContainer, new AboutFragment(), "About");
                            transaction.addToBackStack("About");
                            transaction.commit();
                        } else {
                            manager.popBackStack("About", 0);
                        }
                        onUpdate("About Us");
                    } else if (index == 7) {
                        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(MainActivity.this);

                        dialog_builder.setTitle("Logout!!").setMessage("Are you sure you want to exit.");
                        dialog_builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog_builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getOut();
                                SharedPreferences prefs = getSharedPreferences("com.example.tracker.gpstracker.prefs", MODE_PRIVATE);
                                SharedPreferences.Editor edit = prefs.edit();
                                edit.remove("id");
                                edit.apply();
                            }
                        });

                        final AlertDialog alertDialog = dialog_builder.create();
                        alertDialog.show();

                    }


                }

                @Override
                public void onBackgroundClick() {

                }

                @Override
                public void onBoomWillHide() {

                }

                @Override
                public void onBoomDidHide() {

                }

                @Override
                public void onBoomWillShow() {

                }

                @Override
                public void onBoomDidShow() {

                }
            });

        }

        //broadcast receiver for netwrok connectivity change
        IntentFilter intent_filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // The filter uses the connectivity-change broadcast action; the receiver is paired with
        // the unregisterReceiver call in onDestroy.
        registerReceiver(myBroadcastReceiver, intent_filter);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered at the end of onCreate, for every template.
        unregisterReceiver(myBroadcastReceiver);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context is what lets the ViewPump font interceptor reach every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {

        // The back key first closes whichever drawer is open: the end drawer of template 1, then
        // the start drawer of template 2. Only after that is the fragment stack considered.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else if (drawerLayout.isDrawerOpen(Gravity.START)) {

            drawerLayout.closeDrawer(Gravity.START);

        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            // a second press within one second exits
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                finish();
            } else {

                // The snackbar is anchored to the header bar of the active template and shown for
                // 1000 ms, the same as the double-press window.
                if (GlobalVariable.template_type.equalsIgnoreCase("1")) {
                    Snackbar.make(barLayout, "Press Again to Exit", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).setDuration(1000).show();
                } else if (GlobalVariable.template_type.equalsIgnoreCase("2")) {
                    Snackbar.make(barLayout_1, "Press Again to Exit", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).setDuration(1000).show();

                } else if (GlobalVariable.template_type.equalsIgnoreCase("3")) {
                    // Under template 3 an open fan menu is folded first; the time is still
                    // recorded, so pressing again within a second exits.
                    if (str_sub_type.equalsIgnoreCase("open")){
                        sub.animateOut();
                    }else {
                        Snackbar.make(barLayout_2, "Press Again to Exit", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).setDuration(1000).show();
                    }

                } else if (GlobalVariable.template_type.equalsIgnoreCase("4")) {
                    Snackbar.make(barLayout_3, "Press Again to Exit", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).setDuration(1000).show();
                }
            }
            // Recorded on every press in this branch. Example: presses at 5000 ms and 5600 ms
            // differ by 600 ms, under 1000, so the second press finishes the activity; a second
            // press at 6200 ms would only show the prompt again.
            mLastClickTime = SystemClock.elapsedRealtime();

        } else if (isNavAlive) {
            // Opens the isMenuOpen gate around item1's click so the home row runs as if tapped in
            // the drawer, which shows the services fragment and clears isNavAlive.
            isMenuOpen = true;
            item1.performClick();
            isMenuOpen = false;
        } else {

            // Pops the top entry first, so the checks below see the fragment that is now showing.
            super.onBackPressed();

            // Once home is back on screen, the app name returns to the header; templates 1 and 2
            // unlock navigation and template 3 folds its fan.
            if (servicesFragment.isAlive) {

                if (GlobalVariable.template_type.equalsIgnoreCase("1")) {
                    headText.setText(GlobalVariable.App_name);
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    isNavLocked = false;
                } else if (GlobalVariable.template_type.equalsIgnoreCase("2")) {
                    headText_1.setText(GlobalVariable.App_name);
                    isNavLocked = false;

                } else if (GlobalVariable.template_type.equalsIgnoreCase("3")) {
                    headText_2.setText(GlobalVariable.App_name);
                    sub.animateOut();
                } else if (GlobalVariable.template_type.equalsIgnoreCase("4")) {
                    headText_3.setText(GlobalVariable.App_name);
                }


            } else {
                // When the services fragment is not the visible one, the back press is also passed
                // to it through getBusFragment.
                servicesFragment.getBusFragment();
            }
        }
    }

    /**
     * Handles every template 1 click. isPro is reset first so only the profile branch can set it;
     * the shared transaction carries the vertical enter and exit animations for whichever fragment
     * gets committed.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        FragmentManager manager;
        FragmentTransaction transaction;
        isPro = false;
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_y, R.anim.exit_y, R.anim.pop_enter_y, R.anim.pop_exit_y);
        switch (v.getId()) {

            case R.id.item1:
                // Rows act only while the drawer is open, which also keeps them inert while the
                // drawer is sliding shut.
                if (isMenuOpen) {
                    isNavAlive = false;
                    Toast.makeText(this, "Home", Toast.LENGTH_SHORT).show();
                    // Tapping the page already selected just closes the drawer with no fragment
                    // work.
                    if (isChecked(0)) {
                        drawerLayout.closeDrawer(Gravity.END, true);
                    } else {
                        headText.setText(GlobalVariable.App_name);
                        if (manager.findFragmentByTag("Services") == null) {
                            servicesFragment = new ServicesFragment();
                            servicesFragment.setSearchTriggered(this);
                            servicesFragment.setUpdateActivity(this);
                            transaction.replace(R.id.uiContainer, servicesFragment, "Services");
                            transaction.addToBackStack("Services");
                            transaction.commit();
                        } else {
                            manager.popBackStack("Services", 0);
                        }

                        // updateMenu moves the highlight; performClick then runs the navIcon
                        // branch, which animates the icon and closes the drawer as a direct icon
                        // tap would.
                        updateMenu(item1, img1, text1, 0);

                        navIcon.performClick();
                    }
                }
                break;
            case R.id.item2:
                if (isMenuOpen) {
                    // Every page other than home sets isNavAlive, so the back key later returns
                    // home through item1.
                    isNavAlive = true;
                    Toast.makeText(this, "Wallet", Toast.LENGTH_SHORT).show();
                    if (isChecked(1)) {
                        drawerLayout.closeDrawer(Gravity.END, true);
                    } else {
                        headText.setText(R.string.Wallet);

                        if (manager.findFragmentByTag("Wallet") == null) {
                            transaction.replace(R.id.uiContainer, new WalletFragment(), "Wallet");
                            transaction.addToBackStack("Wallet");
                            transaction.commit();
                        } else {
                            manager.popBackStack("Wallet", 0);
                        }
                        updateMenu(item2, img2, text2, 1);
                        navIcon.performClick();
                    }
                }
                break;
            case R.id.item3:
                if (isMenuOpen) {
                    isNavAlive = true;
                    Toast.makeText(this, "History", Toast.LENGTH_SHORT).show();

                    if (isChecked(2)) {
                        drawerLayout.closeDrawer(Gravity.END, true);
                    } else {
                        // History opens its own activity, yet the row is still highlighted as the
                        // current page.
                        headText.setText(R.string.Transecton_History);
                        Intent intent = new Intent(MainActivity.this, HistoryActivity.class);
                        startActivity(intent);

                        updateMenu(item3, img3, text3, 2);
                        navIcon.performClick();
                    }
                }
                break;


            case R.id.item4:
                if (isMenuOpen) {
                    isNavAlive = true;
                    Toast.makeText(this, "Password", Toast.LENGTH_SHORT).show();

                    if (isChecked(3)) {
                        drawerLayout.closeDrawer(Gravity.END, true);
                    } else {
                        headText.setText(R.string.Change_Password);
                        if (manager.findFragmentByTag("Password") == null) {
                            transaction.replace(R.id.uiContainer, new ChangePasswordFragment(), "Password");
                            transaction.addToBackStack("Password");
                            transaction.commit();
                        } else {
                            manager.popBackStack("Password", 0);
                        }

                        updateMenu(item4, img4, text4, 3);
                        navIcon.performClick();
                    }
                }
                break;


            case R.id.item5:
                if (isMenuOpen) {
                    isNavAlive = true;
                    Toast.makeText(this, "Help", Toast.LENGTH_SHORT).show();

                    if (isChecked(4)) {
                        drawerLayout.closeDrawer(Gravity.END, true);
                    } else {
                        headText.setText(R.string.help_and_support);
                        if (manager.findFragmentByTag("Help") == null) {
                            transaction.replace(R.id.uiContainer, new HelpFragment(), "Help");
                            transaction.addToBackStack("Help");
                            transaction.commit();
                        } else {
                            manager.popBackStack("Help", 0);
                        }

                        updateMenu(item5, img5, text5, 4);
                        navIcon.performClick();
                    }
                }
                break;


            case R.id.item6:
                if (isMenuOpen) {
                    isNavAlive = true;
                    Toast.makeText(this, "About", Toast.LENGTH_SHORT).show();
                    if (isChecked(5)) {
                        drawerLayout.closeDrawer(Gravity.END, true);
                    } else {
                        headText.setText(R.string.about);

                        if (manager.findFragmentByTag("About") == null) {
                            transaction.replace(R.id.uiContainer, new AboutFragment(), "About");
                            transaction.addToBackStack("About");
                            transaction.commit();
                        } else {
                            manager.popBackStack("About", 0);
                        }
                        updateMenu(item6, img6, text6, 5);
                        navIcon.performClick();
                    }
                }
                break;

            case R.id.logout:
                if (isMenuOpen) {
                    AlertDialog.Builder dialog_builder = new AlertDialog.Builder(MainActivity.this);

                    dialog_builder.setTitle("Logout!!").setMessage("Are you sure you want to exit.");
                    dialog_builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog_builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getOut();
                            SharedPreferences prefs = getSharedPreferences("com.example.tracker.gpstracker.prefs", MODE_PRIVATE);
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.remove("id");
                            edit.apply();
                        }
                    });

                    final AlertDialog alertDialog = dialog_builder.create();
                    alertDialog.show();
                }
                break;


            case R.id.navIcon:

                // Icon taps are ignored until a connection check succeeds. While navigation is
                // locked the icon behaves as back; otherwise it toggles the drawer.
                if (isConnected) {
                    if (isNavLocked) {
                        onBackPressed();
                    } else {
                        // Tells the drawer listener not to swap the icon, since the animated
                        // vector set just below handles it.
                        isNavClicked = true;
                        if (isMenuOpen) {
                            navIcon.setImageDrawable(getDrawable(R.drawable.back_to_menu));


                            isMenuOpen = false;
                            drawerLayout.closeDrawer(Gravity.END, true);
                        } else {
                            navIcon.setImageDrawable(getDrawable(R.drawable.menu_to_back));

                            isMenuOpen = true;
                            drawerLayout.openDrawer(Gravity.END, true);
                        }
                        // The cast requires back_to_menu and menu_to_back to be animated vector
                        // drawables; start() plays the morph between menu and back arrow.
                        AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) navIcon.getDrawable();
                        drawable.start();
                    }
                }
                break;
            case R.id.profile:
                if (isMenuOpen) {
                    // isPro keeps the back icon after the drawer closes, and onUpdate locks the
                    // drawer so the icon leads back.
                    isPro = true;

                    if (manager.findFragmentByTag("Profile") == null) {
                        transaction.replace(R.id.uiContainer, new ProfileFragment(), "Profile");
                        transaction.addToBackStack("Profile");
                        transaction.commit();
                    } else {
                        manager.popBackStack("Profile", 0);
                    }
                    onUpdate("Edit Profile");
                }
                break;
        }
    }

    /**
     * Handles template 2 drawer taps with the same page set as the template 1 rows. Since those
     * rows are not bound here, menuArr is replaced with a fresh one-hot array per page and
     * currentItem is left alone. The start drawer is closed at the end for every item, and true
     * marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        FragmentManager manager;
        FragmentTransaction transaction;
        isPro = false;
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_y, R.anim.exit_y, R.anim.pop_enter_y, R.anim.pop_exit_y);

        // Acts only while isMenuOpen is true, which the template 2 drawer listener sets when the
        // drawer finishes opening.
        if (id == R.id.action_home) {
            if (isMenuOpen) {
                isNavAlive = false;
                Toast.makeText(this, "Home", Toast.LENGTH_SHORT).show();
                if (isChecked(0)) {
                    drawerLayout.closeDrawer(Gravity.END, true);
                } else {
                    // Marks home selected so a repeat tap only closes the drawer through
                    // isChecked(0).
                    menuArr = new int[]{1, 0, 0, 0, 0, 0};
                    headText_1.setText(GlobalVariable.App_name);
                    if (manager.findFragmentByTag("Services") == null) {
                        servicesFragment = new ServicesFragment();
                        servicesFragment.setSearchTriggered(this);
                        servicesFragment.setUpdateActivity(this);
                        transaction.replace(R.id.uiContainer, servicesFragment, "Services");
                        transaction.addToBackStack("Services");
                        transaction.commit();
                    } else {
                        manager.popBackStack("Services", 0);
                    }
                    onUpdate(GlobalVariable.App_name);

                }

            }
        } else if (id == R.id.action_profile) {
            if (isMenuOpen) {
                isPro = true;

                if (manager.findFragmentByTag("Profile") == null) {
                    transaction.replace(R.id.uiContainer, new ProfileFragment(), "Profile");
                    transaction.addToBackStack("Profile");
                    transaction.commit();
                } else {
                    manager.popBackStack("Profile", 0);
                }
                onUpdate("Profile");

            }

        } else if (id == R.id.action_wallet) {
            if (isMenuOpen) {
                isNavAlive = true;
                Toast.makeText(this, "Wallet", Toast.LENGTH_SHORT).show();
                if (isChecked(1)) {
                    drawerLayout.closeDrawer(Gravity.END, true);
                } else {
                    menuArr = new int[]{0, 1, 0, 0, 0, 0};
                    headText_1.setText(R.string.Wallet);

                    if (manager.findFragmentByTag("Wallet") == null) {
                        transaction.replace(R.id.uiContainer, new WalletFragment(), "Wallet");
                        transaction.addToBackStack("Wallet");
                        transaction.commit();
                    } else {
                        manager.popBackStack("Wallet", 0);
                    }
                    onUpdate("Wallet");
                }
            }

        } else if (id == R.id.action_history) {
            if (isMenuOpen) {
                isNavAlive = true;
                Toast.makeText(this, "History", Toast.LENGTH_SHORT).show();

                if (isChecked(2)) {
                    drawerLayout.closeDrawer(Gravity.END, true);
                } else {
                    menuArr = new int[]{0, 0, 1, 0, 0, 0};
                    headText_1.setText(GlobalVariable.App_name);
                    Intent intent = new Intent(MainActivity.this, HistoryActivity.class);
                    startActivity(intent);
                }

            }

        } else if (id == R.id.action_change_pass) {
            if (isMenuOpen) {
                isNavAlive = true;
                Toast.makeText(this, "Password", Toast.LENGTH_SHORT).show();

                if (isChecked(3)) {
                    drawerLayout.closeDrawer(Gravity.END, true);
                } else {
                    menuArr = new int[]{0, 0, 0, 1, 0, 0};
                    headText_1.setText(R.string.Change_Password);
                    if (manager.findFragmentByTag("Password") == null) {
                        transaction.replace(R.id.uiContainer, new ChangePasswordFragment(), "Password");
                        transaction.addToBackStack("Password");
                        transaction.commit();
                    } else {
                        manager.popBackStack("Password", 0);
                    }

                    onUpdate("Change Password");
                }
            }

        } else if (id == R.id.action_help) {
            if (isMenuOpen) {
                isNavAlive = true;
                Toast.makeText(this, "Help", Toast.LENGTH_SHORT).show();

                if (isChecked(4)) {
                    drawerLayout.closeDrawer(Gravity.END, true);
                } else {
                    menuArr = new int[]{0, 0, 0, 0, 1, 0};
                    headText_1.setText(R.string.help_and_support);
                    if (manager.findFragmentByTag("Help") == null) {
                        transaction.replace(R.id.uiContainer, new HelpFragment(), "Help");
                        transaction.addToBackStack("Help");
                        transaction.commit();
                    } else {
                        manager.popBackStack("Help", 0);
                    }

                    onUpdate("Help & Support");
                }
            }

        } else if (id == R.id.action_about_us) {
            if (isMenuOpen) {
                isNavAlive = true;
                Toast.makeText(this, "About", Toast.LENGTH_SHORT).show();
                if (isChecked(5)) {
                    drawerLayout.closeDrawer(Gravity.END, true);
                } else {
                    menuArr = new int[]{0, 0, 0, 0, 0, 1};
                    headText_1.setText(R.string.about);

                    if (manager.findFragmentByTag("About") == null) {
                        transaction.replace(R.id.uiContainer, new AboutFragment(), "About");
                        transaction.addToBackStack("About");
                        transaction.commit();
                    } else {
                        manager.popBackStack("About", 0);
                    }
                    onUpdate("About Us");

                }
            }

        } else if (id == R.id.action_logout) {
            if (isMenuOpen) {

                AlertDialog.Builder dialog_builder = new AlertDialog.Builder(MainActivity.this);

                dialog_builder.setTitle("Logout!!").setMessage("Are you sure you want to exit.");
                dialog_builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog_builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getOut();
                        SharedPreferences prefs = getSharedPreferences("com.example.tracker.gpstracker.prefs", MODE_PRIVATE);
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.remove("id");
                        edit.apply();
                    }
                });

                final AlertDialog alertDialog = dialog_builder.create();
                alertDialog.show();

            }

        }

        // Runs for every item, including the profile and logout branches and any tap made while
        // isMenuOpen is false.
        drawerLayout.closeDrawer(Gravity.START);

        return true;
    }

    /**
     * key must be 0 to 5, the length of menuArr; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public boolean isChecked(int key) {
        return menuArr[key] == 1;
    }

    /**
     * Moves the template 1 highlight from the row at currentItem to the given row. Example with
     * currentItem 0 and newKey 2: img1 gets the outline icon, item1 drops to Z 0 and text1 fades
     * to 0.5, while item3 rises to Z 8 and text3 goes to full alpha; menuArr becomes [0,0,1,0,0,0]
     * and currentItem 2. newKey must differ from currentItem, or the clearing write undoes the
     * set; callers check isChecked first.
     */
    public void updateMenu(LinearLayout item, ImageView icon, TextView text, int newKey) {
        LinearLayout tempItem = item1;
        ImageView tempIcon = img1;
        TextView tempText = text1;

        // Maps currentItem to the previous row's views; a value outside 0 to 5 would keep the
        // item1 defaults.
        switch (currentItem) {
            case 0:
                tempItem = item1;
                tempIcon = img1;
                tempText = text1;
                break;
            case 1:
                tempItem = item2;
                tempIcon = img2;
                tempText = text2;
                break;

            case 2:
                tempItem = item3;
                tempIcon = img3;
                tempText = text3;
                break;

            case 3:
                tempItem = item4;
                tempIcon = img4;
                tempText = text4;
                break;

            case 4:
                tempItem = item5;
                tempIcon = img5;
                tempText = text5;
                break;

            case 5:
                tempItem = item6;
                tempIcon = img6;
                tempText = text6;
                break;
        }
        tempIcon.setImageResource(R.drawable.ic_menuind);
        icon.setImageResource(R.drawable.ic_menufill);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator out1 = ObjectAnimator.ofFloat(tempItem, "translationZ", 0);
        out1.setDuration(150);
        ObjectAnimator out2 = ObjectAnimator.ofFloat(tempText, "alpha", 0.5f);
        out2.setDuration(150);
        ObjectAnimator in1 = ObjectAnimator.ofFloat(item, "translationZ", 8);
        in1.setDuration(150);

        ObjectAnimator in2 = ObjectAnimator.ofFloat(text, "alpha", 1f);
        in2.setDuration(150);

        animatorSet.play(in1).with(out1).with(in2).with(out2);

        // Each animator is started on its own, so all four run together for 150 ms from their
        // current values.
        out1.start();
        out2.start();
        in2.start();
        in1.start();

        // The new key is set before the old one is cleared, keeping exactly one entry set when the
        // two keys differ.
        menuArr[newKey] = 1;
        menuArr[currentItem] = 0;
        currentItem = newKey;

    }

    /**
     * Receives the result of each CheckConnection run. Online, it unlocks the drawer and shows the
     * services fragment, reusing one found by tag and rebinding its callbacks, since a recovered
     * instance may not hold them. Offline, it locks the drawer closed and replaces the content
     * with a NoNet fragment that gets no back-stack entry.
     */
    @Override
    public void connectionResult(Boolean isConnected) {

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // drawerLayout is used for every template, so each layout has to provide
        // R.id.drawerLayout.
        if (isConnected) {
            this.isConnected = true;
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            isNavLocked = false;

            if (manager.findFragmentByTag("Services") == null) {
                servicesFragment = new ServicesFragment();
                servicesFragment.setUpdateActivity(this);
                servicesFragment.setSearchTriggered(this);
                transaction.replace(R.id.uiContainer, servicesFragment, "Services");
                transaction.addToBackStack("Services");
                transaction.commit();
            } else {
                // The instance found by tag may differ from the field, so the field is refreshed
                // before the callbacks are reattached and the stack is popped back to it.
                servicesFragment = (ServicesFragment) manager.findFragmentByTag("Services");
                servicesFragment.setUpdateActivity(this);
                servicesFragment.setSearchTriggered(this);
                manager.popBackStack("Services", 0);
            }
        } else {
            this.isConnected = false;
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            isNavLocked = true;
            // The fragment reports taps through layoutLCicked, which starts a fresh check.
            NoConnectionFragment fragment = new NoConnectionFragment();
            fragment.setOnLayoutClicked(this);
            transaction.replace(R.id.uiContainer, fragment, "NoNet");
            transaction.commit();
        }


    }

    @Override
    public void layoutLCicked(String text) {
        // A new task is created because an AsyncTask instance can be executed only once.
        CheckConnection checkConnection = new CheckConnection();
        checkConnection.setOnResult(this);
        checkConnection.execute(this);
    }

    /**
     * Called by ServicesFragment and by the menu handlers to retitle the header. Template 1 also
     * shows the back arrow and locks the drawer closed, so navIcon then acts as back; template 2
     * only sets the lock flag, and templates 3 and 4 only change the title.
     */
    @Override
    public void onUpdate(String text) {

        if (GlobalVariable.template_type.equalsIgnoreCase("1")) {

            headText.setText(text);
            navIcon.setImageResource(R.drawable.menu_to_back);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            isNavLocked = true;
        } else if (GlobalVariable.template_type.equalsIgnoreCase("2")) {
            headText_1.setText(text);
            isNavLocked = true;

        } else if (GlobalVariable.template_type.equalsIgnoreCase("3")) {
            headText_2.setText(text);
        } else if (GlobalVariable.template_type.equalsIgnoreCase("4")) {
            headText_3.setText(text);
        }

    }

    @Override
    public void searchFragTriggered(SearchFragment searchFragment) {
        // Stores the fragment the header TextWatcher feeds. Under template 1 the header is
        // cleared, which fires the watcher with empty text and begins an empty query.
        this.searchFragment = searchFragment;
        if (GlobalVariable.template_type.equalsIgnoreCase("1"))
            headText.setText("");
        // Forces the keyboard open so typing can go straight into the header.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    public void getOut() {

        // Auto sign-in is turned off only while the client is connected; otherwise the step is
        // skipped and the rest of the logout still runs.
        if (mGoogleApiClient.isConnected()) Auth.CredentialsApi.disableAutoSignIn(mGoogleApiClient);
        // Each key is removed in its own edit and apply; all five are gone from memory before
        // FirstActivity starts.
        preferences.edit().remove("name").apply();
        preferences.edit().remove("id").apply();
        preferences.edit().remove("email").apply();
        preferences.edit().remove("phone").apply();

        preferences.edit().remove("isLogged").apply();

        Intent intent = new Intent(this, FirstActivity.class);
        // NEW_TASK with CLEAR_TASK finishes this activity and the rest of its task, so back from
        // FirstActivity cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        GlobalVariable.isLogout = true;
        startActivity(intent);
    }

    /**
     * The three GoogleApiClient callbacks only log; getOut checks isConnected itself instead of
     * relying on them.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Log.d(TAG, "GoogleApiClient connected");

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "GoogleApiClient is suspended with cause code: " + i);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d(TAG, "GoogleApiClient failed to connect: " + connectionResult);
    }


    /**
     * Requests the member's wallet record with GlobalVariable.id as the memberid query value. From
     * the first object of the reply, and only when its Status is "True", it stores Tpass,
     * wallet_amount and Token_Key in GlobalVariable, shows the balance in the header of the active
     * template and in an open WalletFragment. A missing key throws JSONException, which is caught
     * after the earlier fields are written: without Token_Key, tpass and the balance are set but
     * token_key keeps its old value.
     */
    public void GetWalletBalance() {

        final String GET_Wallet_Balance = "https://wallet-api.example/api/walletamount.aspx?memberid=" + GlobalVariable.id;
        final JsonArrayRequest jr = new JsonArrayRequest(
                Request.Method.GET,
                GET_Wallet_Balance,
                null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // An empty reply array makes getJSONObject(0) throw JSONException,
                            // which the catch below absorbs, leaving every value unchanged.
                            JSONObject obj = response.getJSONObject(0);

                            // Any other Status value, or a reply without Status, leaves the header
                            // text and GlobalVariable untouched.
                            if (obj.getString("Status").equalsIgnoreCase("True")) {

                                GlobalVariable.tpass = obj.getString("Tpass");
                                if(GlobalVariable.template_type.equalsIgnoreCase("1")){

                                    txt_wallet_balance.setText("\u20B9 " + obj.getString("wallet_amount"));

                                } else if(GlobalVariable.template_type.equalsIgnoreCase("2")){

                                    txt_wallet_balance_1.setText("\u20B9 " + obj.getString("wallet_amount"));

                                } else if(GlobalVariable.template_type.equalsIgnoreCase("3")){

                                    txt_wallet_balance_2.setText("\u20B9 " + obj.getString("wallet_amount"));

                                } else if(GlobalVariable.template_type.equalsIgnoreCase("4")){

                                    txt_wallet_balance_3.setText("\u20B9 " + obj.getString("wallet_amount"));
                                }

                                GlobalVariable.wallet_balance = obj.getString("wallet_amount");
                                // WalletFragment shows the balance once this reply has set it.
                                Fragment wallet = getSupportFragmentManager().findFragmentByTag("Wallet");
                                // The Wallet fragment may not exist or may have no view yet;
                                // either case skips the update, and the fragment then shows
                                // GlobalVariable.wallet_balance itself.
                                if (wallet != null && wallet.getView() != null) {
                                    ((TextView) wallet.getView().findViewById(R.id.balance)).setText("\u20B9 " + GlobalVariable.wallet_balance);
                                }
                                // Read last, after the balance is already shown, so its absence
                                // does not stop the display above.
                                GlobalVariable.token_key = obj.getString("Token_Key");

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    // Network and HTTP failures are dropped: the balance views keep their text and
                    // GlobalVariable keeps any earlier values.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );
        // A new request queue is created for this call, with this activity as its context.
        RequestQueue requestQueue = Volley.newRequestQueue(MainActivity.this);
        requestQueue.add(jr);

    }
}
