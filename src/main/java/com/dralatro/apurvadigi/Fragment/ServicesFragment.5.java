package com.dralatro.apurvadigi.Fragment;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.apurvadigi.Adapter.ShortCut_menu_adapter;
import com.dralatro.apurvadigi.Helper.GlobalVariable;
import com.dralatro.apurvadigi.Model.Deshboard_ShortCut_Data_Model;
import com.dralatro.apurvadigi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard fragment that loads shape settings, the shortcut menu and an offer popup for
 * GlobalVariable.client_id.
 */
public class ServicesFragment extends Fragment implements View.OnClickListener,
        RechargeFragment.DetailsSelected,
        Custom_List_Fragment.ReturnAdptData, ElectricityFragment.ProviderFieldSelected, Custom_List_Fragment.AdapterData, DTHFragment.OpratorTextSelected, DatacardFragment.TextFieldsSelected, GasFragment.DetailsFieldSelected, LandlineFragment.TextSelected, BroadbandFragment.TextSelectorClicked, WaterFragment.TextFieldClicked, BusFragment.OnPlaceFinderClick, InsuranceFragment.ProviderFieldSelected, MetroFragment.ProviderFieldSelected, TrainFragment.OnPlaceFinderClick, AdapterView.OnItemClickListener {

    RecyclerView recyclerView_shortcut_menu, recyclerView_shortcut_menu_1, recyclerView_shortcut_menu_2, recyclerView_shortcut_menu_3;
    ArrayList<Deshboard_ShortCut_Data_Model> deshboard_shortCut_data_models;
    ShortCut_menu_adapter shortCut_menu_adapter;
    String shortcut_menu_name[];
    Dialog dialog_offer;




    /**
     * Fetches shape settings and stores them as strings in GlobalVariable. Shape_main_status
     * becomes "True" only when the response status is "True", and "False" when it is anything
     * else.
     */
    public void Deshboard_Shahpe_Data() {
        System.out.println("sadja444-" + "https://app.backend.example/designapi.aspx?ClientIDs=" + GlobalVariable.client_id + "&type=DeshboardShape");
        final JsonArrayRequest shortcutmenu = new JsonArrayRequest(Request.Method.GET,
                "https://app.backend.example/designapi.aspx?ClientIDs=" + GlobalVariable.client_id + "&type=DeshboardShape", null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {

                    JSONObject jsonObjectt = response.getJSONObject(0);

                    // Only the first array element is read. An empty array makes getJSONObject(0)
                    // throw JSONException, which is caught below, so no GlobalVariable value
                    // changes.
                    if (jsonObjectt.getString("status").equalsIgnoreCase("True")) {
                        GlobalVariable.Shape_main_status = "True";
                        // Shape, color and width values are copied as the server sends them, with
                        // no parsing or range check here.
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
                        GlobalVariable.Shape_main_status = "False";
                        // The server message is joined directly to the label, with no separator.
                        Toast.makeText(getActivity(), jsonObjectt.getString("message") + "Deshboard Shape", Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getActivity(), "2131689555Deshboard Shape", Toast.LENGTH_SHORT).show();
            }
        });
        // Each call creates its own request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(shortcutmenu);
    }


    /**
     * Builds the shortcut menu from active entries and attaches it to the list that matches
     * GlobalVariable.template_type.
     */
    public void Deshboard_Shortcut_Data() {

        final JsonObjectRequest shortcutmenu = new JsonObjectRequest(Request.Method.GET,
                "https://app.backend.example/designapi.aspx?ClientIDs=" + GlobalVariable.client_id + "&type=Shortcutmenu",
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {


                    // JSON keys are case-sensitive: this response uses "Status", while the shape
                    // and offer responses use "status".
                    if (response.getString("Status").equalsIgnoreCase("True")) {
                        JSONArray jsonArray = response.getJSONArray("Shortcutmenu");

                        // The array has one slot per server entry, active or not. Inactive entries
                        // leave null at their index, so indices here follow the server list, not
                        // the adapter's list.
                        shortcut_menu_name = new String[jsonArray.length()];



                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectt = jsonArray.getJSONObject(i);

                            // "true", "True" and "TRUE" all count as active. Any other value,
                            // including an empty one, skips the entry.
                            if (jsonObjectt.getString("Isactive").equalsIgnoreCase("true")) {
                                // Items are appended to the existing list without clearing it, so
                                // the list must be created before this response arrives, and each
                                // call adds to what is already there.
                                deshboard_shortCut_data_models.add(new Deshboard_ShortCut_Data_Model(jsonObjectt.getString("Name"), jsonObjectt.getString("Icon")));
                                shortcut_menu_name[i] = jsonObjectt.getString("Name");
                            }


                        }
                        // The adapter is built even when template_type is not 1 to 4. In that case
                        // no list receives it.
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
                        Toast.makeText(getActivity(), "2131689555Shortcut Menu", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {

                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getActivity(), "2131689555Shortcut Menu", Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(shortcutmenu);
    }


    //================================= offer dialog =====================================


    public void Offer_dialog() {


        final JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET,
                "https://app.backend.example/designapi.aspx?ClientIDs=" + GlobalVariable.client_id + "&type=offer", null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {
                    JSONObject jsonObjectt = response.getJSONObject(0);

                    String status = jsonObjectt.getString("status");


                    // The isactive flag is checked before status. An inactive offer shows nothing
                    // and raises no toast, whatever status says.
                    if (jsonObjectt.getString("isactive").equalsIgnoreCase("true")) {


                        if (status.equalsIgnoreCase("True")) {

                            // dialog_offer must be constructed before this response arrives. The
                            // layout is set on every response, which replaces any earlier content.
                            dialog_offer.setContentView(R.layout.offer_popup);
                            // With cancel turned off, back and outside taps do not close the
                            // popup. Only img_close dismisses it.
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


                            // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
                            // IllegalArgumentException on other text. The JSONException catch
                            // below does not cover that.
                            scroll_offer.setBackgroundColor(Color.parseColor(jsonObjectt.getString("main_bg_color")));
                            txt_title_offer.setTextColor(Color.parseColor(jsonObjectt.getString("title_text_color")));
                            txt__offer_content.setTextColor(Color.parseColor(jsonObjectt.getString("contant_text_color")));



                            txt_title_offer.setText(jsonObjectt.getString("title_text"));
                            txt__offer_content.setText(jsonObjectt.getString("contant"));

                            txt_valid_up.setText("Valid Upto - " + jsonObjectt.getString("valid_upto_date"));

                            // An empty image URL skips the load, so the layout's own image stays
                            // in place.
                            if (!jsonObjectt.getString("image").equalsIgnoreCase("")) {
                                Picasso.with(getActivity()).load(jsonObjectt.getString("image")).into(img_offer);
                            }

                            try {
                                dialog_offer.show();
                            } catch (WindowManager.BadTokenException e) {
                                // the activity window is gone, so the offer is not shown
                            }

                        } else {
                            Toast.makeText(getActivity(), "2131689555Offer dialog", Toast.LENGTH_SHORT).show();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getActivity(), "2131689555Offer dialog", Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(request);
    }


    public interface SearchTriggered {
        void searchFragTriggered(SearchFragment frag);
    }


    public interface UpdateActivity {
        void onUpdate(String t);
    }


}
