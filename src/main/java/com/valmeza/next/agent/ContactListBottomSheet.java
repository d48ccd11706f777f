/*
 * Bottom sheet that lists one kind of contact detail for a skill: phone numbers, a single email
 * address, or postal addresses with coordinates. One of the three static factories packs the data
 * into the fragment arguments as plain strings and doubles; onViewCreated reads the type back,
 * sets the title and adds one row per entry through addRow. Each row has a copy button and, when
 * an action label is given, an action button. All clicks go to the Listener set with setListener,
 * and when no listener is set they do nothing.
 */
package com.valmeza.next.agent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valmeza.next.R;
import com.valmeza.next.model.SkillContact;
import com.valmeza.next.model.SkillLocation;

import java.util.ArrayList;
import java.util.List;

public class ContactListBottomSheet extends BottomSheetDialogFragment {
    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_EMAIL = "email";
    public static final String TYPE_ADDRESS = "address";

    private static final String ARG_TYPE = "type";
    private static final String ARG_PHONES = "phones";
    private static final String ARG_LABELS = "labels";
    private static final String ARG_EMAIL = "email";
    private static final String ARG_ADDRESSES = "addresses";
    private static final String ARG_ADDRESS_IDS = "address_ids";
    private static final String ARG_CITIES = "cities";
    private static final String ARG_LATS = "lats";
    private static final String ARG_LNGS = "lngs";

    /**
     * Host callbacks for the sheet; the sheet only reports clicks and does not dial, send email,
     * navigate or copy by itself.
     */
    public interface Listener {
        void onSaveContacts();

        void onCallPhone(String phone);

        void onSendEmail(String email);

        void onNavigateAddress(SkillLocation location);

        void onCopyText(String text);
    }

    /**
     * Numbers and labels go into two parallel lists with matching indexes, so row i shows
     * phones[i] with labels[i]; a null contact list gives two empty lists and a sheet with no
     * rows.
     */
    public static ContactListBottomSheet phone(List<SkillContact> contacts) {
        ContactListBottomSheet sheet = new ContactListBottomSheet();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, TYPE_PHONE);
        ArrayList<String> phones = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        if (contacts != null) {
            for (SkillContact contact : contacts) {
                phones.add(contact.getNumber());
                labels.add(contact.getLabel());
            }
        }
        args.putStringArrayList(ARG_PHONES, phones);
        args.putStringArrayList(ARG_LABELS, labels);
        sheet.setArguments(args);
        return sheet;
    }

    public static ContactListBottomSheet email(String email) {
        ContactListBottomSheet sheet = new ContactListBottomSheet();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, TYPE_EMAIL);
        args.putString(ARG_EMAIL, email);
        sheet.setArguments(args);
        return sheet;
    }

    /**
     * Coordinates go into double arrays, which cannot hold null, so a missing latitude or
     * longitude is stored as NaN; onViewCreated treats NaN as "not set". For example, a location
     * with latitude null and longitude 2.35 is stored as NaN and 2.35, and the rebuilt location
     * gets only the longitude.
     */
    public static ContactListBottomSheet address(List<SkillLocation> locations) {
        ContactListBottomSheet sheet = new ContactListBottomSheet();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, TYPE_ADDRESS);
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> addresses = new ArrayList<>();
        ArrayList<String> cities = new ArrayList<>();
        double[] lats = new double[locations == null ? 0 : locations.size()];
        double[] lngs = new double[locations == null ? 0 : locations.size()];
        if (locations != null) {
            for (int index = 0; index < locations.size(); index++) {
                SkillLocation location = locations.get(index);
                ids.add(location.getId());
                addresses.add(location.getAddress());
                cities.add(location.getCityName());
                lats[index] = location.getLatitude() == null ? Double.NaN : location.getLatitude();
                lngs[index] = location.getLongitude() == null ? Double.NaN : location.getLongitude();
            }
        }
        args.putStringArrayList(ARG_ADDRESS_IDS, ids);
        args.putStringArrayList(ARG_ADDRESSES, addresses);
        args.putStringArrayList(ARG_CITIES, cities);
        args.putDoubleArray(ARG_LATS, lats);
        args.putDoubleArray(ARG_LNGS, lngs);
        sheet.setArguments(args);
        return sheet;
    }

    /**
     * The listener is not stored in the arguments, so a sheet that the system recreates has no
     * listener until setListener is called again, and its clicks are ignored until then.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_bottom_sheet_contact_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet built without a factory has no arguments; an empty Bundle avoids null checks,
        // and the type then defaults to phone, which gives an empty phone list.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String type = args.getString(ARG_TYPE, TYPE_PHONE);
        TextView titleView = view.findViewById(R.id.tv_contact_sheet_title);
        TextView actionView = view.findViewById(R.id.btn_contact_sheet_action);
        ImageButton closeButton = view.findViewById(R.id.btn_contact_close);
        LinearLayout listLayout = view.findViewById(R.id.layout_contact_sheet_list);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Only the phone branch sets up the header action button, wiring it to onSaveContacts; the
        // email and address branches leave its visibility untouched.
        if (TYPE_PHONE.equals(type)) {
            titleView.setText(R.string.contact_phone_title);
            actionView.setVisibility(View.VISIBLE);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSaveContacts();
                    }
                }
            });

            ArrayList<String> phones = args.getStringArrayList(ARG_PHONES);
            ArrayList<String> labels = args.getStringArrayList(ARG_LABELS);
            if (phones != null) {
                for (int i = 0; i < phones.size(); i++) {
                    final String phone = phones.get(i);
                    // A labels list shorter than the phones list gives "" for the extra rows, and
                    // addRow then hides their sub line.
                    String label = labels != null && i < labels.size() ? labels.get(i) : "";
                    // The phone value is captured in a final local so each row's call button
                    // reports its own number, not the last one in the loop.
                    addRow(listLayout, phone, label, getString(R.string.call), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onCallPhone(phone);
                            }
                        }
                    });
                }
            }
            return;
        }

        if (TYPE_EMAIL.equals(type)) {
            titleView.setText(R.string.contact_email_title);
            // A missing email gives one row with empty text rather than no row.
            final String email = args.getString(ARG_EMAIL, "");
            addRow(listLayout, email, "", getString(R.string.send_email), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSendEmail(email);
                    }
                }
            });
            return;
        }

        // Any type other than phone or email reaches this branch, so an unknown type is shown as
        // an address list.
        titleView.setText(R.string.contact_address_title);
        ArrayList<String> addresses = args.getStringArrayList(ARG_ADDRESSES);
        ArrayList<String> ids = args.getStringArrayList(ARG_ADDRESS_IDS);
        ArrayList<String> cities = args.getStringArrayList(ARG_CITIES);
        double[] lats = args.getDoubleArray(ARG_LATS);
        double[] lngs = args.getDoubleArray(ARG_LNGS);
        if (addresses != null) {
            for (int index = 0; index < addresses.size(); index++) {
                // Each row gets its own SkillLocation, rebuilt from the parallel arrays, so the
                // navigate callback receives the id, address, city and any stored coordinates for
                // that row. The address list sets the row count, and each other array is read only
                // where it has an entry at that index.
                final SkillLocation location = new SkillLocation();
                if (ids != null && index < ids.size()) {
                    location.setId(ids.get(index));
                }
                location.setAddress(addresses.get(index));
                location.setCityName(cities != null && index < cities.size() ? cities.get(index) : "");
                if (lats != null && index < lats.length && !Double.isNaN(lats[index])) {
                    location.setLatitude(lats[index]);
                }
                if (lngs != null && index < lngs.length && !Double.isNaN(lngs[index])) {
                    location.setLongitude(lngs[index]);
                }
                addRow(listLayout, location.getAddress(), location.getCityName(), getString(R.string.navigate), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onNavigateAddress(location);
                        }
                    }
                });
            }
        }
    }

    /**
     * Inflates one row, adds it to the end of the layout and wires its buttons; requireContext
     * assumes the fragment is attached, which holds while onViewCreated is running.
     */
    private void addRow(LinearLayout layout,
                        final String value,
                        String subText,
                        String actionText,
                        final View.OnClickListener actionClick) {
        View row = LayoutInflater.from(requireContext()).inflate(R.layout.item_contact_sheet_row, layout, false);
        TextView valueView = row.findViewById(R.id.tv_contact_value);
        TextView subView = row.findViewById(R.id.tv_contact_sub);
        TextView copyButton = row.findViewById(R.id.btn_contact_copy);
        TextView actionView = row.findViewById(R.id.btn_contact_secondary);
        valueView.setText(value);
        // An empty or null sub text removes the sub line with GONE, so the row takes no space for
        // it.
        if (TextUtils.isEmpty(subText)) {
            subView.setVisibility(View.GONE);
        } else {
            subView.setVisibility(View.VISIBLE);
            subView.setText(subText);
        }
        // The copy button is always wired, and it copies the main value shown in the row, not the
        // sub text.
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCopyText(value);
                }
            }
        });
        // An empty action label hides the action button, and then actionClick is never attached.
        if (TextUtils.isEmpty(actionText)) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(actionText);
            actionView.setOnClickListener(actionClick);
        }
        layout.addView(row);
    }
}
