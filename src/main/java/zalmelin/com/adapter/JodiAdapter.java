/*
 * Shows one row per Model, each with a label and an amount field, and turns the typed or preset
 * amounts into bookings. Amounts are kept as strings in ExpAmtArray at the row's index, written as
 * playgame_data into the static JodiActivity.game_data under "jantri", "andr" or "bhr" plus the
 * index, and summed into ExpenseFinalTotal, which for "jantri" goes to game_activity.totalamount.
 * A selected row is booked each time it binds, and editing a field books or unbooks its row
 * through the text watcher. In quick mode the label and field are hidden. For games other than
 * "jantri", amounts not divisible by 5 raise a warning while typing and are cleared when the field
 * loses focus.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import zalmelin.com.R;
import zalmelin.com.activity.JantriGameActivity;
import zalmelin.com.activity.JodiActivity;
import zalmelin.com.modal.Model;
import zalmelin.com.modal.playgame_data;

public class JodiAdapter extends RecyclerView.Adapter<JodiAdapter.MyClass> {
    /**
     * Receives the recomputed total, and only when the game is "jantri".
     */
    JodiActivity game_activity;
    List<Model> data;
    Context context;
    /**
     * Row amounts as strings, indexed by adapter position; a slot whose row failed to parse is
     * reset to "0".
     */
    ArrayList<String> ExpAmtArray = new ArrayList<>();
    /**
     * Reset to zero before each summing pass and never carried from one pass to the next.
     */
    int ExpenseFinalTotal = 0;
    /**
     * Set in onTextChanged and cleared in afterTextChanged, so afterTextChanged acts only after a
     * change that onTextChanged reported.
     */
    boolean isOnTextChanged = false;
    /**
     * When true, rows show neither label nor amount field.
     */
    boolean isQuick = false;
    String game;
    /**
     * Overwritten with JantriGameActivity.bidAmount on every bind, so the constructor's bidAmount
     * lasts only until the first bind.
     */
    String amount;

    public JodiAdapter(List<Model> data, JodiActivity context, JodiActivity game_activity, String game, boolean isQuick, String bidAmount) {
        this.data = data;
        this.context = context;
        this.game_activity = game_activity;
        this.game = game;
        this.isQuick = isQuick;
        this.amount = bidAmount;
    }

    @NonNull
    @Override
    public JodiAdapter.MyClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JodiAdapter.MyClass(LayoutInflater.from(context).inflate(R.layout.game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyClass holder, final int position) {
        amount = JantriGameActivity.bidAmount;
        if (isQuick) {
            holder.ed.setVisibility(View.GONE);
            holder.textView.setVisibility(View.GONE);
        } else {
            holder.ed.setVisibility(View.VISIBLE);
            // Stores position plus one; the watcher and focus listener subtract one at event time,
            // so they act on the row the holder shows then, not the one it showed when they were
            // made.
            holder.ed.setTag(position + 1);

            // Restores an amount already recorded for this row when a holder is rebound; a row
            // with no slot yet starts empty.
            if (ExpAmtArray.size() > position) {
                holder.ed.setText(ExpAmtArray.get(position));
            } else {
                holder.ed.setText("");
            }

            holder.textView.setVisibility(View.VISIBLE);
        }

        // Selected rows are booked with the shared bid amount every time they bind.
        if (data.get(position).isSelected()) {
            try {
                ExpenseFinalTotal = 0;
                // Appends position + 1 zeros, so index position always exists before set; for
                // position 2, three "0" entries are added and index 2 then takes the amount.
                for (int i = 0; i <= position; i++) {
                    if (i != position) {
                        Log.d("dasa", i + "if");
                        ExpAmtArray.add("0");
                    } else {
                        Log.d("dasa", i + "else");
                        {
                            ExpAmtArray.add("0");
                            ExpAmtArray.set(position, amount);
                            // A non-numeric amount goes to the catch, which drops the booking and
                            // zeroes the slot, so no later sum meets it.
                            Integer.parseInt(amount);
                            // Jantri bookings store the bid amount, the others store the field's
                            // text; any game other than "jantri" and "andr" uses the "bhr" key.
                            if (game.equals("jantri")) {
                                JodiActivity.game_data.put("jantri" + position, new playgame_data(game, amount, data.get(position).getName()));
                            } else if (game.equals("andr")) {
                                JodiActivity.game_data.put("andr" + position, new playgame_data(game, holder.ed.getText().toString(), data.get(position).getName()));
                            } else {
                                JodiActivity.game_data.put("bhr" + position, new playgame_data(game, holder.ed.getText().toString(), data.get(position).getName()));
                            }
                        }
                    }
                }
                // Adds every slot, counting one that fails to parse as 0, e.g. ["0","20","x","30"]
                // gives 50.
                for (int i = 0; i <= ExpAmtArray.size() - 1; i++) {
                    Log.d("dasdsa", ExpAmtArray.get(i));
                    try {
                        ExpenseFinalTotal = ExpenseFinalTotal + Integer.parseInt(ExpAmtArray.get(i));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ExpenseFinalTotal = ExpenseFinalTotal + 0;
                    }
                }
                if (game.equals("jantri")) {
                    game_activity.totalamount(String.valueOf(ExpenseFinalTotal));
                }
            } catch (NumberFormatException e) {
                ExpenseFinalTotal = 0;
                if (game.equals("jantri")) {
                    System.out.println("HashMap: " + JodiActivity.game_data);
                    Log.d("sdad", String.valueOf(JodiActivity.game_data.size()));
                    JodiActivity.game_data.remove("jantri" + position);
                    Log.d("sdad", String.valueOf(JodiActivity.game_data.size()));
                } else {
                    if (game.equals("andr")) {
                        JodiActivity.game_data.remove("andr" + position);
                    } else {
                        JodiActivity.game_data.remove("bhr" + position);
                    }
                }
                // Only the last pass acts, setting this row's slot to "0"; the slot exists because
                // the padding ran before the failing parse.
                for (int i = 0; i <= position; i++) {
                    Log.d("TimesRemoved", " : " + i);
                    if (i == position) {
                        ExpAmtArray.set(position, "0");
                    }
                }
                // Sums again with this row counted as 0 and, for jantri, reports the result.
                for (int i = 0; i <= ExpAmtArray.size() - 1; i++) {
                    try {
                        ExpenseFinalTotal = ExpenseFinalTotal + Integer.parseInt(ExpAmtArray.get(i));
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                        ExpenseFinalTotal = ExpenseFinalTotal + 0;
                    }
                }
                if (game.equals("jantri")) {
                    game_activity.totalamount(String.valueOf(ExpenseFinalTotal));
                }
            }
        }
        // A name of "100" is shown as "00"; any other name is shown unchanged.
        if (data.get(position).getName().equals("100")) {
            holder.textView.setText("00");
        } else {
            holder.textView.setText(data.get(position).getName());
        }
        // One watcher per field: the one added when the holder showed another row goes first.
        holder.ed.removeTextChangedListener(holder.watcher);
        holder.ed.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isOnTextChanged = true;
                if (!game.equals("jantri")) {
                    try {
                        // For example, 12 leaves 2 and shows the warning, 15 hides it; empty or
                        // non-numeric text throws and hides it.
                        if (Double.parseDouble(s.toString().trim()) % 5 != 0) {
                            JodiActivity.message_amount.setVisibility(View.VISIBLE);
                        } else {
                            JodiActivity.message_amount.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        JodiActivity.message_amount.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                ExpenseFinalTotal = 0;
                // Read from the tag at change time, so the index follows the row the holder is
                // bound to now.
                int inposition = (Integer) holder.ed.getTag() - 1;
                if (isOnTextChanged) {
                    isOnTextChanged = false;
                    try {
                        ExpenseFinalTotal = 0;
                        // Same padding as on bind: inposition + 1 zeros appended, then the typed
                        // text written to index inposition and booked as it stands.
                        for (int i = 0; i <= inposition; i++) {
                            if (i != inposition) {
                                Log.d("dasa", i + "if");
                                ExpAmtArray.add("0");
                            } else {
                                Log.d("dasa", i + "else");
                                {
                                    ExpAmtArray.add("0");
                                    ExpAmtArray.set(inposition, s.toString());
                                    if (game.equals("jantri")) {
                                        JodiActivity.game_data.put("jantri" + inposition, new playgame_data(game, holder.ed.getText().toString(), data.get(inposition).getName()));
                                    } else if (game.equals("andr")) {
                                        JodiActivity.game_data.put("andr" + inposition, new playgame_data(game, holder.ed.getText().toString(), data.get(inposition).getName()));
                                    } else {
                                        JodiActivity.game_data.put("bhr" + inposition, new playgame_data(game, holder.ed.getText().toString(), data.get(inposition).getName()));
                                    }
                                }
                            }
                        }
                        // Unlike the bind pass, a slot that fails to parse is not skipped; it
                        // throws to the catch below, e.g. the "" left after clearing this field.
                        for (int i = 0; i <= ExpAmtArray.size() - 1; i++) {
                            Log.d("dasdsa", ExpAmtArray.get(i));
                            ExpenseFinalTotal = ExpenseFinalTotal + Integer.parseInt(ExpAmtArray.get(i));
                        }
                        if (game.equals("jantri")) {
                            game_activity.totalamount(String.valueOf(ExpenseFinalTotal));
                        }
                    } catch (NumberFormatException e) {
                        ExpenseFinalTotal = 0;
                        if (game.equals("jantri")) {
                            System.out.println("HashMap: " + JodiActivity.game_data);
                            Log.d("sdad", String.valueOf(JodiActivity.game_data.size()));
                            JodiActivity.game_data.remove("jantri" + inposition);
                            Log.d("sdad", String.valueOf(JodiActivity.game_data.size()));
                        } else {
                            if (game.equals("andr")) {
                                JodiActivity.game_data.remove("andr" + inposition);
                            } else {
                                JodiActivity.game_data.remove("bhr" + inposition);
                            }
                        }
                        for (int i = 0; i <= inposition; i++) {
                            Log.d("TimesRemoved", " : " + i);
                            if (i == inposition) {
                                ExpAmtArray.set(inposition, "0");
                            }
                        }
                        for (int i = 0; i <= ExpAmtArray.size() - 1; i++) {
                            ExpenseFinalTotal = ExpenseFinalTotal + Integer.parseInt(ExpAmtArray.get(i));
                        }
                        if (game.equals("jantri")) {
                            game_activity.totalamount(String.valueOf(ExpenseFinalTotal));
                        }
                    }
                }
            }
        });

        holder.ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When a non-jantri field loses focus with a value not divisible by 5, the text is
                // cleared and the booking keyed by game plus row index is removed; that key has
                // the form used by put when game is "andr" or "bhr". Empty or non-numeric text
                // throws and is only printed.
                if (!hasFocus && !game.equals("jantri")) {
                    try {
                        if (Double.parseDouble(holder.ed.getText().toString().trim()) % 5 != 0) {
                            holder.ed.getText().clear();
                            JodiActivity.game_data.remove(game + ((Integer) holder.ed.getTag() - 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Holds one row's views and the watcher attached to its field, so a rebind can detach the
     * earlier watcher.
     */
    public class MyClass extends RecyclerView.ViewHolder {
        TextView textView;
        EditText ed;
        LinearLayout linearLayout;
        TextWatcher watcher;

        public MyClass(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txt);
            ed = itemView.findViewById(R.id.ed);
            linearLayout = itemView.findViewById(R.id.number_back);
        }
    }
}
