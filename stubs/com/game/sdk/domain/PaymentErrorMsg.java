// Stand-in for the channel's own SDK, which no registry serves.
package com.game.sdk.domain;

public class PaymentErrorMsg {
    public String msg;
}
