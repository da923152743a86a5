/*
 * Stand-in for the payment SDK (com.oppwa.mobile.connect), a billing SDK that cannot be had here.
 * It holds only the members PaymentActivity uses; no payment is ever made.
 */
package com.oppwa.mobile.connect.checkout.meta;

import android.content.Context;
import android.content.Intent;

import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;
import com.oppwa.mobile.connect.provider.Connect;

import java.util.Set;

/** What the checkout screen is opened with; the stand-in screen reads none of it. */
public class CheckoutSettings {
    private final String checkoutId;
    private final Set<String> paymentBrands;
    private final Connect.ProviderMode providerMode;
    private CheckoutStorePaymentDetailsMode storePaymentDetailsMode;
    private boolean totalAmountRequired;
    private CheckoutCardBrandsDisplayMode cardBrandsDisplayMode;
    private String locale;
    private String shopperResultUrl;

    public CheckoutSettings(String checkoutId, Set<String> paymentBrands, Connect.ProviderMode providerMode) {
        this.checkoutId = checkoutId;
        this.paymentBrands = paymentBrands;
        this.providerMode = providerMode;
    }

    public CheckoutStorePaymentDetailsMode getStorePaymentDetailsMode() {
        return storePaymentDetailsMode;
    }

    public void setStorePaymentDetailsMode(CheckoutStorePaymentDetailsMode storePaymentDetailsMode) {
        this.storePaymentDetailsMode = storePaymentDetailsMode;
    }

    public boolean isTotalAmountRequired() {
        return totalAmountRequired;
    }

    public void setTotalAmountRequired(boolean totalAmountRequired) {
        this.totalAmountRequired = totalAmountRequired;
    }

    public CheckoutCardBrandsDisplayMode getCardBrandsDisplayMode() {
        return cardBrandsDisplayMode;
    }

    public void setCardBrandsDisplayMode(CheckoutCardBrandsDisplayMode cardBrandsDisplayMode) {
        this.cardBrandsDisplayMode = cardBrandsDisplayMode;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getShopperResultUrl() {
        return shopperResultUrl;
    }

    public void setShopperResultUrl(String shopperResultUrl) {
        this.shopperResultUrl = shopperResultUrl;
    }

    /** Intent for the checkout screen, which answers without taking a payment. */
    public Intent createCheckoutActivityIntent(Context context) {
        return new Intent(context, CheckoutActivity.class);
    }
}
