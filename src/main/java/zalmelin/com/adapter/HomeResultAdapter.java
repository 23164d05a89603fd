/*
 * Shows the home-screen table of markets: each row displays a GameModal's name, yesterday's
 * result, today's status text and closing time. Rows are display-only, and no click listener is
 * attached here. Only the three-argument constructor supplies the list that binding and
 * getItemCount read.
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
import zalmelin.com.modal.GameModal;

public class HomeResultAdapter extends RecyclerView.Adapter<HomeResultAdapter.MyClass> {
    GameListAdapter.OnItemClick mOnItemClick;
    Context mContext;
    List<GameModal> gameModals;

    /**
     * Sets only the context; gameModals stays null.
     */
    public HomeResultAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public HomeResultAdapter(Context mContext, List<GameModal> gameModals, GameListAdapter.OnItemClick mOnItemClick) {
        this.mContext = mContext;
        this.gameModals = gameModals;
        this.mOnItemClick = mOnItemClick;
    }


    @NonNull
    @Override
    public MyClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_game_list, parent, false);
        return new MyClass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyClass holder, int position) {
        GameModal model = gameModals.get(position);
        holder.market_name.setText(model.getGame_name());
        // Yesterday's column comes from getDelhiNumberYesterday for every market, not a per-market
        // field.
        holder.yesterday_result.setText(model.getDelhiNumberYesterday());
        // Today's column shows the status text rather than a separate result field.
        holder.today_result.setText(model.getGame_status_txt());
        // The closing-time column shows the game time string.
        holder.close_time_tv.setText(model.getGame_time());
    }

    @Override
    public int getItemCount() {
        return gameModals.size();
    }

    public class MyClass extends RecyclerView.ViewHolder {
        TextView market_name, yesterday_result, today_result, close_time_tv;

        public MyClass(@NonNull View itemView) {
            super(itemView);
            market_name = itemView.findViewById(R.id.market_name);
            yesterday_result = itemView.findViewById(R.id.yesterday_result);
            today_result = itemView.findViewById(R.id.today_result);
            close_time_tv = itemView.findViewById(R.id.close_time_tv);
        }
    }
}
