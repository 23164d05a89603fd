/*
 * Shows a list of game numbers in which a tap selects or deselects a number, and the first
 * selected number is highlighted. Rows carry their position as a tag and share one click listener
 * from the caller, which can read the tag and pass it to setselected. The selection list is a
 * static field, so all instances share it, and the constructor and setData replace it. Searching
 * goes through MyFilter, which scans a copy of the numbers taken at the first getFilter call and
 * writes its matches back into numberList on the UI thread.
 */
package zalmelin.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import zalmelin.com.R;
import zalmelin.com.modal.GameNumberModel;

public class WalletListAdapter extends RecyclerView.Adapter<WalletListAdapter.Holder> implements Filterable {
    Context context;
    public List<GameNumberModel> numberList = new ArrayList<>();
    public static List<GameNumberModel> list = new ArrayList<>();
    /**
     * Because this field is static, the this.selectedlist assignments in the constructor and
     * setData replace the one list that every instance reads.
     */
    public static List<GameNumberModel> selectedlist = new ArrayList<>();
    GameNumberModel model;

    View.OnClickListener onClickListener;
    public MyFilter mFilter;
    private List<GameNumberModel> mFilteredList;

    private List<GameNumberModel> listFull = new ArrayList<>();


    /**
     * numberList is the caller's list itself, but mFilteredList is a copy. The first getFilter call
     * refills that copy from numberList, and the filter always searches it, so numbers added after that
     * cannot be found.
     */
    public WalletListAdapter(Context context, List<GameNumberModel> list, List<GameNumberModel> selectedlist, View.OnClickListener onClickListener) {
        this.context = context;
        this.numberList = list;
        this.selectedlist = selectedlist;
        this.onClickListener = onClickListener;

        mFilteredList = new ArrayList<>(list);


    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.wallet_list_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        model = numberList.get(position);
        holder.txt_number.setText(model.getNumber());
        holder.check_select.setOnClickListener(onClickListener);
        holder.layout_Selection.setOnClickListener(onClickListener);
        // The position tag is set on both clickable views so that the shared listener can tell
        // which row was tapped.
        holder.layout_Selection.setTag(position);
        holder.check_select.setTag(position);

        try {
            if (selectedlist.size() <= 0) {
                holder.layout_Selection.setBackground(ContextCompat.getDrawable(context, R.drawable.background_non_selected_new));
                holder.txt_number.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else {
                // Only the first entry of selectedlist is highlighted, and numbers are compared as
                // integers, so "07" and "7" both parse to 7 and match. A number that does not
                // parse throws, the catch below swallows it, and the row keeps its earlier look.
                if (Integer.parseInt(selectedlist.get(0).getNumber()) == Integer.parseInt(numberList.get(position).getNumber())) {
                    holder.layout_Selection.setBackground(ContextCompat.getDrawable(context, R.drawable.background_selection));
                    holder.txt_number.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    holder.layout_Selection.setBackground(ContextCompat.getDrawable(context, R.drawable.background_non_selected_new));
                    holder.txt_number.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // Counts numberList, which after a search holds only the matching numbers.
        return numberList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView txt_number;
        CheckBox check_select;
        RelativeLayout layout_Selection;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txt_number = itemView.findViewById(R.id.txt_number);
            check_select = itemView.findViewById(R.id.check_select);
            layout_Selection = itemView.findViewById(R.id.layout_Selection);
        }
    }

    /**
     * Swaps in the caller's list, which publishResults will later clear and refill in place.
     */
    public void setData(List<GameNumberModel> numberList) {
        this.numberList = numberList;
        notifyDataSetChanged();
    }

    /**
     * Also replaces the static selection, so every adapter instance now reads the new selected
     * list.
     */
    public void setData(List<GameNumberModel> list, List<GameNumberModel> selectedlist) {
        this.numberList = list;
        this.selectedlist = selectedlist;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {

        if(mFilter == null){
            mFilteredList.clear();
            mFilteredList.addAll(numberList);
            // Built once and reused, so it keeps searching the copy taken here.
            mFilter = new MyFilter(this,mFilteredList);
        }
        return mFilter;
    }


    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread, so only
     * publishResults touches the adapter.
     */
    private static class MyFilter extends Filter{

        private final WalletListAdapter myAdapter;
        private final List<GameNumberModel> originalList;
        private final List<GameNumberModel> filteredList;

        private MyFilter(WalletListAdapter myAdapter, List<GameNumberModel> originalList) {

            this.myAdapter = myAdapter;
            this.originalList = originalList;
            this.filteredList = new ArrayList<>();

        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {

            // filteredList is reused on every run, so results.values gets a copy of it that a later
            // run cannot change while it is being published.
            filteredList.clear();

            final FilterResults results = new FilterResults();

            // The length is checked before trimming. A query of only spaces trims to an empty
            // pattern, and contains("") is true for every number, so all rows match. The query " 2
            // " becomes "2" and matches "12" and "20".
            if (charSequence.length() == 0){
                filteredList.addAll(originalList);
            }else {

                final String filterPattern = charSequence.toString().toLowerCase().trim();

                for (final GameNumberModel m : originalList){
                    if (m.getNumber().toLowerCase().contains(filterPattern)){
                        filteredList.add(m);
                    }
                }
            }

            results.values = new ArrayList<>(filteredList);
            // publishResults below reads only values, not count.
            results.count = filteredList.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // Overwrites numberList in place, so the list passed to the constructor changes as well.
            myAdapter.numberList.clear();
            // values always holds the ArrayList built in performFiltering, so this cast holds.
            myAdapter.numberList.addAll((ArrayList<GameNumberModel>) filterResults.values);

            myAdapter.notifyDataSetChanged();

        }
    }



    /**
     * Returns the shared static list itself, so any change the caller makes shows in every
     * adapter.
     */
    public List<GameNumberModel> getallSelectedItem() {
        return WalletListAdapter.selectedlist;
    }

    /**
     * Toggles the item at pos, using GameNumberModel.equals for contains and remove. Every row is
     * rebound, since the first selection, which is highlighted, may change.
     */
    public void setselected(int pos) {
        // pos indexes the current numberList, which after a search holds only the matches.
        if (selectedlist.contains(numberList.get(pos)))
            selectedlist.remove(numberList.get(pos));
        else
            selectedlist.add(numberList.get(pos));

        notifyDataSetChanged();

    }

    /**
     * Does the same toggle as setselected(int) but for a model the caller already holds. contains
     * and remove use equals, so an equal model in the list is removed even when it is a different
     * object.
     */
    public void setselected(GameNumberModel number) {
        if (selectedlist.contains(number)) {
            selectedlist.remove(number);
        } else {
            selectedlist.add(number);
        }
        notifyDataSetChanged();

    }

}
