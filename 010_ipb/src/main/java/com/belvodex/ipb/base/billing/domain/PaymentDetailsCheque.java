package com.belvodex.ipb.base.billing.domain;

public class PaymentDetailsCheque {
}
