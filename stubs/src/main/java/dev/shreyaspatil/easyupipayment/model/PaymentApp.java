// Stand-in for EasyUpiPayment's choice of UPI app (no registry here serves the library).
package dev.shreyaspatil.easyupipayment.model;

public enum PaymentApp {
    ALL, AMAZON_PAY, GOOGLE_PAY, PAYTM, PHONE_PE
}
