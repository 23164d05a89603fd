// Stand-in for EasyUpiPayment's transaction status (no registry here serves the library).
package dev.shreyaspatil.easyupipayment.model;

public enum TransactionStatus {
    FAILURE, SUBMITTED, SUCCESS
}
