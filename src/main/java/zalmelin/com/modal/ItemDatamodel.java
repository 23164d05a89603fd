/*
 * Holds two int values fixed at construction, and exposes them only through getters.
 */
package zalmelin.com.modal;

public class ItemDatamodel {

    int ExpenseId,ExpenseName;

    public ItemDatamodel(int expenseId, int expenseName) {
        ExpenseId = expenseId;
        ExpenseName = expenseName;
    }

    public int getExpenseId() {
        return ExpenseId;
    }

    public int getExpenseName() {
        return ExpenseName;
    }
}
