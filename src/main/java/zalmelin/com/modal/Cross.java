/*
 * Holds a number and a price as text, plus a position that is changed only through its setter.
 */
package zalmelin.com.modal;

public class Cross {
    int pos;
    String number,price;

    /**
     * The pos argument is not stored. The field stays 0 until setPos is called.
     */
    public Cross(int pos,String number, String price) {
        this.number = number;
        this.price= price;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
