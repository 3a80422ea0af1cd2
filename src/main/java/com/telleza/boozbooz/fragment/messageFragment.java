/*
 * Lists stored SMS messages for the bank picked in a spinner and clears that bank's part of the
 * app icon badge count. onViewCreated fills the spinner from dbQuery.getBankList. Each selection
 * sets the bank logo, records bank_id, reloads the messages through notifyDataSetChanged and fills
 * the edit link and empty alert from their string templates. notifyDataSetChanged switches between
 * the RecyclerView and the alert layout. When messages exist, it subtracts the bank's unread count
 * from the total kept in SharedPreferences and updates the badge with ShortcutBadger. The edit
 * link opens ManageBankActivity for the last selected bank.
 */
package com.telleza.boozbooz.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.telleza.boozbooz.R;
import com.telleza.boozbooz.activity.ManageBankActivity;
import com.telleza.boozbooz.adapter.smsAdapter;
import com.telleza.boozbooz.models.Bank;
import com.telleza.boozbooz.models.Sms;
import com.telleza.boozbooz.utils.AppFont;
import com.telleza.boozbooz.utils.dbQuery;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class messageFragment  extends Fragment {

    //region variable declaration
    private RecyclerView recyclerView;
    private smsAdapter mAdapter;
    private List<Bank> bankList;
    private TextView txt_alert,txt_edit_bank;
    private LinearLayout layout_alert;
    private Spinner spinner;
    private ImageView imageView_bank_logo;
    /**
     * Id of the bank last picked in the spinner. It stays 0 until the first selection fires and is
     * the value sent to ManageBankActivity.
     */
    private long bank_id;
    /**
     * Holds the total "sms_count" and one "bank_sms_count" key per bank id.
     */
    private SharedPreferences application_Badge_count;
    //endregion

    //region onCreateView and onViewCreated
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        imageView_bank_logo = (ImageView) view.findViewById(R.id.imageView_bank_logo);
        spinner = (Spinner) view.findViewById(R.id.spinner);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        layout_alert = (LinearLayout) view.findViewById(R.id.layout_empty_alert);
        txt_alert = (TextView) view.findViewById(R.id.txt_alert);
        txt_edit_bank =(TextView) view.findViewById(R.id.txt_edit_bank);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //region fill spinner
        application_Badge_count = getActivity().getSharedPreferences("application_Badge_count", Context.MODE_PRIVATE);
        bankList = dbQuery.getBankList();
        // Names are copied in bankList order, so a spinner position indexes directly into
        // bankList.
        String[] bank_name_list = new String[bankList.size()];
        for (int i = 0; i < bankList.size(); i++) {
            bank_name_list[i] = bankList.get(i).getName();
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, bank_name_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        //endregion

        //region set font
        imageView_bank_logo.setImageResource(0);
        txt_alert.setTypeface(new AppFont(getActivity()).getFontLight());
        //endregion

        //region select spinner item
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

                String drawableName = bankList.get(position).getImage();
                // The bank's image name is looked up as a drawable in this package. getIdentifier
                // returns 0 when no drawable has that name.
                int _drawables = getResources().getIdentifier(drawableName, "drawable", getActivity().getPackageName());
                imageView_bank_logo.setBackgroundResource(_drawables);

                Bank selectedItem = bankList.get(position);

                bank_id = bankList.get(position).getId();

                notifyDataSetChanged(bankList.get(position).getId());

                // Both texts are reset from their string resources before the replacements. The
                // "[bank]" and "[number]" placeholders are gone after the first selection, so
                // without the reset a later pick would keep the earlier bank's name.
                txt_edit_bank.setText(R.string.edit_bank);
                txt_alert.setText(R.string.no_sms_alert);

                txt_edit_bank.setText(txt_edit_bank.getText().toString().replace("[bank]","» " + bankList.get(position).getName()));

                // When the bank has no stored SMS number, a fixed text takes the place of
                // "[number]".
                if(!selectedItem.getSmsNumbers().equals("")){
                   txt_alert.setText(txt_alert.getText().toString().replace("[bank]",selectedItem.getName()).replace("[number]",selectedItem.getSmsNumbers()));
                }else{
                    txt_alert.setText(txt_alert.getText().toString().replace("[bank]",selectedItem.getName()).replace("[number]","[ شماره پیامک ثبت نشده است ]"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {}
        });
        //endregion

        txt_edit_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent manageBankIntent = new Intent(getActivity(),ManageBankActivity.class);
                manageBankIntent.putExtra("bank_id",bank_id);
                startActivity(manageBankIntent);
            }
        });
    }
    //endregion

    //region fill smsAdapter
    public void notifyDataSetChanged(long bank_id) {
        List<Sms> messageList = dbQuery.getMessageList(bank_id);
        if(messageList.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            layout_alert.setVisibility(View.GONE);
            mAdapter = new smsAdapter(getActivity(),messageFragment.this, messageList,bank_id);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);

            // The key joins "bank_sms_count" and the id, so bank 3 reads "bank_sms_count3". Counts
            // are only cleared when the bank has messages to show. With an empty list they are
            // left unchanged.
            int bankSMSCount = application_Badge_count.getInt("bank_sms_count"+ String.valueOf(bank_id), 0);
            if(bankSMSCount > 0){
                SharedPreferences.Editor application_Badge_count_editor = application_Badge_count.edit();

                application_Badge_count_editor.putInt("bank_sms_count"+ String.valueOf(bank_id), 0);

                int smsCount = application_Badge_count.getInt("sms_count", 0);
                // Example: a total of 7 and a bank count of 3 store 4 and set the badge to 4. A
                // total of 0 or less is stored as 0 and the badge is removed.
                if(smsCount > 0) {
                    smsCount = smsCount - bankSMSCount;
                    application_Badge_count_editor.putInt("sms_count", smsCount);
                    ShortcutBadger.applyCount(getActivity(),smsCount);
                }else{
                    application_Badge_count_editor.putInt("sms_count", 0);
                    ShortcutBadger.removeCount(getActivity());
                }
                // commit writes synchronously, so the bank reset and the new total are saved
                // together.
                application_Badge_count_editor.commit();
            }

        }else{
            // No messages for this bank: the list is hidden and the alert with the filled-in bank
            // and number text is shown.
            recyclerView.setVisibility(View.GONE);
            layout_alert.setVisibility(View.VISIBLE);
        }

    }
    //endregion

}
