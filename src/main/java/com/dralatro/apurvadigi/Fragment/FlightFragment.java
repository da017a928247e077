/*
 * Builds a flight search form. onCreateView binds the views and, if enabled, recolours and
 * relabels them from GlobalVariable theme fields. It then sends every tappable view to onClick,
 * and finally seeds the date limits with getDate and the departure with setDate. onClick is the
 * one dispatcher for the one-way/round-trip toggle, both date pickers and the traveller counters.
 * Each date is kept twice: as display text in dod/doa and as a year-month-day string in DOD/DOA.
 * Picking a departure calls setDateData, which moves rMinDate and maxDate so the return picker
 * cannot go before it; in round-trip mode setNewDate also copies it into the return.
 */
package com.dralatro.apurvadigi.Fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Acts as its own click listener, so every view handed to setOnClickListener needs a case in
 * onClick's switch on view id; a view without a case is ignored when tapped.
 */
public class FlightFragment extends Fragment implements View.OnClickListener{

    TextView oneWay,round;
    /**
     * True while one-way is selected; onClick reads it so the return picker opens only in
     * round-trip mode and a new departure is copied into the return only then.
     */
    boolean isOneWay = true;
    TextView selectSource,selectDestination;
    ImageButton rotate;
    TextView arrival;
    String sorc,dest,sorcid,destid;
    /**
     * Epoch milliseconds that bound the pickers: minDate is the earliest departure, rMinDate the
     * earliest return and maxDate the latest date for either picker. getDate fills all three with
     * now and now plus nine months; setDateData later moves rMinDate and maxDate.
     */
    long maxDate,minDate,rMinDate;

    TextView dod,doa;
    DatePickerDialog pickerDialog;
    Date chDate;
    int field;
    /**
     * Year-month-day strings with a zero-padded month and day, built alongside the display text;
     * DOD is set at startup by setDate, while DOA stays null until round trip is chosen or a
     * return date is picked.
     */
    String DOD,DOA;
    /**
     * Month abbreviations indexed by the zero-based Calendar and DatePicker month, so index 0 is
     * "Jan" and index 11 is "Dec".
     */
    String[] arr = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};

    /**
     * Traveller counts mirrored in the adult, child and infant views; onClick keeps adults within
     * 1..9 and children and infants within 0..9, each counted on its own.
     */
    int adlt = 1,chld = 0,inft = 0;
    ImageButton adultMinus,adultPlus,childMinus,childPlus,infantMinus,infantPlus;
    TextView adult,child,infant;

    RadioGroup radioGroup;
    RadioButton rb1,rb2,rb3,rb4;
    Button button1;

    //Color Card View
    TextView txt_title,txt_trip_details,txt_date,txt_traveller_details,txt_preferred_class;

    RelativeLayout relative_layout_flight_trip_details,linear_layout_flight_main;

    LinearLayout linear_layout_flight_buttons;

    LinearLayout linear_layout_flight_trip_details_1,linear_layout_flight_date,linear_layout_flight_date_1,linear_layout_flight_date_2,linear_layout_flight_date_3,
            linear_layout_flight_traveller_details,linear_layout_flight_traveller_details_1,linear_layout_flight_traveller_details_2,linear_layout_flight_traveller_details_3,
            linear_layout_flight_traveller_details_4,linear_layout_flight_traveller_details_5,linear_layout_flight_traveller_details_6,linear_layout_flight_preferred_class;


    public FlightFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_flight, container, false);



        //textView
        oneWay = (TextView)view.findViewById(R.id.checkOne);
        round = (TextView)view.findViewById(R.id.checkRound);
        selectSource = (TextView)view.findViewById(R.id.selectSource);
        selectDestination = (TextView)view.findViewById(R.id.selectDestination);
        rotate = (ImageButton)view.findViewById(R.id.rotate);
        arrival = (TextView)view.findViewById(R.id.arrival);
        dod = (TextView)view.findViewById(R.id.dod);
        doa = (TextView)view.findViewById(R.id.doa);

        //Color Card View
        txt_title = (TextView)view.findViewById(R.id.txt_title);
        txt_trip_details = (TextView)view.findViewById(R.id.txt_trip_details);
        txt_date = (TextView)view.findViewById(R.id.txt_date);
        txt_traveller_details = (TextView)view.findViewById(R.id.txt_traveller_details);
        txt_preferred_class = (TextView)view.findViewById(R.id.txt_preferred_class);

        linear_layout_flight_main = (RelativeLayout)view.findViewById(R.id.linear_layout_flight_main);
        relative_layout_flight_trip_details = (RelativeLayout)view.findViewById(R.id.relative_layout_flight_trip_details);

        linear_layout_flight_buttons=(LinearLayout)view.findViewById(R.id.linear_layout_flight_buttons);

        linear_layout_flight_trip_details_1=(LinearLayout)view.findViewById(R.id.linear_layout_flight_trip_details_1);
        linear_layout_flight_date=(LinearLayout)view.findViewById(R.id.linear_layout_flight_date);
        linear_layout_flight_date_1=(LinearLayout)view.findViewById(R.id.linear_layout_flight_date_1);
        linear_layout_flight_date_2=(LinearLayout)view.findViewById(R.id.linear_layout_flight_date_2);
        linear_layout_flight_date_3=(LinearLayout)view.findViewById(R.id.linear_layout_flight_date_3);
        linear_layout_flight_traveller_details=(LinearLayout)view.findViewById(R.id.linear_layout_flight_traveller_details);
        linear_layout_flight_traveller_details_1=(LinearLayout)view.findViewById(R.id.linear_layout_flight_traveller_details_1);
        linear_layout_flight_traveller_details_2=(LinearLayout)view.findViewById(R.id.linear_layout_flight_traveller_details_2);
        linear_layout_flight_traveller_details_3=(LinearLayout)view.findViewById(R.id.linear_layout_flight_traveller_details_3);
        linear_layout_flight_traveller_details_4=(LinearLayout)view.findViewById(R.id.linear_layout_flight_traveller_details_4);
        linear_layout_flight_traveller_details_5=(LinearLayout)view.findViewById(R.id.linear_layout_flight_traveller_details_5);
        linear_layout_flight_traveller_details_6=(LinearLayout)view.findViewById(R.id.linear_layout_flight_traveller_details_6);
        linear_layout_flight_preferred_class=(LinearLayout)view.findViewById(R.id.linear_layout_flight_preferred_class);


        //Travellers
        adultMinus = (ImageButton)view.findViewById(R.id.adultMinus);
        adult = (TextView)view.findViewById(R.id.adult);
        adultPlus = (ImageButton)view.findViewById(R.id.adultPlus);

        childMinus = (ImageButton)view.findViewById(R.id.childMinus);
        child = (TextView)view.findViewById(R.id.child);
        childPlus = (ImageButton)view.findViewById(R.id.childPlus);

        infantMinus = (ImageButton)view.findViewById(R.id.infantMinus);
        infant = (TextView)view.findViewById(R.id.infant);
        infantPlus = (ImageButton)view.findViewById(R.id.infantPlus);


        // RadioButton
        radioGroup = (RadioGroup)view.findViewById(R.id.radioGroup);
        rb1 = (RadioButton)view.findViewById(R.id.radio1);
        rb2 = (RadioButton)view.findViewById(R.id.radio2);
        rb3 = (RadioButton)view.findViewById(R.id.radio3);
        rb4 = (RadioButton)view.findViewById(R.id.radio4);

        //Button
        button1 = (Button)view.findViewById(R.id.button1);

        // The theme applies only when Flight_main_status equals "True", ignoring case; otherwise
        // the layout's own colours and texts stay. Color.parseColor throws
        // IllegalArgumentException on any string it cannot parse, so each colour field read here
        // must hold a valid colour.
        if (GlobalVariable.Flight_main_status.equalsIgnoreCase("True")){

            linear_layout_flight_main.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_mainbg1));

            linear_layout_flight_buttons.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_mainbg1));

            linear_layout_flight_trip_details_1.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_tripdetails_bgcolor));
            linear_layout_flight_date_1.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_datebgcolor));
            linear_layout_flight_date_2.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_datebgcolor));
            linear_layout_flight_date_3.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_datebgcolor));
            linear_layout_flight_traveller_details_1.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_travel_bgcolor));
            linear_layout_flight_traveller_details_2.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_travel_bgcolor));
            linear_layout_flight_traveller_details_3.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_travel_bgcolor));
            linear_layout_flight_traveller_details_4.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_travel_bgcolor));
            linear_layout_flight_traveller_details_5.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_travel_bgcolor));
            linear_layout_flight_traveller_details_6.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_travel_bgcolor));

            // Rounded backgrounds are recoloured through their GradientDrawable, because
            // setBackgroundColor would replace the shape with a plain colour; the cast throws
            // ClassCastException if the background is not a shape drawable.
            GradientDrawable bgShape = (GradientDrawable) relative_layout_flight_trip_details.getBackground().getCurrent();
            bgShape.setColor(Color.parseColor(GlobalVariable.Flight_tripdetails_bgcolor));

            GradientDrawable bgShape1 = (GradientDrawable) linear_layout_flight_date.getBackground().getCurrent();
            bgShape1.setColor(Color.parseColor(GlobalVariable.Flight_datebgcolor));

            GradientDrawable bgShape2 = (GradientDrawable) linear_layout_flight_traveller_details.getBackground().getCurrent();
            bgShape2.setColor(Color.parseColor(GlobalVariable.Flight_travel_bgcolor));

            GradientDrawable bgShape3 = (GradientDrawable) linear_layout_flight_preferred_class.getBackground().getCurrent();
            bgShape3.setColor(Color.parseColor(GlobalVariable.Flight_preferred_bgcolor));

            button1.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_submitbutton_bgcolor));

            adultMinus.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_travel_bgcolor));
            adult.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_travel_bgcolor));
            child.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_travel_bgcolor));
            infant.setBackgroundColor(Color.parseColor(GlobalVariable.Flight_travel_bgcolor));

            txt_title.setTextColor(Color.parseColor(GlobalVariable.Flight_headerbottom_txtcolor));
            txt_trip_details.setTextColor(Color.parseColor(GlobalVariable.Flight_tripdetails_txtcolor));
            txt_date.setTextColor(Color.parseColor(GlobalVariable.Flight_datetxtcolor));
            txt_traveller_details.setTextColor(Color.parseColor(GlobalVariable.Flight_travel_txtcolor));
            txt_preferred_class.setTextColor(Color.parseColor(GlobalVariable.Flight_preferred_txtcolor));
            button1.setTextColor(Color.parseColor(GlobalVariable.Flight_submitbutton_txtcolor));

            // The one-way tab starts with the one-way colours and the round-trip tab with its own,
            // matching isOneWay starting as true.
            GradientDrawable bgShape_oneway = (GradientDrawable) oneWay.getBackground().getCurrent();
            bgShape_oneway.setColor(Color.parseColor(GlobalVariable.Flight_oneway_bgcolor));
            oneWay.setTextColor(Color.parseColor(GlobalVariable.Flight_oneway_txtcolor));

            GradientDrawable bgShape_roundtrip = (GradientDrawable) round.getBackground().getCurrent();
            bgShape_roundtrip.setColor(Color.parseColor(GlobalVariable.Flight_roundtrip_bgcolor));
            round.setTextColor(Color.parseColor(GlobalVariable.Flight_roundtrip_txtcolor));

            txt_title.setText(GlobalVariable.Flight_headerbottom_txt);
            txt_trip_details.setText(GlobalVariable.Flight_tripdetails_txt);
            txt_date.setText(GlobalVariable.Flight_datetxt );
            txt_traveller_details.setText(GlobalVariable.Flight_travel_txt);
            txt_preferred_class.setText(GlobalVariable.Flight_preferred_txt);
            button1.setText(GlobalVariable.Flight_submitbutton_txt);
        }


        //setListener
        oneWay.setOnClickListener(this);
        round.setOnClickListener(this);
        selectSource.setOnClickListener(this);
        selectDestination.setOnClickListener(this);
        rotate.setOnClickListener(this);
        doa.setOnClickListener(this);
        dod.setOnClickListener(this);
        adultMinus.setOnClickListener(this);
        adultPlus.setOnClickListener(this);
        childMinus.setOnClickListener(this);
        childPlus.setOnClickListener(this);
        infantMinus.setOnClickListener(this);
        infantPlus.setOnClickListener(this);

        // getDate must run before any picker can open so the min and max limits exist; setDate
        // then shows today as the departure and fills DOD, which setNewDate later copies into DOA.
        getDate();
        setDate(dod);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup       group, int checkedId) {

                switch(checkedId){
                    case R.id.radio1:

                        break;
                    case R.id.radio2:



                        break;
                    case R.id.radio3:



                        break;
                    case R.id.radio4:

                        break;
                }
            }
        });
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
    public void onClick(View v) {
        // Today's year, month and day set where each picker opens; the limits applied afterwards
        // decide which dates can actually be chosen.
        Calendar calendar = Calendar.getInstance();
        final int day,month,year;
        year = calendar.get(Calendar.YEAR);
        month =  calendar.get(Calendar.MONTH);
        day =  calendar.get(Calendar.DAY_OF_MONTH);
        switch (v.getId()){
            // With the theme on, the tapped tab always takes the Flight_oneway colours and the
            // other tab the Flight_roundtrip colours, so these two colour sets serve as the
            // selected and unselected styles.
            case R.id.checkOne:
                if (GlobalVariable.Flight_main_status.equalsIgnoreCase("True")){
                GradientDrawable bgShape_oneway = (GradientDrawable) oneWay.getBackground().getCurrent();
                bgShape_oneway.setColor(Color.parseColor(GlobalVariable.Flight_oneway_bgcolor));

                GradientDrawable bgShape_roundtrip_1 = (GradientDrawable) round.getBackground().getCurrent();
                bgShape_roundtrip_1.setColor(Color.parseColor(GlobalVariable.Flight_roundtrip_bgcolor));
                oneWay.setTextColor(Color.parseColor(GlobalVariable.Flight_oneway_txtcolor));
                round.setTextColor(Color.parseColor(GlobalVariable.Flight_roundtrip_txtcolor));
                }

                // Switching back to one-way greys the return field and its label and resets the
                // text to the placeholder; DOA keeps its last value.
                isOneWay = true;
                doa.setTextColor(Color.parseColor("#bdbdbd"));
                arrival.setTextColor(Color.parseColor("#9e9e9e"));
                doa.setText("DD/MM/YYYY");
                break;
            case R.id.checkRound:
                if (GlobalVariable.Flight_main_status.equalsIgnoreCase("True")){
                GradientDrawable bgShape_roundtrip = (GradientDrawable) round.getBackground().getCurrent();
                bgShape_roundtrip.setColor(Color.parseColor(GlobalVariable.Flight_oneway_bgcolor));

                GradientDrawable bgShape_oneway_1 = (GradientDrawable) oneWay.getBackground().getCurrent();
                bgShape_oneway_1.setColor(Color.parseColor(GlobalVariable.Flight_roundtrip_bgcolor));
                round.setTextColor(Color.parseColor(GlobalVariable.Flight_oneway_txtcolor));
                oneWay.setTextColor(Color.parseColor(GlobalVariable.Flight_roundtrip_txtcolor));
                }

                isOneWay = false;

                // Round trip restores brighter colours on the return field and label before it is
                // prefilled from the current departure.
                doa.setTextColor(Color.parseColor("#00bfa5"));
                arrival.setTextColor(Color.parseColor("#546e7a"));
                // Prefills the return field and DOA with the departure.
                setNewDate();
                break;
            case R.id.dod:
                // The listener gets year, zero-based month and day as i, i1 and i2. For day 5 and
                // month index 0 it shows "5, Jan, " plus the year and stores DOD as the year
                // followed by "-01-05"; the padding keeps month and day at two digits.
                pickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        dod.setText(i2+", "+arr[i1]+", "+i);
                        String dy,mnth;
                        if (i2<10)
                            dy = "0"+i2;
                        else
                            dy = ""+i2;
                        if ((i1+1)<10)
                            mnth = "0"+(i1+1);
                        else
                            mnth = ""+(i1+1);
                        DOD = i+"-"+mnth+"-"+dy;

                        // setDateData must follow so that the return picker's minimum becomes this
                        // departure and both pickers' maximum becomes nine months after it.
                        setDateData(i,i1,i2);
                        // In round-trip mode the return display and DOA follow the new departure.
                        if (!isOneWay)
                            setNewDate();

                    }
                },year,month,day);

                // maxDate may already have been moved by an earlier departure choice, so the range
                // offered is today up to nine months after the last departure picked.
                pickerDialog.getDatePicker().setMaxDate(maxDate);
                pickerDialog.getDatePicker().setMinDate(minDate);
                pickerDialog.show();
                break;
            case R.id.doa:
                // In one-way mode a tap on the return field does nothing. The return picker opens
                // on today's date but is limited from rMinDate (the chosen departure, or now if
                // none was picked) to maxDate.
                if (!isOneWay){
                    pickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                            doa.setText(i2+", "+arr[i1]+", "+i);
                            String dy,mnth;
                            if (i2<10)
                                dy = "0"+i2;
                            else
                                dy = ""+i2;
                            if ((i1+1)<10)
                                mnth = "0"+(i1+1);
                            else
                                mnth = ""+(i1+1);
                            DOA = i+"-"+mnth+"-"+dy;
                        }
                    },year,month,day);
                    pickerDialog.getDatePicker().setMaxDate(maxDate);
                    pickerDialog.getDatePicker().setMinDate(rMinDate);
                    pickerDialog.show();
                }
                break;
            case R.id.adultMinus:
                // Adults never drop below one; the text is updated only when the count actually
                // changes.
                if (adlt>1) {
                    adlt--;
                    adult.setText(adlt + "");
                }
                break;
            case R.id.adultPlus:
                // Each counter stops at nine; taps past a limit are ignored.
                if (adlt<9) {
                    adlt++;
                    adult.setText(adlt + "");
                }
                break;
            case R.id.childMinus:
                if (chld>0) {
                    chld--;
                    child.setText(chld + "");
                }
                break;
            case R.id.childPlus:
                if (chld<9) {
                    chld++;
                    child.setText(chld + "");
                }
                break;
            case R.id.infantMinus:
                if (inft>0) {
                    inft--;
                    infant.setText(inft+"");
                }
                break;
            case R.id.infantPlus:
                if (inft<9) {
                    inft++;
                    infant.setText(inft + "");
                }
                break;
        }
    }

    /**
     * Sets both minimum limits to the current instant and maxDate to nine months later;
     * Calendar.add clamps the day, so day 31 plus nine months into a 30-day month gives day 30.
     */
    public void getDate(){
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        minDate = calendar.getTime().getTime();
        rMinDate = calendar.getTime().getTime();
        calendar.add(Calendar.MONTH,+9);
        maxDate = calendar.getTime().getTime();
    }
    /**
     * Copies the displayed departure text into the return field and DOD into DOA.
     */
    public void setNewDate(){
        String date = dod.getText().toString();
        doa.setText(date);
        // DOA becomes the same string as DOD, so a round trip defaults to returning on the
        // departure day until a return date is picked.
        DOA = DOD;
    }
    /**
     * Writes today into the given view in the same "day, Mon, year" form the pickers use, and
     * always sets DOD whatever view is passed; the day in the text is not zero-padded, while DOD's
     * day is.
     */
    public void setDate(TextView txt){
        Calendar calendar = Calendar.getInstance();
        final int day,month,year;
        year = calendar.get(Calendar.YEAR);
        month =  calendar.get(Calendar.MONTH);
        day =  calendar.get(Calendar.DAY_OF_MONTH);

        txt.setText(day+", "+arr[month]+", "+year);
        String dy,mnth;
        if (day<10)
            dy = "0"+day;
        else
            dy = ""+day;
        if ((month+1)<10)
            mnth = "0"+(month+1);
        else
            mnth = ""+(month+1);
        DOD = year+"-"+mnth+"-"+dy;
    }
    /**
     * Calendar.getInstance keeps the current time of day and set changes only the date, so
     * rMinDate is the chosen day at the present clock time; maxDate is nine months after that,
     * clamped as in getDate.
     */
    public void setDateData(int year, int month, int day){
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);

        rMinDate = cal.getTime().getTime();
        cal.add(Calendar.MONTH,+9);
        maxDate = cal.getTime().getTime();
    }
}
