/*
 * Shows game rates as one row per GameRateModel in the given list, each row holding the game name
 * and an amount range that always starts at 10.
 */
package zalmelin.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalmelin.com.R;
import zalmelin.com.modal.GameRateModel;

public class GameRateAdapter extends RecyclerView.Adapter<GameRateAdapter.Holder> {

    List<GameRateModel> rateList;
    Context context;

    /**
     * Scratch field reassigned on each bind; it only ever holds the model bound last.
     */
    GameRateModel model;

    public GameRateAdapter(List<GameRateModel> rateList, Context context) {
        this.rateList = rateList;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
          // Inflates with the parent's context rather than the stored context field.
          return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.game_rate_list_row,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        model = rateList.get(position);
        // A null entry leaves the row untouched, so a recycled holder keeps the previous row's
        // text.
        if (model != null){

            holder.gameName.setText(model.getGameName());

            // For example, an amount of "950" shows as "10 - 950"; the lower figure is fixed text.
            holder.gameAmount.setText("10"+" - "+model.getGameAmount());

        }
    }

    @Override
    public int getItemCount() {
        return rateList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        TextView gameName,gameAmount;

        public Holder(View view) {
            super(view);

            gameName = view.findViewById(R.id.game_rate_name);
            gameAmount = view.findViewById(R.id.game_rate_amount);
        }
    }
}
