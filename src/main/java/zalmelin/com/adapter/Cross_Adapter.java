/*
 * Lists Cross entries as rows of a number, an amount and a delete icon. Single-character numbers
 * are shown zero-padded. Tapping a row's delete icon reports that row's position and parsed price
 * to JantriGameActivity.setCross_data. The adapter keeps the list it was given rather than a copy,
 * so the row count and contents follow that list.
 */
package zalmelin.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalmelin.com.R;
import zalmelin.com.activity.JantriGameActivity;
import zalmelin.com.modal.Cross;

public class Cross_Adapter extends RecyclerView.Adapter<Cross_Adapter.MyClass> {
    List<Cross> data;
    Context context;
    JantriGameActivity game_activity;

    public Cross_Adapter(List<Cross> data, Context context, JantriGameActivity game_activity) {
        this.data = data;
        this.context = context;
        this.game_activity= game_activity;
    }
    @NonNull
    @Override
    public MyClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.cross,parent,false);
        return new MyClass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyClass holder, int position) {
        // The position is copied into a final local so the click listener can use it. It is fixed
        // at bind time and is refreshed only when the row is bound again.
        final int p = position;
        holder.number.setText(data.get(position).getNumber());
        // A number shorter than two characters gets a leading zero: "7" shows as "07", and an
        // empty string shows as "0". "42" keeps the text set just above.
        if(data.get(position).getNumber().length()<2){
            holder.number.setText("0"+data.get(position).getNumber());
        }
        holder.amnt.setText(data.get(position).getPrice());
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The price must parse as an int. A non-numeric price throws; the exception is
                    // printed and setCross_data is not called.
                    game_activity.setCross_data(p,Integer.parseInt(data.get(p).getPrice()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is read straight from the shared list on every call.
        return data.size();
    }

    public static class MyClass extends RecyclerView.ViewHolder {
        TextView number,amnt;
        ImageView delete;
        public MyClass(@NonNull View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.number);
            amnt = itemView.findViewById(R.id.amnt);
            delete = itemView.findViewById(R.id.delete);

        }
    }



}
