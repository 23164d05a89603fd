package zalmelin.com.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalmelin.com.R;
import zalmelin.com.Utility.VibratorUtils;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.modal.GameModal;

/**
 * Lists markets with name, time and a play button, and forwards taps on open markets to the
 * OnItemClick supplied by the caller. The button shows only when MainActivity.member_status is
 * "active" in any letter case. A market whose status is "active" gets a green "Play" button, any
 * other status a red-tinted "Close" one. A tap on an active market calls OnClick with its market
 * id, name and position; a tap on a closed one vibrates the device.
 */
public class PlayGameAdapter extends RecyclerView.Adapter<PlayGameAdapter.MyClass> {

    List<GameModal> gameModals;
    Context mContext;
    /**
     * Holds the status of the row bound last; each bind overwrites it.
     */
    String bettingStatus;
    OnItemClick mOnItemClick;

    public PlayGameAdapter(Context mContext, List<GameModal> gameModals, OnItemClick onItemClick) {
        this.mContext = mContext;
        this.gameModals = gameModals;
        this.mOnItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MyClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyClass(LayoutInflater.from(mContext).inflate(R.layout.play_game_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyClass holder, final int position) {
        holder.market_name.setText(gameModals.get(position).getGame_name());
        holder.market_time.setText(gameModals.get(position).getGame_time());
        bettingStatus = gameModals.get(position).getGame_status();
        if (MainActivity.member_status.equalsIgnoreCase("Active") || MainActivity.member_status.equalsIgnoreCase("active")) {
            holder.market_play_btn.setVisibility(View.VISIBLE);
            if (bettingStatus.equalsIgnoreCase("Active")) {
                holder.market_play_btn.setText("Play");
                holder.market_play_btn.setBackground(mContext.getDrawable(R.drawable.play_green));
                // A recycled button may carry a closed market's red tint.
                holder.market_play_btn.setBackgroundTintList(null);
                holder.market_play_btn.setVisibility(View.VISIBLE);
            } else {
                holder.market_play_btn.setText("Close");
                holder.market_play_btn.setBackground(mContext.getDrawable(R.drawable.play_green));
                // Same green drawable, tinted red for any status other than active.
                holder.market_play_btn.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                holder.market_play_btn.setVisibility(View.VISIBLE);
            }

            holder.market_play_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status is read again at tap time from the list at the bound position, while
                    // id and name come from the holder's current adapter position.
                    if (gameModals.get(position).getGame_status().equalsIgnoreCase("Active")) {
                        mOnItemClick.OnClick(gameModals.get(holder.getAdapterPosition()).getGame_market_id(), gameModals.get(holder.getAdapterPosition()).getGame_name(), position);
                    } else {
                        VibratorUtils.vibrate(mContext);
                    }
                }
            });
        } else {
            // Members who are not active see no button, so no tap reaches OnItemClick.
            holder.market_play_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return gameModals.size();
    }

    /**
     * Called for taps on an open market with its market id, its name and the position the row was
     * bound at.
     */
    public interface OnItemClick {
        void OnClick(String id, String name, int position);
    }

    public class MyClass extends RecyclerView.ViewHolder {
        TextView market_name;
        TextView market_time;
        TextView market_play_btn;

        public MyClass(@NonNull View itemView) {
            super(itemView);
            market_name = itemView.findViewById(R.id.market_name);
            market_time = itemView.findViewById(R.id.market_time);
            market_play_btn = itemView.findViewById(R.id.market_play_btn);

        }
    }
}
