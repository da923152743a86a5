/*
 * Stand-in for the payment SDK (com.oppwa.mobile.connect), a billing SDK that cannot be had here.
 * It holds only the members PaymentActivity uses; no payment is ever made.
 */
package com.oppwa.mobile.connect.provider;

public class Connect {
    public enum ProviderMode {
        LIVE
    }
}
