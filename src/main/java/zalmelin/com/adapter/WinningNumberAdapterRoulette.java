/*
 * Lists roulette winning numbers, one row per entry, showing its date, time and number as text.
 * The list passed to the constructor is used as is, and getItemCount follows its size.
 */
package zalmelin.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalmelin.com.R;
import zalmelin.com.modal.WinningNumberModelRoulette;

public class WinningNumberAdapterRoulette extends RecyclerView.Adapter<WinningNumberAdapterRoulette.Holder> {

    List<WinningNumberModelRoulette> list;
    Context context;
    WinningNumberModelRoulette model;

    public WinningNumberAdapterRoulette(List<WinningNumberModelRoulette> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.roulette_winning_number_row,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // model is a field reused across binds, and it only refers to the row currently being
        // bound.
        model = list.get(position);

        // A null entry still counts as a row but sets no text, so that row shows whatever its
        // recycled views last held.
        if (model != null){
            holder.winnigDateRoulette.setText(model.getWinnningDate());
            holder.winnigTimeRoulette.setText(model.getWinningTime());
            holder.winnigNumberRoulette.setText(model.getWinningNumber());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        /**
         * These views are looked up once when a row is inflated, then reused by every bind of that
         * row.
         */
        TextView winnigDateRoulette,winnigTimeRoulette,winnigNumberRoulette;

        public Holder( View itemView) {
            super(itemView);

            winnigDateRoulette = itemView.findViewById(R.id.winnigDateRoulette);
            winnigTimeRoulette = itemView.findViewById(R.id.winnigTimeRoulette);
            winnigNumberRoulette = itemView.findViewById(R.id.winnigNumberRoulette);

        }
    }
}
