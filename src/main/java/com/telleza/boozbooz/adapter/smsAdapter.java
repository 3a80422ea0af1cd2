/*
 * Shows a bank's SMS in the platform's two-line list rows: the text on the first line and the time
 * it came on the second. Only the list is kept from the constructor. Rows read it directly, so its
 * order, newest first from dbQuery, is the display order.
 */
package com.telleza.boozbooz.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telleza.boozbooz.fragment.messageFragment;
import com.telleza.boozbooz.models.Sms;

import java.util.List;

//Rows of a bank's SMS: the text and the time it came
public class smsAdapter extends RecyclerView.Adapter<smsAdapter.ViewHolder> {
    private List<Sms> messageList;

    public smsAdapter(Activity activity, messageFragment fragment, List<Sms> messageList, long bankId) {
        this.messageList = messageList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_text, txt_time;

        public ViewHolder(View view) {
            super(view);
            txt_text = (TextView) view.findViewById(android.R.id.text1);
            txt_time = (TextView) view.findViewById(android.R.id.text2);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_2 supplies text1 and text2, the ids the holder looks up.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txt_text.setText(messageList.get(position).getText());
        // The time is epoch milliseconds, shown in the device's time zone. Example: 0 shows as
        // 1970/01/01 00:00 in UTC.
        holder.txt_time.setText(DateFormat.format("yyyy/MM/dd HH:mm", messageList.get(position).getTime()));
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }
}
