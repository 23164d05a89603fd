// Stand-in for EasyUpiPayment's transaction result (no registry here serves the library).
package dev.shreyaspatil.easyupipayment.model;

/**
 * Holds a payment's id, amount and status, but this stub exposes only the status through a getter.
 */
public class TransactionDetails {
    private final String transactionId;
    private final String amount;
    private final TransactionStatus transactionStatus;

    public TransactionDetails(String transactionId, String amount, TransactionStatus transactionStatus) {
        this.transactionId = transactionId;
        this.amount = amount;
        this.transactionStatus = transactionStatus;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    @Override
    public String toString() {
        return "TransactionDetails{transactionId=" + transactionId + ", amount=" + amount + ", status=" + transactionStatus + "}";
    }
}
