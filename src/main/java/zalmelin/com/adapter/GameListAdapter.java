/*
 * Renders the list of game markets with name, time and result text, and decides for each row
 * whether play is offered. Two checks drive visibility. MainActivity.member_status must equal
 * "Active", ignoring case, for any play controls to appear. After that, the game's own status
 * chooses between an animated play button labelled "Betting Open" and a "Betting Close" label with
 * game_status shown. Tapping play passes the tapped game's market id and name to the OnItemClick
 * given to the three-argument constructor.
 */
package zalmelin.com.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalmelin.com.R;
import zalmelin.com.Utility.VibratorUtils;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.modal.GameModal;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.MyClass> {
    Context mContext;
    List<GameModal> gameModals;
    OnItemClick mOnItemClick;
    /**
     * Holds the status of the row bound most recently. It is overwritten on every bind and read
     * only within that same bind.
     */
    String bettingStatus;


    /**
     * Receives the market id and game name of the row whose play button was tapped.
     */
    public interface OnItemClick{
        void OnClick(String gameID,String game_name);
    }

    /**
     * Sets only the context and list and leaves mOnItemClick null; only the three-argument
     * constructor sets a click receiver.
     */
    public GameListAdapter(Context mContext, List<GameModal> gameModals) {
        this.mContext = mContext;
        this.gameModals = gameModals;
    }

    public GameListAdapter(Context mContext, List<GameModal> gameModals, OnItemClick mOnItemClick) {
        this.mContext = mContext;
        this.gameModals = gameModals;
        this.mOnItemClick = mOnItemClick;
    }

    @NonNull
    @Override
    public MyClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.game_list_adapter, parent, false);

        return new MyClass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyClass holder, int position) {
        holder.game_name.setText(gameModals.get(position).getGame_name());
        holder.game_time.setText(gameModals.get(position).getGame_time());
        bettingStatus= gameModals.get(position).getGame_status();
        holder.game_result.setText(gameModals.get(position).getGame_status_txt());
        // The result flash starts on every bind, whatever the member status.
        setAnimationResult(holder);

        // member_status is a static field read at bind time, so rows show the value it held when
        // they were bound. When it is not "Active", the play button, the label and game_status are
        // all hidden, and no click listeners are set in that pass.
        if (MainActivity.member_status.equalsIgnoreCase("Active")) {
            holder.play_btn.setVisibility(View.VISIBLE);
            holder.game_result_txt.setVisibility(View.VISIBLE);
            // Open betting shows the animated play button and hides game_status. Any other status
            // hides play and shows game_status with the market_close label.
            if (bettingStatus.equalsIgnoreCase("Active")) {
                holder.play_btn.setVisibility(View.VISIBLE);
                holder.game_status.setVisibility(View.GONE);
                holder.game_result_txt.setText("Betting Open");
                setAnimation(holder);
                holder.game_result_txt.setBackgroundResource(R.drawable.market_open);
            } else {
                holder.play_btn.setVisibility(View.GONE);
                holder.game_status.setVisibility(View.VISIBLE);
                holder.game_result_txt.setText("Betting Close");
                holder.game_result_txt.setBackgroundResource(R.drawable.market_close);
            }
            // Tapping the closed-market status only vibrates; it has no other effect.
            holder.game_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VibratorUtils.vibrate(mContext);

                }
            });
            holder.play_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time rather than using the bind-time
                    // position, so the data looked up belongs to the row's current position.
                    Log.e("TAG", "onClick: "+gameModals.get(holder.getAdapterPosition()).getGame_market_id());
                    mOnItemClick.OnClick(gameModals.get(holder.getAdapterPosition()).getGame_market_id(), gameModals.get(holder.getAdapterPosition()).getGame_name());
                }
            });
        } else {
            holder.play_btn.setVisibility(View.GONE);
            holder.game_result_txt.setVisibility(View.GONE);
            holder.game_status.setVisibility(View.GONE);
        }
    }

    private void setAnimation(MyClass holder) {
        // The cast relies on flash_background inflating as an AnimationDrawable. Any other
        // drawable type makes the cast throw ClassCastException.
        holder.play_btn.setBackgroundResource(R.drawable.flash_background);
        AnimationDrawable animation = (AnimationDrawable) holder.play_btn.getBackground();
        animation.start();
    }

    /**
     * Same rule as setAnimation: result_flash_background must be an AnimationDrawable or the cast
     * fails.
     */
    public void setAnimationResult(MyClass holder) {
        holder.game_result.setBackgroundResource(R.drawable.result_flash_background);
        AnimationDrawable animation = (AnimationDrawable) holder.game_result.getBackground();
        animation.start();
    }

    @Override
    public int getItemCount() {
        return gameModals.size();
    }

    public class MyClass extends RecyclerView.ViewHolder {
        TextView game_name, game_time, game_result, game_status,game_result_txt;
        ImageView play_btn;

        public MyClass(@NonNull View itemView) {
            super(itemView);
            game_name = itemView.findViewById(R.id.game_name);
            game_time = itemView.findViewById(R.id.game_time);
            game_result = itemView.findViewById(R.id.game_result);
            game_status = itemView.findViewById(R.id.game_status);
            play_btn = itemView.findViewById(R.id.play_btn);
            game_result_txt = itemView.findViewById(R.id.game_result_txt);
        }
    }
}
