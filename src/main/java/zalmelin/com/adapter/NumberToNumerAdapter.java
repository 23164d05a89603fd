/*
 * Lists Cross entries as a number padded to at least two characters and its price, with a delete
 * icon per row. Tapping the icon hands the row's position and integer price to
 * NumberToNumberActivity.setCross_data. reload swaps in a new list and redraws.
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
import zalmelin.com.activity.NumberToNumberActivity;
import zalmelin.com.modal.Cross;

public class NumberToNumerAdapter extends RecyclerView.Adapter<NumberToNumerAdapter.MyClass> {


    List<Cross> data;
    Context context;
    NumberToNumberActivity game_activity;

    public NumberToNumerAdapter(List<Cross> data, Context context,NumberToNumberActivity game_activity) {

        this.data=data;
        this.context=context;
        this.game_activity=game_activity;


    }

    @NonNull
    @Override
    public MyClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

      return new MyClass(LayoutInflater.from(context).inflate(R.layout.cross,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyClass holder, final int position) {

        holder.number.setText(data.get(position).getNumber());

        // A single-character number gets a leading zero, e.g. "7" becomes "07"; longer numbers
        // show unchanged.
        if(data.get(position).getNumber().length()<2){
            holder.number.setText("0"+data.get(position).getNumber());

        }
        holder.amnt.setText(data.get(position).getPrice());



        // Position captured at bind; reload's notifyDataSetChanged rebinds every row, which renews
        // it.
        final int itemPosition=position;

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A price that does not parse as an integer throws, the exception is only printed,
                // and setCross_data is not called.
                try {
                    game_activity.setCross_data(itemPosition, Integer.parseInt(data.get(itemPosition).getPrice()));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });




    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Replaces the list reference and rebinds all rows.
     */
    public void reload(List<Cross> data){
        this.data=data;
        notifyDataSetChanged();


    }


    public static class MyClass extends RecyclerView.ViewHolder {

        TextView number;
        TextView amnt;
        ImageView delete;

        public MyClass(@NonNull View itemView) {
            super(itemView);

            number=itemView.findViewById(R.id.number);
            amnt=itemView.findViewById(R.id.amnt);
            delete=itemView.findViewById(R.id.delete);


        }
    }

}
