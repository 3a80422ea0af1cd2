/*
 * Turns a list of stored cards into card_item rows for a RecyclerView. The list is held by
 * reference, so changes to it show only after the caller notifies the adapter. Background,
 * typeface, colour and every text are set on each bind, so a row shows nothing left over from an
 * earlier bind.
 */
package com.telleza.boozbooz.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telleza.boozbooz.R;
import com.telleza.boozbooz.fragment.SortFragment;
import com.telleza.boozbooz.models.Card;

import java.util.List;

/**
 * Binds cards to card_item rows. Each row shows the card number in four groups, the holder name,
 * the expiry and the CVV2 over the bank's card image.
 */
public class SortCardAdapter extends RecyclerView.Adapter<SortCardAdapter.MyViewHolder_khalafi> {

    private List<Card> cardsList;
    /**
     * Needed at bind time to look up the bank's card drawable by name.
     */
    private Context context;
    /**
     * Package-private, and shared by every row this adapter binds.
     */
    Typeface font;

    /**
     * Needs a Context that can open assets and resources. The list passed here is the one every
     * bind and count reads.
     */
    public SortCardAdapter(Context context, SortFragment fragment, List<Card> cardsList) {
        // Item ids are the positions themselves (see getItemId), so an id follows a slot in the
        // list, not a card.
        this.setHasStableIds(true);
        this.context = context;
        this.cardsList = cardsList;
        // Loaded once per adapter, so rows don't read the font asset on each bind.
        font = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/IRANSansMobile_Medium.ttf");
    }

    /**
     * Holds the four text views and the card background, so a bind does no view lookups.
     */
    public class MyViewHolder_khalafi extends RecyclerView.ViewHolder {
        /**
         * txt1 shows the number, txt2 the holder name, txt3 the expiry and txt4 the CVV2, as set
         * in onBindViewHolder.
         */
        public TextView txt1, txt2, txt3, txt4;
        public RelativeLayout layout_card_item;


        public MyViewHolder_khalafi(View view) {
            super(view);
            txt1 = (TextView) view.findViewById(R.id.textView1);
            txt2 = (TextView) view.findViewById(R.id.textView2);
            txt3 = (TextView) view.findViewById(R.id.textView3);
            txt4 = (TextView) view.findViewById(R.id.textView4);
            layout_card_item = (RelativeLayout)view.findViewById(R.id.layout_card_item);
        }
    }

    @Override
    public MyViewHolder_khalafi onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_item, parent, false);
        return new MyViewHolder_khalafi(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder_khalafi holder, int position) {
        // Each card carries its own Bank, filled by dbQuery.getCardList, so binding runs no
        // database query.
        String drawableName = cardsList.get(position).getBank().getCardImage();
        // getIdentifier returns 0 when no drawable has that name, and a background resource of 0
        // leaves the row with no background.
        int _drawables = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        holder.layout_card_item.setBackgroundResource(_drawables);


        // Needs a card number of at least 16 characters, or substring throws
        // StringIndexOutOfBoundsException. Anything past 16 is not shown. Example:
        // "1234567812345678" shows as "1234  5678  1234  5678".
        String first_part = cardsList.get(position).getCartNumber().substring(0,4);
        String second_part = cardsList.get(position).getCartNumber().substring(4,8);
        String third_part = cardsList.get(position).getCartNumber().substring(8,12);
        String fourth_part = cardsList.get(position).getCartNumber().substring(12,16);

        // The groups are separated by two spaces each.
        holder.txt1.setText(first_part + "  " + second_part + "  " + third_part + "  " + fourth_part);
        holder.txt2.setText(cardsList.get(position).getPersonName());
        holder.txt3.setText("انقضاء : " + cardsList.get(position).getDate());
        // The label is set first and cleared when the date is empty. A null date would throw here,
        // and the same holds for CVV2 below.
        if(cardsList.get(position).getDate().equals("")){
            holder.txt3.setText("");
        }
        holder.txt4.setText("CVV2 : " + cardsList.get(position).getCvv2());
        if(cardsList.get(position).getCvv2().equals("")){
            holder.txt4.setText("");
        }
        holder.txt1.setTypeface(null, Typeface.BOLD);
        holder.txt2.setTypeface(null, Typeface.BOLD);
        holder.txt3.setTypeface(null, Typeface.BOLD);
        holder.txt4.setTypeface(null, Typeface.BOLD);
        // Asking for BOLD with a single-weight font lets the system draw a synthetic bold when the
        // font has no bold style.
        holder.txt1.setTypeface(font, Typeface.BOLD);
        holder.txt2.setTypeface(font, Typeface.BOLD);
        holder.txt3.setTypeface(font, Typeface.BOLD);
        holder.txt4.setTypeface(font, Typeface.BOLD);
        // All four fields take the card's stored colour, which is white for cards added through
        // AddNewCardActivity.
        holder.txt1.setTextColor(cardsList.get(position).getTextColor());
        holder.txt2.setTextColor(cardsList.get(position).getTextColor());
        holder.txt3.setTextColor(cardsList.get(position).getTextColor());
        holder.txt4.setTextColor(cardsList.get(position).getTextColor());
    }

    @Override
    public int getItemCount() {
        // Read from the list each time, so the count follows the caller's list.
        return cardsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }
}
