/*
 * Holds a name, an amount and a number as plain strings, set through the constructor or the
 * setters, with no JSON mapping. The amount is text, so callers must parse it before adding up
 * totals. toString prints the three fields in name, amount, number order.
 */
package zalmelin.com.modal;

public class playgame_data {

    String name;
    String amount;
    String number;

    public playgame_data(String name, String amount, String number) {
        this.name = name;
        this.amount = amount;
        this.number = number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return "playgame_data{" +
                "name='" + name + '\'' +
                ", amount='" + amount + '\'' +
                ", number='" + number + '\'' +
                '}';
    }
}
