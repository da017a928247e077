/*
 * Feeds a RecyclerView from a string array chosen by an integer id and reports taps in one of two
 * ways. With id 0 the rows use the custom_list_item layout and a tap passes only the position to
 * CustomListClicked. With any other id the rows use custom_list_item2 and a tap passes the row's
 * name, the entry at the same index in listID, and the id to ItemClick. The first constructor
 * picks one of six built-in pairs of name and ID arrays by id, while the second takes the names
 * from the caller. The id field is read both by the adapter and by each ViewHolder, so the
 * inflated layout and the view lookup follow the same test.
 */
package com.dralatro.apurvadigi.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.apurvadigi.R;

public class CustomListAdapter extends RecyclerView.Adapter<CustomListAdapter.ViewHolder> {

    Context context;
    CustomListClicked customListClicked;
    ItemClick itemClick;
    /**
     * Selects the layout and the click path by comparing with 0; in the two-argument constructor
     * the values 1 to 6 also pick the data arrays.
     */
    int id;
    /**
     * Row texts; onBindViewHolder and getItemCount read it, so it has to be set before the adapter
     * is attached to a RecyclerView.
     */
    String[] list;
    /**
     * IDs paired with list by index: a tap at position p sends list[p] together with listID[p].
     */
    String[] listID;
    int[] listImg;

    /**
     * Names for id 1; each entry lines up with the entry at the same index in oprtID, and both
     * arrays hold the same number of entries, so a tap at position p sends oprt[p] with oprtID[p].
     */
    String[] oprt = {"Ajmer Vidyut Vitran Nigam Limited (AVVNL)",
            "Assam Power Distribution Company Ltd (RAPDR)",
            "Assam Power Distribution Company Ltd (NON-RAPDR)",
            "Bangalore Electricity Supply Co. Ltd (BESCOM)",
            "B.E.S.T. Undertaking",
            "Bharatpur Electricity Services Ltd",
            "Bikaner Electricity Supply Limited (BkESL)",
            "Brihan Mumbai Electric Supply and Transport Undertaking",
            "BSES (Rajdhani) Delhi(NCR)",
            "BSES (Yamuna) Delhi(NCR)",
            "Calcutta Electric Supply Corporation (CESC)",
            "Jodhpur Vidhyut Vitran Nigam Ltd.",
            "Jharkhand Bijli Vitran Nigam Limited (JBVNL)",
            "Jaipur Vidyut Vitran Nigam (JVVNL)",
            "Kota Electricity Distribution Limited (KEDL)",
            "M.P. Madhya Kshetra Vidyut Vitaran - RURAL",
            "M.P. Madhya Kshetra Vidyut Vitaran - URBAN",
            "M.P. Paschim Kshetra Vidyut Vitaran",
            "Madhya Gujarat Vij Company Limited (MGVCL)",
            "Maharashtra State Electricity Distbn Co Ltd",
            "MP Paschim Kshetra Vidyut Vitaran Co. Ltd (Indore)",
            "MSEB / MSEDC Ltd. Maharashtra",
            "Muzaffarpur Vidyut Vitran Limited",
            "NESCO, Odisha",
            "Noida Power",
            "North Bihar Power Distribution Company Ltd",
            "Paschim Gujarat Vij Company Limited (PGVCL)",
            "Punjab State Power Corporation Ltd (PSPCL)",
            "Reliance Energy",
            "SNDL Nagpur",
            "South Bihar Power Distribution Company Ltd",
            "SOUTHCO, Odisha",
            "Southern Power Distribution Company of AP Ltd",
            "Tata Power \u2013 Delhi",
            "Tata Power \u2013 Mumbai",
            "Tamil Nadu Electricity Board (TNEB)",
            "Torrent Power \u2013 Agra",
            "Torrent Power \u2013 Ahmedabad",
            "Torrent Power \u2013 Bhiwandi",
            "Torrent Power \u2013 Surat",
            "TSSPDCL",
            "TP Ajmer Distribution Ltd (TPADL)",
            "Tripura Electricity Corp Ltd",
            "Uttar Gujarat Vij Company Limited (UGVCL)",
            "Uttar Haryana Bijli Vitran Nigam (UHBVN)",
            "Uttar Pradesh Power Corp Ltd (UPPCL) - URBAN",
            "Uttar Pradesh Power Corp Ltd (UPPCL) - RURAL",
            "Uttarakhand Power Corporation Limited",
            "WESCO Utility",
            "West Bengal State Electricity Distribution Co. Ltd (WBSEDCL)",
            "Maharashtra State Electricity Distbn Co Ltd",
            "Telangana State Southern Power Distribution Company Ltd.",
            "Maharashtra Electricity",
            "Andhra Pradesh Southern Power",
            "Karnataka Hubli Electricity",
            "Karnataka Gulbarga Electricity",
            "Karnataka Chamundeshwari Electricity",
            "Jharkhand Electricity Govindpur",
            "Andhra Pradesh Southern Power",
            "Himachal Electricity",
            "Maharashtra 2461 KANDHAR",
            "Dakshin Gujarat Vij Company Ltd"
    };
    /**
     * Codes sent as the ID for id 1, kept in step with oprt by index; entries are passed on to
     * ItemClick exactly as written.
     */
    private String[] oprtID = {"BBPSAJVVNL",
            "BBPSASSAM",
            "BBPSASMPNR",
            "BBPSBESCOM",
            "BESTINSTA",
            "BBPSBRTELE",
            "BBPSBKESL",
            "BBPSBEST",
            "BBPSBRAJ",
            "BBPSBYPL",
            "BBPSCESC",
            "BBPSJDVVNL",
            "BBPSJBVNL",
            "BBPSJVVNL",
            "BBPSKOTAEL",
            "BBPSMPMKR",
            "BBPSMPMKU",
            "BBPSMPPK",
            "BBPSMGVCL",
            "BBPSMSEDC",
            "MPPKVINSTA",
            "MSEBMUM",
            "BBPSMUZVVL",
            "BBPSNESCO",
            "BBPSNPCL",
            "BBPSNBIHPD",
            "BBPSPGVCL",
            "BBPSPSPCL",
            "BBPSREL",
            "BBPSSNDLNG",
            "BBPSSBIHPD",
            "BBPSSOUTHC",
            "BBPSSPDCAP",
            "BBPSTATPD",
            "BBPSTATPM",
            "BBPSTNEB",
            "BBPSTORPAG",
            "BBPSTORPAH",
            "BBPSTORPBH",
            "BBPSTORPSU",
            "APCPDCL",
            "BBPSTPAJMR",
            "BBPSTRIPEL",
            "BBPSUGVCL",
            "BBPSUHBVN",
            "BBPSUPPOCL",
            "BBPSUPPCLR",
            "BBPSUPPCL",
            "BBPSWESCO",
            "BBPSWBSEDCL",
            "BBPSMSEDCL",
            "BBPSTSSPDCL",
            "BBPSBESTINSTA",
            "BBPSAPSPDCL",
            "BBPSHESCOM",
            "BBPSGESCOM",
            "BBPSCHESC",
            "BBPSJBVNLGOVINDPUR",
            "BBPSAPSPDCL",
            "BBPSHPSEBL",
            "BBPSMSEDCL2461KANDHAR",
            "BBPSDGVCL"};

    /**
     * Names for id 2, paired by index with gasOprtID. The last name ends in a newline, which is
     * part of the text its row shows.
     */
    String[] gasOprt = {"Indraprasth Gas",
            "Adani Gas \u2013 Gujarat",
            "Adani Gas \u2013 Haryana",
            "Charotar Gas Sahakari Mandali Limited",
            "Gujarat Gas Limited",
            "Haryana City Gas - Kapil Chopra Enterprise",
            "Mahanagar Gas Limited",
            "Maharashtra Natural Gas Limited (MNGL)",
            "Sabarmati Gas Limited (SGL)",
            "Siti Energy - Uttar Pradesh",
            "Tripura Natural Gas",
            "Unique Central Piped Gases Pvt Ltd (UCPGPL)\n"};
    private String[] gasOprtID = {"BBPSINPGAS",
            "BBPSADAGU",
            "BBPSADAHA",
            "BBPSCHAROG",
            "BBPSGUJGAS",
            "BBPSHARCG",
            "BBPSMGL",
            "BBPSMNGL",
            "BBPSSGL",
            "BBPSSITIUT",
            "BBPSTRIGAS",
            "BBPSUCPGPL"};

    /**
     * Names for id 3, paired by index with waterOprtID, which has the same length.
     */
    String[] waterOprt = {"Delhi Jal Board",
            "Hyderabad Metropolitan Water Supply and Sewerage Board",
            "Municipal Corporation of Gurugram",
            "Urban Improvement Trust (UIT) - Bhiwadi",
            "Uttarakhand Jal Sansthan"};
    private String[] waterOprtID = {"BBPSDJB",
            "BBPSHMWSSB",
            "BBPSMCGUR",
            "BBPSUITB",
            "BBPSUJSO"};

    /**
     * Names for id 4, paired by index with broadOprtID; both arrays have the same length, so every
     * row has an ID entry to send.
     */
    String[] broadOprt = {"ACT Fibernet",
            "Airtel",
            "Alliance Broadband",
            "Asianet Broadband",
            "BSNL",
            "Connect Broadband",
            "Den Boomband",
            "Dreamtel Broadband",
            "Foxtel Broadband",
            "Fusionnet",
            "Hathway Broadband",
            "ION",
            "MTNL Delhi",
            "MTNL Mumbai",
            "Nextra Broadband",
            "SPECTRA",
            "Siti Broadband",
            "Tikona Broadband",
            "UCN Broadband",
            "YFI Broadband"};
    private String[] broadOprtID = {"",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",};

    /**
     * Names for id 5, paired by index with insuranceID, which has one entry per name.
     */
    String[] insuranceOprt = {"Aditya Birla Sun Life Insurance",
            "Aegon Life Insurance",
            "Bharti AXA Life Insurance",
            "Canara HSBC OBC Life Insurance",
            "DHFL Pramerica Life Insurance",
            "Edelweiss Tokio Life Insurance",
            "Exide Life Insurance",
            "Future Generali India General Insurance",
            "Future Generali India Life Insurance",
            "HDFC Ergo General Insurance",
            "HDFC Life Insurance",
            "ICICI Prudential Life Insurance",
            "IDBI Federal Life Insurance",
            "Iffco Tokio General Insurance",
            "IndiaFirst Life Insurance",
            "LIC of India",
            "MAX Life Insurance",
            "Reliance General Insurance",
            "Reliance Nippon Life Insurance",
            "Religare Health Insurance",
            "Royal Sundaram General Insurance",
            "SBI General Insurance Limited",
            "SBI Life Insurance",
            "Shriram General Insurance",
            "Shriram Life Insurance",
            "Star Health and  Allied Insurance",
            "Star Union Dai- Ichi Life Insurance",
            "TATA AIA Life Insurance",
            "Universal Sompo General Insurance"};
    private String[] insuranceID = {"",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""};

    /**
     * Names for id 6, paired by index with metroID, which has the same length.
     */
    String[] metroOprt = {"Delhi Metro",
            "Hyderabad Metro",
            "Mumbai Metro"};
    private String[] metroID = {"",
            "",
            ""};

    /**
     * Only ids 1 to 6 assign list and listID here; for any other value both fields keep their
     * default.
     */
    public CustomListAdapter(Context context, int id) {
        this.context = context;
        this.id = id;

        // Each case points list and listID at one built-in pair, so the two fields always hold
        // arrays of equal length and a position valid for one is valid for the other.
        switch (id) {
            case 1:
                list = oprt;
                listID=oprtID;
                break;
            case 2:
                list = gasOprt;
                listID=gasOprtID;
                break;
            case 3:
                list = waterOprt;
                listID=waterOprtID;
                break;
            case 4:
                list = broadOprt;
                listID=broadOprtID;
                break;
            case 5:
                list = insuranceOprt;
                listID=insuranceID;
                break;
            case 6:
                list = metroOprt;
                listID=metroID;
                break;
        }
    }

    /**
     * Takes the row texts from the caller and sets no listID; the id 0 click path reads only the
     * position, not listID.
     */
    public CustomListAdapter(Context context, int id, String[] list) {
        this.context = context;
        this.id = id;
        this.list = list;
    }

    /**
     * Receives taps when id is not 0; onClick calls it directly, so it has to be set before rows
     * are tapped.
     */
    public void setOnItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Receives taps when id is 0; onClick calls it directly, so it has to be set before rows are
     * tapped.
     */
    public void setCustomListClicked(CustomListClicked customListClicked) {
        this.customListClicked = customListClicked;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The layout follows id: 0 uses custom_list_item, every other value custom_list_item2; the
        // ViewHolder constructor tests id the same way to find its views.
        View v = id == 0 ? LayoutInflater.from(context).inflate(R.layout.custom_list_item, viewGroup, false) :
                LayoutInflater.from(context).inflate(R.layout.custom_list_item2, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The row text is the array entry at the same index that a tap on this row later reports.
        viewHolder.textView.setText(list[i]);
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    /**
     * Inner rather than static, so it reads the adapter's id, list, listID and both listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView textView;
        public View lview;
        public ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both branches find textView1 and cardView1 and make the card the click target; only
            // the non-zero branch also looks up imageView1.
            if (id == 0) {
                textView = itemView.findViewById(R.id.textView1);
                lview = itemView.findViewById(R.id.cardView1);
                lview.setOnClickListener(this);
            } else {
                imageView = itemView.findViewById(R.id.imageView1);
                textView = itemView.findViewById(R.id.textView1);
                lview = itemView.findViewById(R.id.cardView1);
                lview.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // With id 0 only the current adapter position goes out; otherwise the name and ID at
            // that position plus the adapter's id, so a tap on the third gas row sends gasOprt[2],
            // gasOprtID[2] and 2.
            if (id == 0) {
                customListClicked.onCustListClicked(getAdapterPosition());
            } else {
                itemClick.onClick(list[getAdapterPosition()],listID[getAdapterPosition()], id);
            }
        }
    }

    /**
     * Callback for ids other than 0: text is the row name, ID the entry at the same index in
     * listID, and id the adapter's id.
     */
    public interface ItemClick {
        void onClick(String text,String ID, int id);
    }

    /**
     * Callback for id 0; it receives only the tapped row's position.
     */
    public interface CustomListClicked {
        void onCustListClicked(int position);
    }
}
