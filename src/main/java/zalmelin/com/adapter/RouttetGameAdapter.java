/*
 * Lists RouttetGameModel rows with open time, close time and active status as text. Each row's top
 * layout gets the single click listener passed to the constructor and is tagged with its position.
 * A listener shared by all rows can therefore tell them apart by the tapped view's tag.
 */
package zalmelin.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import zalmelin.com.R;
import zalmelin.com.modal.RouttetGameModel;

public class RouttetGameAdapter extends RecyclerView.Adapter<RouttetGameAdapter.Holder> {
    /**
     * Replaced by the list given to the constructor.
     */
    List<RouttetGameModel> list = new ArrayList<>();
    Context context;
    String open_time;
    String close_time;
    String activeStatus;
    Date time24 = null;
    View.OnClickListener onClickListener;
    /**
     * Holds the row bound most recently; each bind overwrites it.
     */
    RouttetGameModel model;

    public RouttetGameAdapter(Context context,List<RouttetGameModel> list , View.OnClickListener onClickListener) {
        this.context = context;
        this.list = list;
        this.onClickListener = onClickListener;

    }

    @NonNull
    @Override
    public RouttetGameAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RouttetGameAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.routtet_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RouttetGameAdapter.Holder holder, int position) {
        model = list.get(position);
        if (list != null){
            holder.openTime.setText(model.getGameOpenTime());
            holder.closeTime.setText(model.getGameCloseTime());
            // Keeps the last bound row's status in the adapter-wide field.
            activeStatus = model.getGameActiveStatus();
            holder.activeStatus.setText(model.getGameActiveStatus());
        }else {
            if (activeStatus.equalsIgnoreCase("active") || activeStatus.equalsIgnoreCase("Active")) {
                Toasty.error(context, "routtet game open", Toast.LENGTH_SHORT).show();
            } else if (activeStatus.equalsIgnoreCase("close") || activeStatus.equalsIgnoreCase("Close")) {
                Toasty.error(context, "routtet game close", Toast.LENGTH_SHORT).show();
            } else if (activeStatus.equalsIgnoreCase("removed") || activeStatus.equalsIgnoreCase("Removed")) {
                Toasty.error(context, "routtet game removed", Toast.LENGTH_SHORT).show();
            }
        }

        holder.layout.setOnClickListener(onClickListener);
        // The tag is the position at bind time as an Integer and is renewed whenever the row is
        // rebound.
        holder.layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's three text views and its top layout once, when the holder is created.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        TextView openTime, closeTime, activeStatus;
        RelativeLayout layout;

        public Holder(View v) {
            super(v);
            openTime = v.findViewById(R.id.openTime);
            closeTime = v.findViewById(R.id.closeTime);
            activeStatus = v.findViewById(R.id.activeStatus);
            layout = v.findViewById(R.id.routtetTopLayout);
        }
    }
}
