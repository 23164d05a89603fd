/*
 * Shows notification rows with title, content and creation time taken from a list supplied through
 * setData. An entry whose title is "load" is drawn with a progress-bar layout instead, which binds
 * nothing. The list starts empty, so no rows show until setData is called.
 */
package zalmelin.com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import zalmelin.com.R;
import zalmelin.com.modal.NotificationListModel;

public class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<NotificationListModel> list = new ArrayList<>();
    String amount;
    Context context;

    /**
     * Picked by getItemViewType and matched in onCreateViewHolder; any type other than
     * VIEW_TYPE_DATA inflates the progress row.
     */
    public static final int VIEW_TYPE_DATA = 0;
    public static final int VIEW_TYPE_PROGRESS = 1;

    public NotificationListAdapter(Context context, View.OnClickListener onClickListener ) {
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DATA) {
            return new NotificationListAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_raw, parent, false));
        } else {
            return new NotificationListAdapter.ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar_raw, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Progress rows fail this check and stay as inflated.
        if (viewHolder instanceof NotificationListAdapter.Holder) {
            NotificationListAdapter.Holder holder = (Holder) viewHolder;
            Log.e("NotificationAdapter", "onBindViewHolder: "+ list.get(position).toString() );
            holder.notificationtitle.setText(list.get(position).getTitle());
            holder.notificationcontent.setText(list.get(position).getCotent());
            holder.notificationdate.setText(list.get(position).getCreated_time());

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the given list reference itself and redraws every row.
     */
    public void setData(List<NotificationListModel> list) {
        this.list = list;
        this.amount = amount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a title exactly equal to "load" marks a loading placeholder; "Load", for example,
        // is a data row.
        return list.get(position).getTitle().equals("load") ? VIEW_TYPE_PROGRESS : VIEW_TYPE_DATA;
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView notificationtitle,notificationcontent,notificationdate;
        ImageView userProfile;

        public Holder(View v) {
            super(v);
            notificationtitle=v.findViewById(R.id.notificationtitle);
            notificationcontent=v.findViewById(R.id.notificationcontent);
            notificationdate=v.findViewById(R.id.notificationdate);
            userProfile=v.findViewById(R.id.userProfile);
        }
    }

    class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress);
        }
    }


}
