/*
 * Shows one group of CaseLemma entries as a vertical list and passes the content of a tapped entry
 * to an optional page listener. newInstance packs the entries, a show type and a position into the
 * fragment arguments. onCreate unpacks them, and onCreateView builds a ChildEntryAdapter over the
 * unpacked list and routes its taps. The listener lives only in a field, so a fragment rebuilt by
 * the system has none until setOnPageItemClickListener is called again.
 */
package com.quasaria.clinic.avtivity.history.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.adapter.ChildEntryAdapter;
import com.quasaria.clinic.avtivity.history.bean.CaseLemma;
import com.quasaria.clinic.interfaces.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the entry dialog: the entries (词目) of one lemma group. Tapping an entry hands its
 * content to the OnPageItemClickListener.
 */
public class ChildEnteryFragment extends Fragment {

    private static final String ARG_ITEMS = "items";
    private static final String ARG_TYPE = "type";
    private static final String ARG_POSITION = "position";

    /**
     * Starts as an empty list, so the adapter still gets a list when no arguments were set.
     */
    private List<CaseLemma> items = new ArrayList<>();
    private String showType;
    private int position;
    private OnPageItemClickListener onPageItemClickListener;

    public interface OnPageItemClickListener {
        void OnPageItemClick(String content);
    }

    public static ChildEnteryFragment newInstance(List<CaseLemma> items, String showType, int position) {
        ChildEnteryFragment fragment = new ChildEnteryFragment();
        Bundle args = new Bundle();
        // Copying into an ArrayList gives putSerializable a Serializable list whatever List type
        // the caller passed, and later changes to the caller's list do not reach the arguments;
        // null becomes an empty list.
        args.putSerializable(ARG_ITEMS, items == null ? new ArrayList<CaseLemma>() : new ArrayList<>(items));
        args.putString(ARG_TYPE, showType);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPageItemClickListener(OnPageItemClickListener onPageItemClickListener) {
        this.onPageItemClickListener = onPageItemClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Serializable list = getArguments().getSerializable(ARG_ITEMS);
            if (list != null) {
                // Unchecked cast of the ArrayList that newInstance stored under ARG_ITEMS.
                items = (List<CaseLemma>) list;
            }
            showType = getArguments().getString(ARG_TYPE);
            position = getArguments().getInt(ARG_POSITION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child_entery, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_child_entery);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ChildEntryAdapter adapter = new ChildEntryAdapter(items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are dropped while no listener is set.
                if (onPageItemClickListener != null) {
                    // This position is the adapter row, shadowing the fragment's position field;
                    // it indexes the same items list the adapter was built on.
                    onPageItemClickListener.OnPageItemClick(items.get(position).getContent());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }
}
