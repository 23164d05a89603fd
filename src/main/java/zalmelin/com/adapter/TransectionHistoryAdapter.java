/*
 * Binds a list of point transactions to rows that show the title, a signed amount, the bat number,
 * the transaction id and the update date. The list passed to the constructor is used directly, so
 * the caller must call the adapter's notify methods after changing it. The transaction type
 * decides each row's sign and colour.
 */
package zalmelin.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalmelin.com.R;
import zalmelin.com.modal.TransectionHistoryModel;

public class TransectionHistoryAdapter extends RecyclerView.Adapter<TransectionHistoryAdapter.Holder> {

    Context context;
    List<TransectionHistoryModel> list;
    TransectionHistoryModel model;
    String trasectionType;

    public TransectionHistoryAdapter(Context context, List<TransectionHistoryModel> Modellist) {
        this.context = context;
        this.list = Modellist;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.transection_history_row,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // model and trasectionType are fields overwritten on every bind, and they only refer to
        // the row currently being bound.
        model = list.get(position);
        trasectionType = model.getTransaction_type();

        // The type is matched ignoring case. For example, amount "50" with type "ADD" shows "+50
        // Points " in dark green, and with "sub" it shows "-50 Points " in red. Any other type
        // sets no text or colour, so the row keeps whatever its views held before.
        if (trasectionType.equalsIgnoreCase("add")){

            holder.transection_title.setText(model.getTitle());

            final String amount = model.getTransaction_amount();
            holder.batAmount.setText("+"+amount + " Points ");
            holder.batAmount.setTextColor(Color.parseColor("#006400"));
            holder.batNumber.setText(model.getBat_number());
            holder.batTransectionId.setText(model.getTransaction_id());
            holder.batDate.setText(model.getTransaction_update_date());
        }
        else if (trasectionType.equalsIgnoreCase("sub")){

            holder.transection_title.setText(model.getTitle());

            final String amount = model.getTransaction_amount();
            holder.batAmount.setText("-"+amount + " Points ");
            holder.batAmount.setTextColor(Color.parseColor("#FF0000"));
            holder.batNumber.setText(model.getBat_number());
            holder.batTransectionId.setText(model.getTransaction_id());
            holder.batDate.setText(model.getTransaction_update_date());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        /**
         * These views are found once per inflated row, so onBindViewHolder does not search the
         * view tree on each bind.
         */
        TextView transection_title,batAmount,batNumber,batTransectionId,batDate;

        public Holder(@NonNull View itemView) {
            super(itemView);

            transection_title = itemView.findViewById(R.id.transection_title);
            batAmount = itemView.findViewById(R.id.history_bat_amount);
            batNumber = itemView.findViewById(R.id.history_bat_number);
            batTransectionId = itemView.findViewById(R.id.history_trasection_id);
            batDate = itemView.findViewById(R.id.history_bat_date);
        }
    }
}
