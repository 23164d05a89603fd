/*
 * Provides the bid grid for the jantri, andar ("andr") and bahar games. Each row pairs a number
 * label with an amount field. Booked amounts go into JantriGameActivity.game_data under the game
 * name plus the row position. A total, recomputed from ExpAmtArray, is pushed to andrtotal or
 * bhrtotal. Rows whose Model is selected are booked at bind time with the activity's static
 * bidAmount, and typed amounts are booked from afterTextChanged. For games other than jantri, an
 * amount that is not a multiple of 5 shows the activity's amountError and is cleared when the
 * field loses focus. Quick mode hides both label and field.
 */
package zalmelin.com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import zalmelin.com.R;
import zalmelin.com.activity.JantriGameActivity;
import zalmelin.com.modal.Model;
import zalmelin.com.modal.playgame_data;

public class JantriGameAdapter extends RecyclerView.Adapter<JantriGameAdapter.MyClass> {
    List<Model> data;
    Context context;
    JantriGameActivity game_activity;
    /**
     * Amount strings in which index pos holds row pos's amount and every other slot holds "0".
     * Each booking appends pos+1 "0" entries before setting index pos, so the list grows past the
     * row count; the extra zeros add nothing to the sum.
     */
    ArrayList<String> ExpAmtArray = new ArrayList<>();
    /**
     * Scratch sum, reset to 0 before every recompute.
     */
    int ExpenseFinalTotal = 0;
    /**
     * amount is overwritten from JantriGameActivity.bidAmount on every bind, so a value from the
     * constructor or updateAmount lasts only until the next bind.
     */
    String game,amount;
    /**
     * Set in onTextChanged and cleared in afterTextChanged, so each change notification books
     * once. The flag is shared by all rows.
     */
    boolean isOnTextChanged = false;
    boolean isQuick = false;

    public JantriGameAdapter(List<Model> data, Context context, JantriGameActivity game_activity, String game) {
        this.data = data;
        this.context = context;
        this.game_activity = game_activity;
        this.game=game;
    }
    public JantriGameAdapter(List<Model> data, Context context, JantriGameActivity game_activity, String game,boolean isQuick,String amount) {
        this.data = data;
        this.context = context;
        this.game_activity = game_activity;
        this.game=game;
        this.isQuick = isQuick;
        this.amount=amount;
    }

    /**
     * The new value holds only until the next bind reloads amount from bidAmount.
     */
    public void updateAmount(String amount){
        this.amount = amount;
    }

    @NonNull
    @Override
    public MyClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.andar_bhar_adapter,parent,false);

        return new MyClass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyClass holder, int position) {
        // Reloads the shared bid amount that selected rows are booked with below.
        amount = JantriGameActivity.bidAmount;
        // Quick mode hides both the number label and the amount field.
        if(isQuick){
            holder.bid_amount.setVisibility(View.GONE);
            holder.txt_tv.setVisibility(View.GONE);
        }else {
            holder.bid_amount.setVisibility(View.VISIBLE);
            holder.txt_tv.setVisibility(View.VISIBLE);
        }
        // The bind-time position is captured for the listeners and keys; game_data keys use it,
        // not the holder's current position.
        final int pos=position;
        // Selected rows are booked at bind time with the shared bid amount, as the total counts it.
        if (data.get(position).isSelected()) {
            try {
                ExpenseFinalTotal = 0;
                // Example on an empty list with pos 2: three "0" entries are appended, then index
                // 2 takes the amount, giving ["0","0",amount].
                for (int i = 0; i <= pos; i++) {

                    if (i != pos) {
                        Log.d("dasa", i + "if");
                        ExpAmtArray.add("0");
                    } else {
                        Log.d("dasa", i + "else");
                        ExpAmtArray.add("0");
                        // The slot is set before the amount is checked; the catch below sets it
                        // back to "0" if parsing fails.
                        ExpAmtArray.set(pos, amount);
                        // A non-numeric amount goes to the catch, which drops the booking and
                        // zeroes the slot, so no later sum meets it.
                        Integer.parseInt(amount);

                        // Keys are "jantri", "andr" or "bhr" followed by the position, so pos 7 in
                        // andr gives "andr7". These keys match game + pos, used for the lookups
                        // below, only when game is one of those three strings.
                        if (game.equals("jantri")) {
                            game_activity.game_data.put("jantri" + pos, new playgame_data(game, amount,
                                    data.get(pos).getName()));
                        } else if (game.equals("andr")) {
                            game_activity.game_data.put("andr" + pos, new playgame_data(game, amount,
                                    data.get(pos).getName()));
                        } else {
                            game_activity.game_data.put("bhr" + pos, new playgame_data(game, amount,
                                    data.get(pos).getName()));
                        }
                    }
                }
                // Sums every entry, with a non-numeric entry counting as 0. Example:
                // ["0","0","10","20"] totals 30.
                for (int i = 0; i <= ExpAmtArray.size() - 1; i++) {
                    Log.d("dasdsa", ExpAmtArray.get(i));
                    try {
                        ExpenseFinalTotal += Integer.parseInt(ExpAmtArray.get(i));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ExpenseFinalTotal += 0;
                    }
                }
                // Only "andr" reports to andrtotal; both jantri and bahar totals go to bhrtotal.
                if (game.equals("andr")) {
                    game_activity.andrtotal(String.valueOf(ExpenseFinalTotal));
                } else {
                    game_activity.bhrtotal(String.valueOf(ExpenseFinalTotal));
                }
            }
            catch(NumberFormatException e){
                ExpenseFinalTotal = 0;
                if (game.equals("jantri")) {
                    System.out.println("HashMap: " + game_activity.game_data);
                    Log.d("sdad",String.valueOf(game_activity.game_data.size()));
                    game_activity.game_data.remove("jantri" + pos);
                    Log.d("sdad",String.valueOf(game_activity.game_data.size()));

                } else if (game.equals("andr")) {
                    game_activity.game_data.remove("andr" + pos);
                } else {
                    game_activity.game_data.remove("bhr" + pos);
                }

                // The loop acts only when i equals pos, zeroing that row's slot. The slot exists
                // because the appends ran before the parse failed.
                for (int i = 0; i <= pos; i++) {
                    Log.d("TimesRemoved", " : " + i);
                    if (i == pos) {
                        ExpAmtArray.set(pos, "0");
                    }
                }
                // Re-sums with this row's slot now "0", so the reported total leaves out the
                // failed amount.
                for (int i = 0; i <= ExpAmtArray.size() - 1; i++) {
                    try {
                        ExpenseFinalTotal += Integer.parseInt(ExpAmtArray.get(i));
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                        ExpenseFinalTotal += 0;
                    }
                }
                if (game.equals("andr")) {
                    game_activity.andrtotal(String.valueOf(ExpenseFinalTotal));
                } else {
                    game_activity.bhrtotal(String.valueOf(ExpenseFinalTotal));
                }
            }

        }

        // A Model named "100" is labelled "00". The booking still stores the raw name.
        if(data.get(position).getName().equals("100")){
            holder.txt_tv.setText("00");
        }else {
            holder.txt_tv.setText(data.get(position).getName());
        }
        // A recycled field drops the watcher of the row it showed before and shows this row's
        // booked amount.
        holder.bid_amount.removeTextChangedListener(holder.watcher);
        // Looks up the booking by game + pos so the field shows the amount stored for this row.
        playgame_data booked = game_activity.game_data.get(game + pos);
        holder.bid_amount.setText(booked == null ? "" : booked.getAmount());
        // The watcher is kept on the holder so the next bind of this holder can remove it first.
        holder.bid_amount.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isOnTextChanged = true;
                if(!game.equals("jantri")) {
                    try {

                        if (Double.parseDouble(s.toString().trim()) % 5 != 0) {
                            game_activity.amountError.setVisibility(View.VISIBLE);
                        } else {
                            game_activity.amountError.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        game_activity.amountError.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reruns the same booking-and-sum steps as the bind path, using the typed text
                // instead of bidAmount.
                ExpenseFinalTotal = 0;
                if (isOnTextChanged) {
                    isOnTextChanged = false;
                    try {
                        ExpenseFinalTotal = 0;
                        for (int i = 0; i <= pos; i++) {
                            if (i != pos) {
                                Log.d("dasa", i + "if");
                                ExpAmtArray.add("0");
                            } else {
                                Log.d("dasa", i + "else");
                                ExpAmtArray.add("0");
                                // Text is stored before it is checked. Empty or non-numeric text
                                // fails in the sum below, and the catch then removes the booking.
                                ExpAmtArray.set(pos, s.toString());

                                if (game.equals("jantri")) {
                                    // The amount is booked as typed, even one like 12 that is not
                                    // a multiple of 5; the focus listener clears it later.
                                    game_activity.game_data.put("jantri" + pos, new playgame_data(game, holder.bid_amount.getText().toString(),
                                            data.get(pos).getName()));
                                } else if (game.equals("andr")) {
                                    game_activity.game_data.put("andr" + pos, new playgame_data(game, holder.bid_amount.getText().toString(),
                                            data.get(pos).getName()));
                                } else {
                                    game_activity.game_data.put("bhr" + pos, new playgame_data(game, holder.bid_amount.getText().toString(),
                                            data.get(pos).getName()));
                                }
                            }
                        }

                        for (int i = 0; i <= ExpAmtArray.size() - 1; i++) {
                            Log.d("dasdsa", ExpAmtArray.get(i));
                            // This loop has no per-entry catch, so the first non-numeric entry
                            // jumps to the outer catch. A value beyond int range, such as
                            // "99999999999", also fails here and is treated like a non-number.
                            ExpenseFinalTotal += Integer.parseInt(ExpAmtArray.get(i));
                        }
                        if (game.equals("andr")) {
                            game_activity.andrtotal(String.valueOf(ExpenseFinalTotal));
                        } else {
                            game_activity.bhrtotal(String.valueOf(ExpenseFinalTotal));
                        }
                    } catch (NumberFormatException e) {
                        // On failure, removes this row's booking, zeroes its slot and republishes
                        // the total.
                        ExpenseFinalTotal = 0;
                        if (game.equals("jantri")) {
                            System.out.println("HashMap: " + game_activity.game_data);
                            Log.d("sdad",String.valueOf(game_activity.game_data.size()));
                            game_activity.game_data.remove("jantri" + pos);
                            Log.d("sdad",String.valueOf(game_activity.game_data.size()));

                        } else if (game.equals("andr")) {
                            game_activity.game_data.remove("andr" + pos);
                        } else {
                            game_activity.game_data.remove("bhr" + pos);
                        }

                        for (int i = 0; i <= pos; i++) {
                            Log.d("TimesRemoved", " : " + i);
                            if (i == pos) {
                                ExpAmtArray.set(pos, "0");
                            }
                        }
                        for (int i = 0; i <= ExpAmtArray.size() - 1; i++) {
                            // Parsed without a catch. Every other slot holds "0" or an amount that
                            // already parsed, so only numeric entries remain.
                            ExpenseFinalTotal += Integer.parseInt(ExpAmtArray.get(i));
                        }
                        if (game.equals("andr")) {
                            game_activity.andrtotal(String.valueOf(ExpenseFinalTotal));
                        } else {
                            game_activity.bhrtotal(String.valueOf(ExpenseFinalTotal));
                        }
                    }
                }
            }
        });
        // Only losing focus triggers this check; while the field keeps focus, an invalid amount
        // stays booked.
        holder.bid_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus){
                    if(!game.equals("jantri")) {
                        try {
                            // Amounts that are not a multiple of 5 are discarded when the field loses focus
                            if (Double.parseDouble(holder.bid_amount.getText().toString().trim()) % 5 != 0) {
                                // Clearing fires the watcher above. Its empty-text path removes
                                // the booking, zeroes the slot and republishes the total, so the
                                // remove below finds the key already gone.
                                holder.bid_amount.getText().clear();

                                    game_activity.game_data.remove(game + pos);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the label, the amount field and the watcher currently attached to that field.
     */
    public class MyClass extends RecyclerView.ViewHolder {
        TextView txt_tv;
        EditText bid_amount;
        TextWatcher watcher;
        public MyClass(@NonNull View itemView) {
            super(itemView);
            txt_tv=itemView.findViewById(R.id.txt_tv);
            bid_amount=itemView.findViewById(R.id.bid_amount);
        }
    }

}
