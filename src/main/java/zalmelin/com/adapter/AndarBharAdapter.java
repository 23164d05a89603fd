/*
 * Builds a list of exactly ten rows from the andar_bhar_adapter layout, each with a bid amount
 * field. Binding writes nothing into a row, so a recycled row keeps whatever its field already
 * held, and no row is tied to any data.
 */
package zalmelin.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zalmelin.com.R;

public class AndarBharAdapter extends RecyclerView.Adapter<AndarBharAdapter.MyClass> {
    Context mContext;


    public AndarBharAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.andar_bhar_adapter, parent, false);

        return new MyClass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyClass holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at 10 and does not depend on any list.
        return 10;
    }

    public class MyClass extends RecyclerView.ViewHolder {
        EditText bid_amount;

        public MyClass(@NonNull View itemView) {
            super(itemView);
            // The field is looked up once per holder; nothing else in this adapter reads or writes
            // it.
            bid_amount = itemView.findViewById(R.id.bid_amount);
        }
    }
}
