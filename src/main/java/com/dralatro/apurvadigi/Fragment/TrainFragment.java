/*
 * Builds the train screen, which has three tab panels (ticket booking, PNR check, train status)
 * shown one at a time, source and destination station fields and a journey-date picker. Tapping a
 * station field records which side in field and opens SearchFragment on the back stack; the chosen
 * station comes back through searchResult or setField. Those methods set boolFrom and boolTo,
 * which gate the swap button and decide the booking button's errors. When
 * GlobalVariable.Train_main_status is "True", colours and labels come from GlobalVariable strings.
 * doj keeps the chosen date as year-month-day text across view recreation.
 */
package com.dralatro.apurvadigi.Fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the click listener for ten views and as the callback that receives SearchFragment's
 * result.
 */
public class TrainFragment extends Fragment implements View.OnClickListener,SearchFragment.OnSearchResult {


    TextView selectSource,selectDestination,selectDoj,txt_ticket_booking,txt_check_pnr,txt_train_status;
    ImageButton rotate;
    LinearLayout linear_layout_train_1,linear_layout_train_2,linear_layout_train_search,linear_layout_train_check_pnr,linear_layout_train_train_status,linear_layout_train_3,linear_layout_train_4;
    RelativeLayout relative_layout_train_1;
    Button bt1,btn_check_pnr,btn_train_status;
    /**
     * Must be set before a station field is tapped, because callSearchFragment calls it without a
     * null check.
     */
    OnPlaceFinderClick placeFinderClick;
    /**
     * source and destination hold station names, and sourceId and destinatioId hold their ids; the
     * rotate button swaps each pair together. doj holds the date as year-MM-dd text.
     */
    String doj,source,sourceId,destination,destinatioId;
    /**
     * 1 means source and 2 means destination. It is set when a station field is tapped and read
     * when the search result arrives, so it decides which side the result fills.
     */
    int field;
    DatePickerDialog pickerDialog;
    /**
     * Indexed by Calendar's zero-based month, so index 0 is "Jan" and index 11 is "Dec".
     */
    String [] arr = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
    /**
     * Epoch-millisecond bounds for the date picker, from now to nine months ahead; getDate
     * recomputes them on every view creation.
     */
    long minDate,maxDate;
    /**
     * boolFrom and boolTo only ever become true in this class, once a source or destination is
     * chosen.
     */
    boolean boolFrom,boolTo,isAlive;


    public TrainFragment() {
        // Required empty public constructor
    }


    public void setPlaceFinderClick(OnPlaceFinderClick placeFinderClick) {
        this.placeFinderClick = placeFinderClick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_train, container, false);


        selectSource = (TextView)view.findViewById(R.id.selectSource);
        selectDestination = (TextView)view.findViewById(R.id.selectDestination);
        selectDoj = (TextView)view.findViewById(R.id.doj);

        txt_ticket_booking = (TextView)view.findViewById(R.id.txt_ticket_booking);
        txt_check_pnr = (TextView)view.findViewById(R.id.txt_check_pnr);
        txt_train_status = (TextView)view.findViewById(R.id.txt_train_status);

        rotate = (ImageButton)view.findViewById(R.id.rotate);

        linear_layout_train_1 = (LinearLayout)view.findViewById(R.id.linear_layout_train_1);
        linear_layout_train_2 = (LinearLayout)view.findViewById(R.id.linear_layout_train_2);
        linear_layout_train_search = (LinearLayout)view.findViewById(R.id.linear_layout_train_search);
        linear_layout_train_check_pnr = (LinearLayout)view.findViewById(R.id.linear_layout_train_check_pnr);
        linear_layout_train_train_status = (LinearLayout)view.findViewById(R.id.linear_layout_train_train_status);
        relative_layout_train_1 = (RelativeLayout)view.findViewById(R.id.relative_layout_train_1);
        linear_layout_train_3 = (LinearLayout)view.findViewById(R.id.linear_layout_train_3);
        linear_layout_train_4 = (LinearLayout)view.findViewById(R.id.linear_layout_train_4);

        bt1 = (Button)view.findViewById(R.id.button1);
        btn_check_pnr = (Button)view.findViewById(R.id.btn_check_pnr);
        btn_train_status = (Button)view.findViewById(R.id.btn_train_status);

        // The booking panel starts visible and the other two start hidden on every view creation,
        // whether or not theming is applied below.
        linear_layout_train_search.setVisibility(View.VISIBLE);
        linear_layout_train_check_pnr.setVisibility(View.GONE);
        linear_layout_train_train_status.setVisibility(View.GONE);

        // Theming applies only when Train_main_status equals "True", ignoring case. Each colour
        // string goes through Color.parseColor, which throws IllegalArgumentException for text it
        // cannot parse.
        if(GlobalVariable.Train_main_status.equalsIgnoreCase("True"))
        {
            linear_layout_train_1.setBackgroundColor(Color.parseColor(GlobalVariable.Train_main_bg1));
            linear_layout_train_2.setBackgroundColor(Color.parseColor(GlobalVariable.Train_main_bg1));
            linear_layout_train_search.setBackgroundColor(Color.parseColor(GlobalVariable.Train_main_bg1));
            linear_layout_train_3.setBackgroundColor(Color.parseColor(GlobalVariable.Train_book_ticket_bg));
            bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Train_book_ticket_button_bg_color));
            bt1.setTextColor(Color.parseColor(GlobalVariable.Train_book_ticket_button_text_color));

            // The cast requires each of these backgrounds to resolve to a GradientDrawable, and
            // setColor changes that drawable in place.
            GradientDrawable drawable1 = (GradientDrawable) relative_layout_train_1.getBackground().getCurrent();
            drawable1.setColor(Color.parseColor(GlobalVariable.Train_book_ticket_bg));

            GradientDrawable drawable2 = (GradientDrawable) linear_layout_train_4.getBackground().getCurrent();
            drawable2.setColor(Color.parseColor(GlobalVariable.Train_book_ticket_bg));

            GradientDrawable drawable3 = (GradientDrawable) txt_ticket_booking.getBackground().getCurrent();
            drawable3.setColor(Color.parseColor(GlobalVariable.Train_select_bg_color));

            GradientDrawable drawable4 = (GradientDrawable) txt_check_pnr.getBackground().getCurrent();
            drawable4.setColor(Color.parseColor(GlobalVariable.Train_deselect_bg_color));

            GradientDrawable drawable5 = (GradientDrawable) txt_train_status.getBackground().getCurrent();
            drawable5.setColor(Color.parseColor(GlobalVariable.Train_deselect_bg_color));

            bt1.setText(GlobalVariable.Train_book_ticket_button_text);
            txt_ticket_booking.setText(GlobalVariable.Train_book_ticket_header_text);
            txt_check_pnr.setText(GlobalVariable.Train_check_pnr_header_text);
            txt_train_status.setText(GlobalVariable.Train_train_status_header_text);

        }


        selectSource.setOnClickListener(this);
        selectDestination.setOnClickListener(this);
        selectDoj.setOnClickListener(this);
        rotate.setOnClickListener(this);
        bt1.setOnClickListener(this);
        txt_ticket_booking.setOnClickListener(this);
        txt_check_pnr.setOnClickListener(this);
        txt_train_status.setOnClickListener(this);
        btn_check_pnr.setOnClickListener(this);
        btn_train_status.setOnClickListener(this);


        // Must run before the picker can be opened, because onClick applies minDate and maxDate to
        // it.
        getDate();

        // boolFrom and boolTo outlive the view, so when the back stack returns from SearchFragment
        // the recreated view shows the stations chosen earlier.
        if(boolFrom)
            selectSource.setText(source);

        if(boolTo)
            selectDestination.setText(destination);

        // Every view creation shows doj again, including a return from the search screen; it is
        // today only while no date is picked.
        Calendar calendar = Calendar.getInstance();
        // doj is only ever written in the padded year-MM-dd form, which java.sql.Date.valueOf
        // parses; text in any other form would make it throw IllegalArgumentException.
        if (doj != null) calendar.setTime(java.sql.Date.valueOf(doj));

        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The label shows the day unpadded, then the month abbreviation and the year, separated by
        // ", ".
        selectDoj.setText(mDay+", "+arr[mMonth]+", "+mYear);


        String paddedDay = null,paddedMonth = null;

        // The day and month are zero-padded to two digits, and the month is shifted up from
        // Calendar's zero-based index. For example, day 7 in Calendar month 2 becomes "07" and
        // "03", written as year-03-07.
        if(mDay<10){
            paddedDay= "0"+mDay;
        }else {
            paddedDay = ""+mDay;
        }

        if((mMonth+1)<10) {
            paddedMonth = "0"+(mMonth+1);
        }else {
            paddedMonth = ""+(mMonth+1);
        }
        // Writing doj back here fixes today's date on the first creation, so doj is never null
        // after a view has been created.
        doj = mYear+"-"+paddedMonth+"-"+paddedDay;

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

    @Override
    public void onResume() {
        super.onResume();
        isAlive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isAlive =false;
    }

    /**
     * Sets minDate to the current instant and maxDate to the same instant nine calendar months
     * later. Calendar.add clamps the day of month, so a start on the 31st can end on the last day
     * of a shorter month.
     */
    public void getDate() {

        Date date = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        date = calendar.getTime();

        minDate = date.getTime();

        calendar.add(Calendar.MONTH,9);

        date = calendar.getTime();

        maxDate = date.getTime();


    }

    @Override
    public void onClick(View v) {
        // The picker opens on today's date, not on doj, even when a date was picked earlier.
        Calendar calendar = Calendar.getInstance();

        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        switch (v.getId()) {

            case R.id.selectSource:
                // callSearchFragment only schedules the transaction, and the result comes from a
                // later user choice, so setting field after the call still happens before
                // searchResult runs.
                callSearchFragment ();
                field =1;
                break;

            case R.id.selectDestination:
                callSearchFragment ();
                field = 2;
                break;

            case R.id.doj:
                // The listener rewrites the label and doj in the same formats and with the same
                // padding as onCreateView, and the picker accepts dates only between minDate and
                // maxDate.
                pickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                selectDoj.setText(dayOfMonth + ", " + arr[monthOfYear] + ", " + year);

                                String paddedDay = null,paddedMonth = null;

                                if(dayOfMonth<10){
                                   paddedDay= "0"+dayOfMonth;
                                }else {
                                    paddedDay = ""+dayOfMonth;
                                }

                                if((monthOfYear+1)<10) {
                                    paddedMonth = "0"+(monthOfYear+1);
                                }else {
                                    paddedMonth = ""+(monthOfYear+1);
                                }
                                doj = year+"-"+paddedMonth+"-"+paddedDay;
                            }
                        }, mYear, mMonth, mDay);
                pickerDialog.getDatePicker().setMaxDate(maxDate);
                pickerDialog.getDatePicker().setMinDate(minDate);
                pickerDialog.show();
                break;

            case R.id.txt_ticket_booking:

                // These tab switches recolour the headers only when Train_main_status is "True".
                linear_layout_train_search.setVisibility(View.VISIBLE);
                linear_layout_train_check_pnr.setVisibility(View.GONE);
                linear_layout_train_train_status.setVisibility(View.GONE);
                if (!GlobalVariable.Train_main_status.equalsIgnoreCase("True")) break;

                GradientDrawable drawable1 = (GradientDrawable) txt_ticket_booking.getBackground().getCurrent();
                drawable1.setColor(Color.parseColor(GlobalVariable.Train_select_bg_color));

                GradientDrawable drawable2 = (GradientDrawable) txt_check_pnr.getBackground().getCurrent();
                drawable2.setColor(Color.parseColor(GlobalVariable.Train_deselect_bg_color));

                GradientDrawable drawable3 = (GradientDrawable) txt_train_status.getBackground().getCurrent();
                drawable3.setColor(Color.parseColor(GlobalVariable.Train_deselect_bg_color));

                GradientDrawable drawable4 = (GradientDrawable) relative_layout_train_1.getBackground().getCurrent();
                drawable4.setColor(Color.parseColor(GlobalVariable.Train_book_ticket_bg));

                GradientDrawable drawable5 = (GradientDrawable) linear_layout_train_4.getBackground().getCurrent();
                drawable5.setColor(Color.parseColor(GlobalVariable.Train_book_ticket_bg));

                linear_layout_train_search.setBackgroundColor(Color.parseColor(GlobalVariable.Train_main_bg1));
                linear_layout_train_3.setBackgroundColor(Color.parseColor(GlobalVariable.Train_book_ticket_bg));

                txt_ticket_booking.setTextColor(Color.parseColor(GlobalVariable.Train_select_text_color));
                txt_check_pnr.setTextColor(Color.parseColor(GlobalVariable.Train_deselect_text_color));
                txt_train_status.setTextColor(Color.parseColor(GlobalVariable.Train_deselect_text_color));

                bt1.setText(GlobalVariable.Train_book_ticket_button_text);
                bt1.setTextColor(Color.parseColor(GlobalVariable.Train_book_ticket_button_text_color));
                bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Train_book_ticket_button_bg_color));
                break;

            // Shows only the PNR panel; when theming is on, it colours that panel and its button,
            // and the booking-panel colours stay as last set.
            case R.id.txt_check_pnr:

                linear_layout_train_search.setVisibility(View.GONE);
                linear_layout_train_check_pnr.setVisibility(View.VISIBLE);
                linear_layout_train_train_status.setVisibility(View.GONE);
                if (!GlobalVariable.Train_main_status.equalsIgnoreCase("True")) break;

                GradientDrawable drawable6 = (GradientDrawable) txt_ticket_booking.getBackground().getCurrent();
                drawable6.setColor(Color.parseColor(GlobalVariable.Train_deselect_bg_color));

                GradientDrawable drawable7 = (GradientDrawable) txt_check_pnr.getBackground().getCurrent();
                drawable7.setColor(Color.parseColor(GlobalVariable.Train_select_bg_color));

                GradientDrawable drawable8 = (GradientDrawable) txt_train_status.getBackground().getCurrent();
                drawable8.setColor(Color.parseColor(GlobalVariable.Train_deselect_bg_color));

                GradientDrawable drawable9 = (GradientDrawable) linear_layout_train_check_pnr.getBackground().getCurrent();
                drawable9.setColor(Color.parseColor(GlobalVariable.Train_check_pnr_bg));

                txt_ticket_booking.setTextColor(Color.parseColor(GlobalVariable.Train_deselect_text_color));
                txt_check_pnr.setTextColor(Color.parseColor(GlobalVariable.Train_select_text_color));
                txt_train_status.setTextColor(Color.parseColor(GlobalVariable.Train_deselect_text_color));


                btn_check_pnr.setText(GlobalVariable.Train_check_pnr_button_text);
                btn_check_pnr.setTextColor(Color.parseColor(GlobalVariable.Train_check_pnr_button_text_color));
                btn_check_pnr.setBackgroundColor(Color.parseColor(GlobalVariable.Train_check_pnr_button_bg_color));
               
                break;

            case R.id.txt_train_status:

                linear_layout_train_search.setVisibility(View.GONE);
                linear_layout_train_check_pnr.setVisibility(View.GONE);
                linear_layout_train_train_status.setVisibility(View.VISIBLE);
                if (!GlobalVariable.Train_main_status.equalsIgnoreCase("True")) break;

                GradientDrawable drawable10 = (GradientDrawable) txt_ticket_booking.getBackground().getCurrent();
                drawable10.setColor(Color.parseColor(GlobalVariable.Train_deselect_bg_color));

                GradientDrawable drawable11 = (GradientDrawable) txt_check_pnr.getBackground().getCurrent();
                drawable11.setColor(Color.parseColor(GlobalVariable.Train_deselect_bg_color));

                GradientDrawable drawable12 = (GradientDrawable) txt_train_status.getBackground().getCurrent();
                drawable12.setColor(Color.parseColor(GlobalVariable.Train_select_bg_color));

                GradientDrawable drawable13 = (GradientDrawable) linear_layout_train_train_status.getBackground().getCurrent();
                drawable13.setColor(Color.parseColor(GlobalVariable.Train_train_status_bg));

                txt_ticket_booking.setTextColor(Color.parseColor(GlobalVariable.Train_deselect_text_color));
                txt_check_pnr.setTextColor(Color.parseColor(GlobalVariable.Train_deselect_text_color));
                txt_train_status.setTextColor(Color.parseColor(GlobalVariable.Train_select_text_color));

                btn_train_status.setText(GlobalVariable.Train_train_status_button_text);
                btn_train_status.setTextColor(Color.parseColor(GlobalVariable.Train_train_status_button_text_color));
                btn_train_status.setBackgroundColor(Color.parseColor(GlobalVariable.Train_train_status_button_bg_color));

                break;

            // Each station that has not been chosen gets its own setError, so both fields can be
            // flagged at once.
            case R.id.button1:

                if (!boolFrom) {
                    selectSource.setError("Please Select Source");
                }

                if (!boolTo) {
                    selectDestination.setError("Please Select Destination");
                }

                break;

            // Names and ids are swapped together, so each id stays with its name. The icon turns a
            // further 180 degrees on each swap, because rotationBy adds to the current angle. If
            // only one side is chosen, nothing is swapped and the missing side is flagged.
            case R.id.rotate:

                if(boolFrom && boolTo) {

                        String temp_source = source;
                        source = destination;
                        destination = temp_source;

                        String temp_destinatioId = destinatioId;
                        destinatioId = sourceId;
                        sourceId = temp_destinatioId;


                        rotate.animate().rotationBy(180).setDuration(400);


                        selectSource.setText(source);
                        selectDestination.setText(destination);

                }else{
                    if (!boolFrom) {
                        selectSource.setError("Please Select Source");
                    }

                    if (!boolTo) {
                        selectDestination.setError("Please Select Destination");
                    }
                }


                break;
        }


    }

    /**
     * Replaces the contents of uiContainer with a new SearchFragment tagged "Search" and adds the
     * change to the back stack, so Back restores this fragment and runs onCreateView again. This
     * fragment is registered for the result before the commit, and then the same instance is
     * passed to the host. getActivity must be non-null, so this works only while the fragment is
     * attached.
     */
    public void callSearchFragment () {

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_y, R.anim.exit_y, R.anim.pop_enter_y, R.anim.pop_exit_y);
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setOnSearchResult(this);
        transaction.replace(R.id.uiContainer,searchFragment,"Search");
        transaction.addToBackStack(null);
        transaction.commit();

        placeFinderClick.finderClicked(searchFragment);
    }

    /**
     * field picks the target: 1 fills the source and 2 fills the destination, while any other
     * value changes nothing. The label set here is set again from source or destination when the
     * view is recreated.
     */
    @Override
    public void searchResult(String stationName, String stationId) {
        if(field == 1) {
            source = stationName;
            selectSource.setText(source);
            sourceId = stationId;
            boolFrom = true;
        }

        if(field == 2){
            destination = stationName;
            selectDestination.setText(destination);
            destinatioId = stationId;
            boolTo = true;
        }

    }

    /**
     * Has the same effect as searchResult and follows the same field rule, for code that holds
     * this fragment directly.
     */
    public void setField (String stationName, String stationId) {

        if (field == 1) {
            source = stationName;
            selectSource.setText(source);
            sourceId = stationId;
            boolFrom = true;
        }

        if (field == 2) {
            destination = stationName;
            selectDestination.setText(destination);
            destinatioId = stationId;
            boolTo = true;
        }
    }



    /**
     * Tells the host about each SearchFragment that is opened, after its transaction has been
     * committed.
     */
    public interface OnPlaceFinderClick {
        void finderClicked(SearchFragment searchFragment);
    }

}
