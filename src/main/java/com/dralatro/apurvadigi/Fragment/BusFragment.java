/*
 * Builds a bus search form: tapping the source or destination field opens a SearchFragment in the
 * shared container, and the chosen stop comes back through searchResult or setField, which store
 * its name and id on the side recorded in field. The journey date is kept in doj as a zero-padded
 * year-month-day string. It is picked through a dialog that getDate limits to the span from now to
 * nine months ahead. The fragment instance outlives its view while a search fragment sits on the
 * back stack, so onCreateView refills the text fields from the stored values. The swap and search
 * buttons both check that a stop was chosen for each side.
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

public class BusFragment extends Fragment implements View.OnClickListener, SearchFragment.OnSearchResult {
    TextView selectSource ,selectDestination ,selectDoj;
    Button bt1;
    /**
     * True only between onResume and onPause of this fragment.
     */
    public boolean isAlive ;
    DatePickerDialog pickerDialog;
    ImageButton rotate;
    String source,destination;
    /**
     * Records which side the next delivered stop fills: 1 for source, 2 for destination; any other
     * value makes searchResult and setField ignore the stop.
     */
    int field;
    /**
     * Epoch milliseconds that bound the date picker, recomputed by getDate each time the view is
     * built.
     */
    long minDate,maxDate;
    /**
     * Month abbreviations indexed by the 0-based Calendar month, used to show dates as day, month,
     * year.
     */
    String arr[]={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
    /**
     * doj holds the journey date as yyyy-MM-dd, the form java.sql.Date.valueOf reads back in
     * onCreateView; sourceId and destinatioId hold the ids of the chosen stops.
     */
    String doj,sourceId,destinatioId;
    /**
     * Become true once the matching side has a stop, and gate the swap button and the error
     * markers.
     */
    boolean boolFrom,boolTo;
    RelativeLayout linear_layout_bus_1;
    LinearLayout linear_layout_bus_2,linear_layout_bus_3;
    RelativeLayout relative_layout_bus_1;
    TextView txt_title;
    /**
     * callSearchFragment calls this listener directly, so it has to be set before the user can tap
     * a source or destination.
     */
    OnPlaceFinderClick placeFinderClick;
    public void setPlaceFinderClick(OnPlaceFinderClick placeFinderClick) {
        this.placeFinderClick = placeFinderClick;
    }
    public BusFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus, container, false);

        selectSource=(TextView)view.findViewById(R.id.selectSource);
        selectDestination=(TextView) view.findViewById(R.id.selectDestination);
        selectDoj=(TextView)view.findViewById(R.id.doj);
        rotate=(ImageButton)view.findViewById(R.id.rotate);
        txt_title=(TextView)view.findViewById(R.id.txt_title);
        linear_layout_bus_1=(RelativeLayout)view.findViewById(R.id.linear_layout_bus_1);
        linear_layout_bus_2=(LinearLayout) view.findViewById(R.id.linear_layout_bus_2);
        linear_layout_bus_3=(LinearLayout)view.findViewById(R.id.linear_layout_bus_3);
        relative_layout_bus_1=(RelativeLayout)view.findViewById(R.id.relative_layout_bus_1);
        bt1=(Button)view.findViewById(R.id.button1);

        // Theming from GlobalVariable applies only when Bus_main_status equals True, ignoring
        // case; each color string must be one Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        if(GlobalVariable.Bus_main_status.equalsIgnoreCase("True"))
        {
             linear_layout_bus_1.setBackgroundColor(Color.parseColor(GlobalVariable.Bus_bgcolor1));
             linear_layout_bus_2.setBackgroundColor(Color.parseColor(GlobalVariable.Bus_bgcolor2));
             bt1.setBackgroundColor(Color.parseColor(GlobalVariable.Bus_submitbutton_bgcolor));
             txt_title.setTextColor(Color.parseColor(GlobalVariable.Bus_headbottom_txtcolor));
             bt1.setTextColor(Color.parseColor(GlobalVariable.Bus_submitbutton_txtcolor));

            // These two backgrounds must be GradientDrawable shapes; getCurrent picks the active
            // drawable when the background is state-based, and setColor recolors it in place.
            GradientDrawable bgbutton1 = (GradientDrawable) relative_layout_bus_1.getBackground().getCurrent();
            bgbutton1.setColor(Color.parseColor(GlobalVariable.Bus_bgcolor2));

            GradientDrawable bgdate = (GradientDrawable) linear_layout_bus_3.getBackground().getCurrent();
            bgdate.setColor(Color.parseColor(GlobalVariable.Bus_date_bgcolor));


            txt_title.setText(GlobalVariable.Bus_headbottom_txt);
            bt1.setText(GlobalVariable.Bus_submitbutton_txt);
        }
        selectSource.setOnClickListener(this);
        selectDestination.setOnClickListener(this);
        selectDoj.setOnClickListener(this);
        rotate.setOnClickListener(this);
        bt1.setOnClickListener(this);
        // The date limits are recomputed from the current time whenever the view is built.
        getDate();

        // When the user comes back from the search fragment, the view is built anew and its
        // earlier text is gone, so the chosen stops are restored from the stored fields.
        if(boolFrom) {
            selectSource.setText(source);
        }
        if(boolTo)
        {
            selectDestination.setText(destination);
        }
        // The picked date is kept the same way; today is shown only while none is picked.
        Calendar c = Calendar.getInstance();
        if (doj != null) c.setTime(java.sql.Date.valueOf(doj));
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // For example day 5 and month index 2 show as "5, Mar" and put month 03 and day 05 into
        // doj.
        selectDoj.setText(day +", "+arr[month]+", "+year);
        String dayofmonth=null;String monthofyear=null;
        if(day<10){dayofmonth="0"+day;} else{dayofmonth=""+day;};
        if((month+1)<10){monthofyear="0"+(month+1);} else{monthofyear=""+(month+1);};
        doj=year+"-"+monthofyear+"-"+dayofmonth;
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
        isAlive = false;
    }
    public interface OnPlaceFinderClick
    {
        public void finderClicked(SearchFragment fragment);
    }
    public void getDate(){
        Date myDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(myDate);
        // minDate carries the current time of day, so today stays selectable while earlier days
        // are not.
        minDate = date.getTime().getTime();
        date.add(Calendar.MONTH, 9);// allow journey dates up to 9 months ahead
        // Calendar.add clamps the day when the target month is shorter, so day 31 plus nine months
        // into a 30-day month gives day 30.
        maxDate = date.getTime().getTime();
    }
    @Override
    public void onClick(View view) {
        // The dialog opens on today's date whatever date doj already holds.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        switch(view.getId()) {
            case R.id.selectSource:
                // searchResult and setField read field when a stop is delivered, to decide which
                // side it fills.
                callSearchFragment();
                field = 1;
                break;
            case R.id.selectDestination:
                callSearchFragment();
                field = 2 ;
                break;
            case R.id.doj:

                // The listener shows the picked date and rewrites doj in the same zero-padded form
                // as onCreateView; m is the 0-based month index, hence the plus one.
                pickerDialog =  new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int y, int m, int d) {

                        selectDoj.setText(d + ", " + arr[m] + ", " + y);
                        String dayofmonth = null;
                        String monthofyear = null;
                        if (d < 10) {
                            dayofmonth = "0" + d;
                        } else {
                            dayofmonth = "" + d;
                        }
                        if ((m + 1) < 10) {
                            monthofyear = "0" + (m + 1);
                        } else {
                            monthofyear = "" + (m + 1);
                        }
                        doj = y + "-" + monthofyear + "-" + dayofmonth;
                    }
               }, year, month, day);
               // Bounds from getDate keep the choice between now and nine months ahead.
               pickerDialog.getDatePicker().setMaxDate(maxDate);
               pickerDialog.getDatePicker().setMinDate(minDate);
               pickerDialog.show();
                break;
            case R.id.rotate:
                // Swapping needs both sides filled; names and ids are swapped together so each id
                // stays with its name, and the icon turns half a turn per swap.
                if(boolFrom&&boolTo) {
                    String temp = source;
                    source = destination;
                    destination = temp;
                    temp = destinatioId;
                    destinatioId = sourceId;
                    sourceId = temp;
                    rotate.animate().rotationBy(180).setDuration(400);
                    selectSource.setText(source);
                    selectDestination.setText(destination);
                }
                else
                {
                    // Otherwise each side still missing a stop gets an error marker on its field.
                    if(!boolFrom)
                    {
                        selectSource.setError("Please Select Source");
                    }
                    if(!boolTo)
                    {
                        selectDestination.setError("Please Select Destination");
                    }
                }
                break;

            case R.id.button1:
                // The search button only flags missing stops; when both are set nothing further
                // happens here.
                if(!boolFrom)
                {
                    selectSource.setError("Please Select Source");
                }
                if(!boolTo)
                {
                    selectDestination.setError("Please Select Destination");
                }


        }
    }
    public void callSearchFragment()
    {
        // getActivity must be non-null, so this works only while attached; the new fragment
        // replaces whatever is in uiContainer and goes on the back stack, so Back returns to this
        // form.
        FragmentManager fragmentManager=getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_y, R.anim.exit_y, R.anim.pop_enter_y, R.anim.pop_exit_y);
        SearchFragment fragment = new SearchFragment();
        // Registering this fragment before commit lets the search fragment deliver its pick to
        // searchResult.
        fragment.setOnSearchResult(this);
        fragmentTransaction.replace(R.id.uiContainer, fragment, "Search");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // commit only schedules the transaction, so the finder listener hears of the fragment
        // before it is actually shown.
        placeFinderClick.finderClicked(fragment);
    }

    /**
     * Stores the picked stop's name and id on the side chosen by field and marks that side as
     * filled.
     */
    @Override
    public void searchResult(String stopName, String stopId) {
        if (field == 1) {
            source = stopName;
            selectSource.setText(source);
            sourceId = stopId;
            boolFrom=true;
        }
        if (field == 2) {
            destination = stopName;
            selectDestination.setText(destination);
            destinatioId=stopId;
            boolTo=true;
        }
    }
    /**
     * Same effect as searchResult, for callers that hold this fragment directly.
     */
    public void setField(String stopName, String stopId) {
        if (field == 1) {
            source = stopName;
            selectSource.setText(source);
            sourceId = stopId;
            boolFrom=true;
        }
        if (field == 2) {
            destination = stopName;
            selectDestination.setText(destination);
            destinatioId=stopId;
            boolTo=true;
        }
    }

}
