/*
 * Shows the saved cards in a RecyclerView through SortCardAdapter, or an empty-state layout when
 * the card list from dbQuery is empty. onCreateView inflates the layout and finds the add button
 * and the empty layout. onViewCreated finds the RecyclerView, so notifyDataSetChanged can only run
 * after it. notifyDataSetChanged reloads the list and builds a new adapter, which is handed this
 * fragment as well as the cards. The add button closes the host activity and opens
 * AddNewCardActivity in add mode.
 */
package com.telleza.boozbooz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telleza.boozbooz.R;
import com.telleza.boozbooz.activity.AddNewCardActivity;
import com.telleza.boozbooz.adapter.SortCardAdapter;
import com.telleza.boozbooz.models.Card;
import com.telleza.boozbooz.utils.dbQuery;

import java.util.List;

public class SortFragment extends Fragment {

    //region variable declaration
    private Button img_add_card;
    private LinearLayout layout_no_card;
    RecyclerView recyclerView;
    SortCardAdapter mAdapter;
    List<Card> cards;
    //endregion

    //region onCreateView and onViewCreated
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort_cart, container, false);
        img_add_card = (Button) view.findViewById(R.id.img_add_card);
        layout_no_card = (LinearLayout) view.findViewById(R.id.layout_no_card);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The list is read here and read again inside notifyDataSetChanged; this first read only
        // decides whether the list or the empty state is shown.
        cards = dbQuery.getCardList();
        if(cards.size() > 0){
            notifyDataSetChanged();
        }else{
            layout_no_card.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        img_add_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity is finished before the new one starts, so it is removed from
                // the back stack rather than kept behind AddNewCardActivity.
                getActivity().finish();
                Intent addNewCardIntent = new Intent(getActivity(),AddNewCardActivity.class);
                // Both extras are strings: id "0" together with mode "add".
                addNewCardIntent.putExtra("id","0");
                addNewCardIntent.putExtra("frm_mode","add");
                startActivity(addNewCardIntent);
            }
        });
    }
    //endregion

    //region fill cardAdapter
    public void notifyDataSetChanged() {
        // Reloading on each call lets the list pick up database changes made since the view was
        // created.
        cards = dbQuery.getCardList();
        if(cards.size() > 0){
            // Building the adapter inside runOnUiThread lets this method be called from a non-UI
            // thread. A new adapter and layout manager are made on every call instead of updating
            // the old ones.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter = new SortCardAdapter(getActivity(), SortFragment.this, cards);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                }
            });
        }else{
            // When the reloaded list is empty, the RecyclerView is hidden and the empty layout is
            // shown.
            layout_no_card.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
    //endregion

}
