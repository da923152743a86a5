/*
 * Stand-in for the payment SDK (com.oppwa.mobile.connect), a billing SDK that cannot be had here.
 * It holds only the members PaymentActivity uses; no payment is ever made.
 */
package com.oppwa.mobile.connect.checkout.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oppwa.mobile.connect.provider.Transaction;

/**
 * The checkout screen. It takes no payment: it finishes at once with RESULT_CANCELED. Only tests
 * may set {@link #paidTransactionForTests} to make it answer RESULT_OK with that transaction.
 */
public class CheckoutActivity extends Activity {
    public static final int RESULT_OK = Activity.RESULT_OK;
    public static final int RESULT_CANCELED = Activity.RESULT_CANCELED;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    public static final String CHECKOUT_RESULT_TRANSACTION = "com.oppwa.mobile.connect.checkout.TRANSACTION";
    public static final String CHECKOUT_RESULT_RESOURCE_PATH = "com.oppwa.mobile.connect.checkout.RESOURCE_PATH";
    public static final String CHECKOUT_RESULT_ERROR = "com.oppwa.mobile.connect.checkout.ERROR";

    /** Test hook only; the app never sets it, so the app always sees a cancelled checkout. */
    public static Transaction paidTransactionForTests = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (paidTransactionForTests != null) {
            setResult(RESULT_OK, new Intent()
                    .putExtra(CHECKOUT_RESULT_TRANSACTION, paidTransactionForTests)
                    .putExtra(CHECKOUT_RESULT_RESOURCE_PATH, "/v1/checkouts/payment"));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
